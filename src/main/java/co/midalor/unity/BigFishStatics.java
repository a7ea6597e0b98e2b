/*
 * Bridges a Unity game to the BigFish scene pack: static entry points called from Unity take a
 * module name, listener name and pid, start scenes or SDK calls on the UI thread of
 * UnityPlayer.currentActivity, and report back through UnityPlayer.UnitySendMessage. Every message
 * sent back starts with the pid, so Unity can match each reply to the request that caused it. The
 * sign-up, login and account scenes report through UnitySignUpCallback, which packs the result,
 * sign-up data and error into one pipe-separated string. The other calls use the callback helpers
 * in MidaLorStatics. The class keeps no fields, so nothing is shared between calls beyond what the
 * scene pack itself holds.
 */
package co.midalor.unity;

import android.app.Activity;

import co.midalor.bigfishscenepack.BigFishScenePack;
import co.midalor.bigfishscenepack.BigFishSignUpData;
import co.midalor.bigfishscenepack.BigFishSignUpListener;
import co.midalor.bigfishscenepack.ui.scene.impl.FindFriendsScene;
import co.midalor.bigfishscenepack.ui.scene.impl.RaveAccountInfoScene;
import co.midalor.bigfishscenepack.ui.scene.impl.RaveLoginScene;
import co.midalor.bigfishscenepack.ui.scene.impl.RaveSignUpEmailScene;
import co.midalor.sdk.RaveCallbackResult;
import co.midalor.sdk.RaveCompletionListener;
import co.midalor.sdk.RaveException;
import co.midalor.sdk.ui.RaveSceneListener;

import com.unity3d.player.UnityPlayer;

public class BigFishStatics {

    /**
     * Builds the newsletter flag, the COPPA check flag and the birth year in that fixed order,
     * each passed to MidaLorStatics.SafeAppend with the "<BigFishSignUpData>" separator. Unity
     * must split the data field on that separator in the same order.
     */
    public static String BigFishSignUpDataToString (BigFishSignUpData data) {

        // A scene that ends without sign-up data still produces a non-empty field, the literal
        // "NULL".
        if(data == null) {
            return "NULL";
        }

        StringBuilder sb = new StringBuilder();
        String separator = "<BigFishSignUpData>";
        MidaLorStatics.SafeAppend(sb, MidaLorStatics.BoolToString(data.acceptedNewsletter), separator);
        MidaLorStatics.SafeAppend(sb, MidaLorStatics.BoolToString(data.passedCoppaCheck), separator);
        MidaLorStatics.SafeAppend(sb, data.birthYear, separator);
        return sb.toString();
    }

    public static void UnitySignUpCallback (final String module,
                                             final String listener,
                                             final String pid,
                                             final RaveCallbackResult result,
                                             final BigFishSignUpData data,
                                             final RaveException err) {
        // Fields are pid, result ordinal, data string and error string. For example, pid "7", a
        // result with ordinal 0 and null data give "7|0|NULL|" followed by the text from
        // ErrorToString. Sending the ordinal means Unity's decoding depends on the declaration
        // order of RaveCallbackResult. The result must be non-null here, because ordinal() is
        // called on it.
        String message = String.format("%s|%s|%s|%s", pid,
                result.ordinal(),
                BigFishSignUpDataToString(data),
                MidaLorStatics.ErrorToString(err));
        UnityPlayer.UnitySendMessage (module, listener, message);
    }
    
    public static void BigFishInitialize (final String module,
                                              final String listener,
                                              final String pid) {
        
        // The scene pack is initialized on the UI thread with the application context, not the
        // activity. Completion and any error go back through UnityCompletionCallback with the same
        // module, listener and pid.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable () {
            @Override
            public void run () {
                BigFishScenePack.initializeScenePack(UnityPlayer.currentActivity.getApplicationContext(), new RaveCompletionListener () {
                    @Override
                    public void onComplete(RaveException err) {
                        MidaLorStatics.UnityCompletionCallback(module, listener, pid, err);
                    }
                });
            }
        });
    }
    
    /**
     * Returns true without any check, so callers that consult it always go on to the find-friends
     * scene.
     */
    public static boolean BigFishShouldShowFindFriendsScene () {
        return true;
    }

    public static void EnableBigFishMergePolicy() {
        //empty method
    }
    
    public static void BigFishShowLoginScene (final String module,
                                                  final String listener,
                                                  final String pid) {
                                                      
        // The activity is read once, before posting. The scene is then built on that activity even
        // if currentActivity changes before the runnable runs.
        final Activity activity = UnityPlayer.currentActivity;
        
        activity.runOnUiThread(new Runnable () {
            @Override
            public void run () {
        // The scene is created, wired and shown inside the runnable, because Android UI objects
        // must be touched on the UI thread.
        RaveLoginScene loginScene = new RaveLoginScene(activity);
        // The listener must be set before show(); a scene completing without it would never reach
        // Unity.
        loginScene.setListener (new BigFishSignUpListener () {
            @Override
            public void onSceneComplete (final RaveCallbackResult result,
                                          final BigFishSignUpData signupData,
                                          final RaveException error) {
                UnitySignUpCallback (module, listener, pid, result, signupData, error);
            }
        });
                
        loginScene.show();
            }
        });
    }
    
    public static void BigFishShowAccountInfoScene (final String module,
                                                 final String listener,
                                                 final String pid) {
        
        final Activity activity = UnityPlayer.currentActivity;
        
        activity.runOnUiThread(new Runnable () {
            @Override
            public void run () {
                RaveAccountInfoScene accountInfoScene = new RaveAccountInfoScene(activity);
                accountInfoScene.setListener (new BigFishSignUpListener () {
                    @Override
                    public void onSceneComplete (final RaveCallbackResult result,
                                                 final BigFishSignUpData signupData,
                                                 final RaveException error) {
                        UnitySignUpCallback (module, listener, pid, result, signupData, error);
                    }
                });
                
                accountInfoScene.show();
            }
        });
    }
    
    public static void BigFishShowFindFriendsScene (final String module,
                                                        final String listener,
                                                        final String pid) {
        
        final Activity activity = UnityPlayer.currentActivity;
        
        activity.runOnUiThread(new Runnable () {
            @Override
            public void run () {
                FindFriendsScene friendsScene = new FindFriendsScene(activity);
                // Find-friends uses the plain scene listener. Its cancelled flag is dropped, and
                // Unity only learns of completion and any error through UnitySceneCallback.
                friendsScene.setListener (new RaveSceneListener () {
                    @Override
                    public void onSceneComplete (final boolean cancelled,
                                                 final RaveException err) {
                        MidaLorStatics.UnitySceneCallback (module, listener, pid, err);
                    }
                });
            
                friendsScene.show();
            }
        });
    }
    
    public static void BigFishShowSignUpEmailScene (final String module,
                                                        final String listener,
                                                        final String pid) {
        
        final Activity activity = UnityPlayer.currentActivity;
        
        activity.runOnUiThread(new Runnable () {
            @Override
            public void run () {
                RaveSignUpEmailScene emailScene = new RaveSignUpEmailScene(activity, null);
                emailScene.setListener (new BigFishSignUpListener () {
                    @Override
                    public void onSceneComplete (final RaveCallbackResult result,
                                                 final BigFishSignUpData signUpData,
                                                 final RaveException err) {
                        UnitySignUpCallback (module, listener, pid, result, signUpData, err);
                    }
                });
                
                emailScene.show();
            }
        });
    }
    
    public static void MidaLorRegisterCALEventListener (final String module,
                                                               final String listener,
                                                               final String pid) {
        // Registration runs on the calling thread rather than the UI thread. Every event key the
        // scene pack reports afterwards is forwarded to the Unity listener named here.
        BigFishScenePack.registerCALEventListener(new BigFishScenePack.BFCALEventListener () {
            @Override
            public void onEvent (final String eventKey) {
                UnityCALEventCallback (module, listener, pid, eventKey);
            }
        });
    }
    
    private static void UnityCALEventCallback (final String module,
                                               final String listener,
                                               final String pid,
                                               final String eventKey) {
        // For example, pid "3" and event key "login" give the message "3|login". Unlike the
        // sign-up message, no error or result field is sent.
        String message = String.format("%s|%s", pid, eventKey);
        UnityPlayer.UnitySendMessage(module, listener, message);
    }

    public static void MidaLorCheckCrossAppLogin(final String module, final String listener, final String pid) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // MidaLorStatics.CompletionCallback supplies the listener bound to this module,
                // listener and pid, so the outcome of the cross-app login check reaches Unity like
                // the other completion calls.
                BigFishScenePack.checkCrossAppLogin(MidaLorStatics.CompletionCallback(module, listener, pid));
            }
        });
    }
}
