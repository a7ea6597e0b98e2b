// Stand-in for the sign-in scene pack, which ships apart from this plug-in.
package co.midalor.bigfishscenepack;

import android.content.Context;
import android.content.SharedPreferences;

import co.midalor.sdk.RaveCompletionListener;
import co.midalor.sdk.RaveException;

import java.util.ArrayList;
import java.util.List;

public class BigFishScenePack {

    public interface BFCALEventListener {
        void onEvent (String eventKey);
    }

    public static final String LOGIN = "login";

    private static Context context;
    private static final List<BFCALEventListener> calListeners = new ArrayList<>();

    public static void initializeScenePack (Context context, RaveCompletionListener listener) {
        BigFishScenePack.context = context;
        listener.onComplete(null);
    }

    public static void registerCALEventListener (BFCALEventListener listener) {
        calListeners.add(listener);
    }

    public static void checkCrossAppLogin (RaveCompletionListener listener) {
        if(context == null) {
            listener.onComplete(new RaveException("Scene pack is not initialized"));
        } else if(!loggedIn(context)) {
            listener.onComplete(new RaveException("No cross-app login found"));
        } else {
            for(BFCALEventListener calListener : calListeners) {
                calListener.onEvent("LOGIN_FOUND");
            }
            listener.onComplete(null);
        }
    }

    // The scenes' recorded login, standing in for one that apps on a device share.
    public static SharedPreferences logins (Context context) {
        return context.getSharedPreferences("midalor_logins", Context.MODE_PRIVATE);
    }

    public static boolean loggedIn (Context context) {
        return logins(context).getBoolean(LOGIN, false);
    }
}
