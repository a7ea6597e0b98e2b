/*
 * Turns SDK completions into Unity messages: the listener from CompletionCallback, like
 * UnityCompletionCallback and UnitySceneCallback, sends the pid and the error text joined by a bar
 * through UnityPlayer.UnitySendMessage, with NULL standing for no error.
 */
package co.midalor.unity;

import co.midalor.sdk.RaveCompletionListener;
import co.midalor.sdk.RaveException;

import com.unity3d.player.UnityPlayer;

/**
 * Helpers of BigFishStatics: message fields, and the callbacks that send "pid|error".
 */
public class MidaLorStatics {

    public static String BoolToString (boolean value) {
        return value ? "true" : "false";
    }

    public static void SafeAppend (StringBuilder sb, String value, String separator) {
        // Every field but the first follows a separator.
        if(sb.length() > 0) {
            sb.append(separator);
        }
        // A null value still adds an empty field; an empty first field leaves the builder empty,
        // so the next value gets no separator.
        sb.append(value == null ? "" : value);
    }

    public static String ErrorToString (RaveException err) {
        return err == null ? "NULL" : err.getMessage();
    }

    public static void UnityCompletionCallback (final String module, final String listener, final String pid, final RaveException err) {
        // With pid 1 and no error the message is 1|NULL, which BigFishStaticsTest expects as
        // OnInit 1|NULL.
        UnityPlayer.UnitySendMessage(module, listener, String.format("%s|%s", pid, ErrorToString(err)));
    }

    public static void UnitySceneCallback (final String module, final String listener, final String pid, final RaveException err) {
        UnityCompletionCallback(module, listener, pid, err);
    }

    public static RaveCompletionListener CompletionCallback (final String module, final String listener, final String pid) {
        return new RaveCompletionListener () {
            @Override
            public void onComplete(RaveException err) {
                UnityCompletionCallback(module, listener, pid, err);
            }
        };
    }
}
