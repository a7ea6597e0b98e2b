// Stand-in for the scene pack's sign-up screen: a valid OK records the login.
package co.midalor.bigfishscenepack.ui.scene.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import co.midalor.bigfishscenepack.BigFishSignUpData;
import co.midalor.bigfishscenepack.BigFishSignUpListener;
import co.midalor.sdk.RaveCallbackResult;
import co.midalor.sdk.RaveException;

import java.util.Calendar;

public class RaveSignUpEmailScene extends RaveScene<BigFishSignUpListener> {

    private EditText birthYear;
    private CheckBox newsletter;

    public RaveSignUpEmailScene (Activity activity, String unused) {
        super(activity);
    }

    @Override
    void build (AlertDialog.Builder builder) {
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(birthYear = new EditText(activity));
        layout.addView(newsletter = new CheckBox(activity));
        birthYear.setHint("Birth year");
        newsletter.setText("Newsletter");
        builder.setView(layout);
    }

    @Override
    void complete (boolean ok) {
        if(!ok) {
            listener.onSceneComplete(RaveCallbackResult.RESULT_CANCELED, null, null);
            return;
        }
        BigFishSignUpData data = new BigFishSignUpData();
        data.birthYear = birthYear.getText().toString();
        data.acceptedNewsletter = newsletter.isChecked();
        try {
            data.passedCoppaCheck = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(data.birthYear) >= 13;
        } catch (NumberFormatException e) {
            listener.onSceneComplete(RaveCallbackResult.RESULT_ERROR, null, new RaveException("Birth year is not a number"));
            return;
        }
        recordLogin();
        listener.onSceneComplete(RaveCallbackResult.RESULT_SUCCESSFUL, data, null);
    }
}
