// Stand-in for the sign-in SDK's scene listener.
package co.midalor.sdk.ui;

import co.midalor.sdk.RaveException;

public interface RaveSceneListener {
    void onSceneComplete (boolean cancelled, RaveException err);
}
