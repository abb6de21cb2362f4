/*
 * Drives Rider_CalculatorActivity under Robolectric through its keys to check first-run code
 * setup, arithmetic on the display, unlocking into MainActivity, recovery through ResetActivity,
 * the theme colour picker, help and key feedback. Each test either starts with no stored code, so
 * the activity opens in setup mode, or first stores one under the "password" preference through
 * startWithCode. press clicks views by id and then drains the main looper, so posted work and
 * toasts land before the asserts. nextStarted reads the next intent the shadow recorded and gives
 * the started class name or null, which is how the tests tell whether the vault opened.
 */
package black.orange.calculator.all.applock.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The calculator, started as the launcher starts it, and its keys pressed as a user presses them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * The default shared preferences of the test application, the same store the activity reads;
     * Robolectric builds a fresh application for each test, so a test begins with no stored code
     * unless it writes one.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private Rider_CalculatorActivity start() {
        // setup() runs create, start, post-create, resume and visible, so the activity's views and
        // any start-up dialog exist when it returns; calling it again, as the colour test does,
        // builds a second instance that reads the preferences anew.
        return Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
    }

    private Rider_CalculatorActivity startWithCode(String code) {
        // commit writes before it returns, so the code is stored before start() creates the
        // activity.
        prefs.edit().putString("password", code).commit();
        return start();
    }

    /**
     * Clicks the keys in the order given and idles the main looper only once, after the last key,
     * so anything the clicks post runs together at the end.
     */
    private static void press(Rider_CalculatorActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static String display(Rider_CalculatorActivity activity) {
        return ((TextView) activity.findViewById(R.id.ans_edittext)).getText().toString();
    }

    private static String nextStarted(Rider_CalculatorActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // starts; null means nothing was started since the last read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartSetsTheCodeTypedTwice() {
        Rider_CalculatorActivity activity = start();
        // With no stored code a dialog is showing right after start, and the keys below answer its
        // setup steps.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Two digits are too short: codes need 4 to 8 characters, so = shows the length toast and
        // the first step stays.
        press(activity, R.id.char1, R.id.char2, R.id.equal_btn);
        assertEquals("Password must have 4-8 characters long.\nTry again", ShadowToast.getTextOfLatestToast());
        // C clears the rejected digits first; four digits then pass the length check and the
        // dialog title switches to the confirm step.
        press(activity, R.id.charClear, R.id.char1, R.id.char2, R.id.char3, R.id.char4, R.id.equal_btn);
        assertEquals("Confirm Password", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // 1235 differs from 1234 in its last digit, so confirmation fails and nothing is started.
        press(activity, R.id.char1, R.id.char2, R.id.char3, R.id.char5, R.id.equal_btn);
        assertEquals("Password did not matched.\nTry again", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        // The matching entry stores 1234 under "password", starts MainActivity and finishes the
        // calculator.
        press(activity, R.id.charClear, R.id.char1, R.id.char2, R.id.char3, R.id.char4, R.id.equal_btn);
        assertEquals("Welcome!", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", prefs.getString("password", null));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void calculates() {
        Rider_CalculatorActivity activity = startWithCode("1234");
        // 12 + 3 = gives 15; each later sum starts with C so the previous result is not carried
        // into it.
        press(activity, R.id.char1, R.id.char2, R.id.plus_btn, R.id.char3, R.id.equal_btn);
        assertEquals("15", display(activity));
        press(activity, R.id.charClear, R.id.char6, R.id.multiply_btn, R.id.char7, R.id.equal_btn);
        assertEquals("42", display(activity));
        // 9 / 2 shows 4.5, keeping the fraction, while whole results such as 42 and 3 show with no
        // decimal part.
        press(activity, R.id.charClear, R.id.char9, R.id.divide_btn, R.id.char2, R.id.equal_btn);
        assertEquals("4.5", display(activity));
        press(activity, R.id.charClear, R.id.char8, R.id.minus_btn, R.id.char5, R.id.equal_btn);
        assertEquals("3", display(activity));
        // The root key acts on the number shown without =: √16 gives 4.
        press(activity, R.id.charClear, R.id.char1, R.id.char6, R.id.root_btn);
        assertEquals("4", display(activity));
        // ac_btn appends two zeros here: 1 becomes 100, the point gives 100., 5 gives 100.5, and
        // DEL takes the 5 off again.
        press(activity, R.id.charClear, R.id.char1, R.id.ac_btn, R.id.point_btn, R.id.char5, R.id.charDelete);
        assertEquals("100.", display(activity));
        // C leaves 0 on the display, not an empty string.
        press(activity, R.id.charClear);
        assertEquals("0", display(activity));
        // No key sequence here was the stored code followed by =, so nothing was started.
        assertNull(nextStarted(activity));
    }

    // DEL on a display that DEL has emptied clears it, as on a fresh display.
    @Test
    public void deleteOnEmptyDisplayClears() {
        Rider_CalculatorActivity activity = startWithCode("1234");
        // 7 then DEL leaves the display empty rather than 0, the state the next key has to handle.
        press(activity, R.id.char7, R.id.charDelete);
        assertEquals("", display(activity));
        // On the phone the emptied text is a new String, not the "" literal the JVM hands back.
        activity.displayText = new String(activity.displayText);
        // A second DEL on the empty text puts 0 back.
        press(activity, R.id.charDelete);
        assertEquals("0", display(activity));
    }

    // − on a display that DEL has emptied starts a negative number, as on a fresh display.
    @Test
    public void minusOnEmptiedDisplayStartsANegativeNumber() {
        Rider_CalculatorActivity activity = startWithCode("1234");
        press(activity, R.id.char7, R.id.charDelete);
        activity.displayText = new String(activity.displayText);
        // On that emptied display, − 3 = shows -3: the minus begins a negative number instead of
        // subtracting.
        press(activity, R.id.minus_btn, R.id.char3, R.id.equal_btn);
        assertEquals("-3", display(activity));
    }

    // √ of a lone "." says the calculation is not possible.
    @Test
    public void rootOfAPointIsNotPossible() {
        Rider_CalculatorActivity activity = startWithCode("1234");
        // A lone point is no number, so √ shows the not-possible toast and the display falls back
        // to 0.
        press(activity, R.id.point_btn, R.id.root_btn);
        assertEquals("this calculation not possible", ShadowToast.getTextOfLatestToast());
        assertEquals("0", display(activity));
    }

    @Test
    public void rightCodeThenEqualsOpensTheVault() {
        Rider_CalculatorActivity activity = startWithCode("2580");
        // 2581 = is an ordinary calculation: nothing starts and the activity keeps running.
        press(activity, R.id.char2, R.id.char5, R.id.char8, R.id.char1, R.id.equal_btn);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
        // The right digits alone do nothing; the vault opens only once = follows them.
        press(activity, R.id.charClear, R.id.char2, R.id.char5, R.id.char8, R.id.char0);
        assertNull(nextStarted(activity));
        press(activity, R.id.equal_btn);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recoveryMailsTheCodeToTheStoredAddress() {
        // The "regEmail" preference holds the address ResetActivity mails the code to.
        prefs.edit().putString("regEmail", "me@example.org").commit();
        Rider_CalculatorActivity activity = startWithCode("2580");
        // 8888 followed by = starts ResetActivity and finishes the calculator instead of
        // calculating.
        press(activity, R.id.char8, R.id.char8, R.id.char8, R.id.char8, R.id.equal_btn);
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // ResetActivity is built from the recorded intent, as the system would launch it, and its
        // confirm dialog is the latest one shown.
        ResetActivity resetActivity = Robolectric.buildActivity(ResetActivity.class, reset).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's work is posted, so the looper is idled before reading the started intent.
        ShadowLooper.idleMainLooper();
        // The started intent wraps the mail in EXTRA_INTENT: a SENDTO to a mailto: URI of the
        // stored address whose text contains the code.
        Intent mail = shadowOf(resetActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:me@example.org"), mail.getData());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("2580"));
        assertTrue(resetActivity.isFinishing());
    }

    @Test
    public void recoveryWithoutAddressSaysSo() {
        Rider_CalculatorActivity activity = startWithCode("2580");
        press(activity, R.id.char8, R.id.char8, R.id.char8, R.id.char8, R.id.equal_btn);
        // Without a stored "regEmail", ResetActivity shows the no-address toast during setup and
        // finishes without sending.
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Sorry, you did not save any email address to receive password.", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void pickedThemeColourPaintsTheOperatorKeysAndStays() {
        Rider_CalculatorActivity activity = startWithCode("2580");
        // rlColor opens the theme colour dialog, whose grid gvColorList lists the choices.
        press(activity, R.id.rlColor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Theme Color", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
        GridView grid = (GridView) dialog.findViewById(R.id.gvColorList);
        // The view for position 2 comes straight from the adapter, so the click does not depend on
        // the grid having laid out children.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // The colour expected from the third tile, in the signed int form ColorDrawable.getColor
        // returns.
        int picked = -6543440;
        // Picking closes the dialog and repaints the operator keys at once.
        assertFalse(dialog.isShowing());
        assertEquals(picked, ((ColorDrawable) activity.findViewById(R.id.plus_btn).getBackground()).getColor());

        // A fresh instance reads the choice back from storage: the equals key and the root key's
        // parent layout both carry it.
        Rider_CalculatorActivity restarted = start();
        assertEquals(picked, ((ColorDrawable) restarted.findViewById(R.id.equal_btn).getBackground()).getColor());
        assertEquals(picked, ((ColorDrawable) ((android.view.View) restarted.findViewById(R.id.root_btn).getParent()).getBackground()).getColor());
    }

    @Test
    public void helpShowsHowToUse() {
        Rider_CalculatorActivity activity = startWithCode("2580");
        press(activity, R.id.rlHelp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("How to use Application??", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
    }

    // Sound off and vibration on go through the settings switches (SettingsTest); here the defaults
    @Test
    public void keysClickWithoutVibrationByDefault() {
        Rider_CalculatorActivity activity = startWithCode("2580");
        press(activity, R.id.char1);
        // soundPool and vibrator are activity fields read here directly: a key press plays
        // rider_click and does not vibrate.
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.rider_click));
        assertFalse(shadowOf(activity.vibrator).isVibrating());
    }
}
