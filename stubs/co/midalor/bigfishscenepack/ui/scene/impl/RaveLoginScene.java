// Stand-in for the scene pack's login screen: OK records the login.
package co.midalor.bigfishscenepack.ui.scene.impl;

import android.app.Activity;

import co.midalor.bigfishscenepack.BigFishSignUpListener;

public class RaveLoginScene extends RaveScene<BigFishSignUpListener> {

    public RaveLoginScene (Activity activity) {
        super(activity);
    }

    @Override
    void complete (boolean ok) {
        if(ok) {
            recordLogin();
        }
        listener.onSceneComplete(result(ok), null, null);
    }
}
