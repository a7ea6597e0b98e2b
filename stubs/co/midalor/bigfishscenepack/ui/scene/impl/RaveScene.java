// Stand-in for the scene pack's screens: a dialog named after the scene, with OK and Cancel.
package co.midalor.bigfishscenepack.ui.scene.impl;

import android.app.Activity;
import android.app.AlertDialog;

import co.midalor.bigfishscenepack.BigFishScenePack;
import co.midalor.sdk.RaveCallbackResult;

public abstract class RaveScene<L> {

    final Activity activity;
    L listener;

    RaveScene (Activity activity) {
        this.activity = activity;
    }

    public void setListener (L listener) {
        this.listener = listener;
    }

    public void show () {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(getClass().getSimpleName())
                .setPositiveButton("OK", (dialog, which) -> complete(true))
                .setNegativeButton("Cancel", (dialog, which) -> complete(false));
        build(builder);
        builder.show();
    }

    void build (AlertDialog.Builder builder) {
    }

    abstract void complete (boolean ok);

    static RaveCallbackResult result (boolean ok) {
        return ok ? RaveCallbackResult.RESULT_SUCCESSFUL : RaveCallbackResult.RESULT_CANCELED;
    }

    void recordLogin () {
        BigFishScenePack.logins(activity).edit().putBoolean(BigFishScenePack.LOGIN, true).apply();
    }
}
