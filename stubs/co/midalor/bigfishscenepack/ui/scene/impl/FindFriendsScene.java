// Stand-in for the scene pack's find-friends screen.
package co.midalor.bigfishscenepack.ui.scene.impl;

import android.app.Activity;

import co.midalor.sdk.ui.RaveSceneListener;

public class FindFriendsScene extends RaveScene<RaveSceneListener> {

    public FindFriendsScene (Activity activity) {
        super(activity);
    }

    @Override
    void complete (boolean ok) {
        listener.onSceneComplete(!ok, null);
    }
}
