/*
 * Tests BigFishStatics by running scripted calls through UnityHostExample under Robolectric and
 * comparing what reaches Unity. The UnityPlayer stub prints each message, so capture points
 * System.out at a buffer for every test and restore puts the saved stream back; unity reads that
 * buffer, keeping only messages for Game, then empties it.
 */
package co.midalor.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import co.midalor.bigfishscenepack.BigFishScenePack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigFishStaticsTest {

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capture () {
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restore () {
        System.setOut(stdout);
    }

    // Does Unity's part; gives what was sent to module Game since the last call, a line each.
    private String unity (String calls) throws Exception {
        UnityHostExample.call(calls);
        // The first alternative drops other lines, such as printed return values; the second
        // strips the prefix, so UnitySendMessage Game OnInit 1|NULL becomes OnInit 1|NULL.
        String sent = printed.toString().replaceAll("(?m)^(?!UnitySendMessage Game ).*\n|UnitySendMessage Game ", "");
        printed.reset();
        return sent;
    }

    @Test
    public void shouldShowFindFriendsScene () {
        assertTrue(BigFishStatics.BigFishShouldShowFindFriendsScene());
    }

    @Test
    public void initialize () throws Exception {
        assertEquals("OnInit 1|NULL\n", unity("BigFishInitialize Game OnInit 1"));
    }

    @Test
    public void checkCrossAppLogin () throws Exception {
        // Forgets an earlier test's initialization.
        BigFishScenePack.initializeScenePack(null, err -> { });
        // The first check fails before any initialization; after it, no login is recorded yet; OK
        // on the login scene records one, so the last check fires listeners 2 and 5 in
        // registration order before completing without error.
        assertEquals("OnCheck 4|Scene pack is not initialized\nOnInit 1|NULL\nOnCheck 4|No cross-app login found\n"
                + "OnLogin 3|0|NULL|NULL\nOnCAL 2|LOGIN_FOUND\nOnCAL 5|LOGIN_FOUND\nOnCheck 4|NULL\n",
                unity("MidaLorCheckCrossAppLogin Game OnCheck 4; BigFishInitialize Game OnInit 1; MidaLorCheckCrossAppLogin Game OnCheck 4;"
                        + "MidaLorRegisterCALEventListener Game OnCAL 2; MidaLorRegisterCALEventListener Game OnCAL 5;"
                        + "BigFishShowLoginScene Game OnLogin 3 OK; MidaLorCheckCrossAppLogin Game OnCheck 4"));
    }

    @Test
    public void loginScene () throws Exception {
        // The middle field is the scene result's ordinal: Cancel sends 1, OK sends 0.
        assertEquals("OnLogin 3|1|NULL|NULL\nOnLogin 3|0|NULL|NULL\n",
                unity("BigFishShowLoginScene Game OnLogin 3 Cancel; BigFishShowLoginScene Game OnLogin 3 OK"));
    }

    @Test
    public void accountInfoScene () throws Exception {
        assertEquals("OnInfo 5|0|NULL|NULL\n", unity("BigFishShowAccountInfoScene Game OnInfo 5 OK"));
    }

    @Test
    public void findFriendsScene () throws Exception {
        assertEquals("OnFriends 6|NULL\n", unity("BigFishShowFindFriendsScene Game OnFriends 6 Cancel"));
    }

    @Test
    public void signUpEmailScene () throws Exception {
        // Coppa passes at 13 and not at 12.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // No button word here, so the scene stays open; the message its OK sends below is read by
        // the next unity call and heads the expected text.
        unity("BigFishShowSignUpEmailScene Game OnSignUp 7");
        UnityHostExample.find(CheckBox.class).get(0).setChecked(true);
        UnityHostExample.press("OK", String.valueOf(year - 13));
        // A ticked box with year minus 13 gives both flags true, and an unticked box with year
        // minus 12 gives both false; abc gives result 2 and the parse error, Cancel result 1.
        assertEquals("OnSignUp 7|0|true<BigFishSignUpData>true<BigFishSignUpData>" + (year - 13) + "|NULL\n"
                + "OnSignUp 7|0|false<BigFishSignUpData>false<BigFishSignUpData>" + (year - 12) + "|NULL\n"
                + "OnSignUp 7|2|NULL|Birth year is not a number\nOnSignUp 7|1|NULL|NULL\n",
                unity("BigFishShowSignUpEmailScene Game OnSignUp 7 OK " + (year - 12) + "; BigFishShowSignUpEmailScene Game OnSignUp 7 OK abc;"
                        + "BigFishShowSignUpEmailScene Game OnSignUp 7 Cancel"));
    }
}
