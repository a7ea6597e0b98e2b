// Stand-in for the scene pack's account screen: tells whether a login is recorded.
package co.midalor.bigfishscenepack.ui.scene.impl;

import android.app.Activity;
import android.app.AlertDialog;

import co.midalor.bigfishscenepack.BigFishScenePack;
import co.midalor.bigfishscenepack.BigFishSignUpListener;

public class RaveAccountInfoScene extends RaveScene<BigFishSignUpListener> {

    public RaveAccountInfoScene (Activity activity) {
        super(activity);
    }

    @Override
    void build (AlertDialog.Builder builder) {
        builder.setMessage(BigFishScenePack.loggedIn(activity) ? "Logged in" : "Not logged in");
    }

    @Override
    void complete (boolean ok) {
        listener.onSceneComplete(result(ok), null, null);
    }
}
