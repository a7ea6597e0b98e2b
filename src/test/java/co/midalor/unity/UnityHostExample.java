/*
 * Plays the Unity side of BigFishStatics under Robolectric. call installs a fresh activity as
 * UnityPlayer.currentActivity, then runs a semicolon-separated script, invoking each named static
 * method by reflection and draining the main looper so scenes appear. When a button is named it
 * answers through press, which relies on find; both act on the most recently shown alert dialog.
 */
package co.midalor.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// The start: does Unity's part for the calls in the system property "unity" (README.md).
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run () throws Exception {
        call(System.getProperty("unity"));
    }

    static void call (String calls) throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        for(String call : calls.split(";")) {
            // Words are method, module, listener, pid, then an optional button and texts:
            // BigFishShowLoginScene Game OnLogin 3 OK presses OK.
            String[] words = call.trim().split("\\s+");
            // A single word names a no-argument method whose non-null result is printed; otherwise
            // at least four words are needed.
            if(words.length == 1) {
                Object result = BigFishStatics.class.getMethod(words[0]).invoke(null);
                if(result != null) {
                    System.out.println(result);
                }
            } else {
                BigFishStatics.class.getMethod(words[0], String.class, String.class, String.class)
                        .invoke(null, words[1], words[2], words[3]);
            }
            // Running queued main-thread work lets the scene's dialog show before the button is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();
            if(words.length > 4) {
                press(words[4], Arrays.copyOfRange(words, 5, words.length));
            }
        }
    }

    // Types the texts into the last scene's text fields, in order, and presses its button.
    static void press (String button, String... texts) {
        List<EditText> fields = find(EditText.class);
        for(int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        // Any word but OK presses the negative button, Cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button.equals("OK") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The last scene's views of a type, in order.
    static <T extends View> List<T> find (Class<T> type) {
        List<T> found = new ArrayList<>();
        for(View view : ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            if(type.isInstance(view)) {
                found.add(type.cast(view));
            }
        }
        return found;
    }
}
