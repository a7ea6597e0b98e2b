// Stand-in for the scene pack's sign-up listener.
package co.midalor.bigfishscenepack;

import co.midalor.sdk.RaveCallbackResult;
import co.midalor.sdk.RaveException;

public interface BigFishSignUpListener {
    void onSceneComplete (RaveCallbackResult result, BigFishSignUpData signUpData, RaveException error);
}
