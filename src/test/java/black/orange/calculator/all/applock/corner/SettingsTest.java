/*
 * Robolectric tests reach the settings screen the way a user does: they type the stored code on
 * the calculator, open the vault and choose Settings from its menu, then check what each row
 * changes. Each test checks both the stored preferences and what other screens do with them. These
 * include the calculator's unlock code, sound and vibration, the lock screen's cover and colours,
 * the freeze alarm, device-admin state and the locked package list. The vault controller made by
 * settings() is kept in a field, so a test can pause it or look at its views while settings is
 * open. Helpers press views and then idle the main looper, so posted work has run before any
 * assertion.
 */
package black.orange.calculator.all.applock.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welletia.MyAdmin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import black.orange.calculator.all.applock.corner.applock.AlarmReciever;
import black.orange.calculator.all.applock.corner.applock.AppLockActivity;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.applock.LockedAppStore;
import black.orange.calculator.all.applock.corner.applock.MyAppLockService;

/** The settings, opened from the vault menu, and the screens their rows lead to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Package that the uninstall switch adds to and removes from the locked list.
     */
    private static final String INSTALLER = "com.google.android.packageinstaller";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private ActivityController<MainActivity> vault;

    @Before
    public void setUp() {
        // Static fields of the app are cleared here so a vault path or locked list set by one test
        // does not reach the next.
        AppUtils.vaultPath = null;
        MyAppLockService.lockedPackages = null;
        // 2580 is the code settings() types; a stored address keeps the vault from bringing up the
        // mail screen.
        prefs.edit().putString("password", "2580").putString("regEmail", "me@example.org").commit();
        // No active network, so the app runs offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Clicks in the order given, then runs what the clicks posted to the main looper.
     */
    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private Intent started() {
        // Each call takes the next recorded start off the queue, so two calls return two different
        // intents, or null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so the screen sees the extras its caller put.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code typed on the calculator, the vault it opens, its menu's Settings. */
    private Rider_SettingActivity settings() {
        press(Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get(),
                R.id.char2, R.id.char5, R.id.char8, R.id.char0, R.id.equal_btn);
        // Kept in the field so tests can pause the vault or check its views later.
        vault = Robolectric.buildActivity(MainActivity.class, started()).setup();
        shadowOf(vault.get()).clickMenuItem(R.id.item_setting);
        return open(Rider_SettingActivity.class);
    }

    /** Taps a row and the dialog's item. */
    private static void choose(Activity activity, int row, int item) {
        press(activity, row);
        // item is the zero-based index in the latest dialog's list.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private String startedService() {
        Intent next = shadowOf(app).getNextStartedService();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Expects at least one broadcast; with none, get(-1) throws.
        return sent.get(sent.size() - 1).getAction();
    }

    /**
     * Only a down at fromX and an up at toX 10 ms later, both at y 10, with no move events
     * between; e.g. swipe(button, 10, 300) travels 290 px.
     */
    private static void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void changedCodeOpensTheVaultInsteadOfTheOldOne() {
        press(settings(), R.id.rl_changePassword);
        Rider_SetAppPasswordActivity pad = open(Rider_SetAppPasswordActivity.class);
        // A three-digit code is refused as too short.
        press(pad, R.id.rl1, R.id.rl3, R.id.rl5, R.id.rlOk);
        assertEquals("Password too short!", ShadowToast.getTextOfLatestToast());
        // More digits are refused as too long; the long press on backspace then clears every dot.
        press(pad, R.id.rl7, R.id.rl7, R.id.rl7, R.id.rl7, R.id.rl7, R.id.rl7, R.id.rlOk);
        assertEquals("Password too long!", ShadowToast.getTextOfLatestToast());
        pad.findViewById(R.id.imageButton1).performLongClick();
        assertEquals(0, ((ViewGroup) pad.findViewById(R.id.ll_dots)).getChildCount());
        // Four digits are accepted and the screen asks for them again.
        press(pad, R.id.rl1, R.id.rl3, R.id.rl5, R.id.rl7, R.id.rlOk);
        assertEquals("Confirm Password", text(pad, R.id.tvTitle));
        press(pad, R.id.rl1, R.id.rl3, R.id.rl5, R.id.rl7, R.id.rlOk);
        assertEquals("1357", prefs.getString("password", null));
        assertTrue(pad.isFinishing());

        Rider_CalculatorActivity calc = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        // The old code no longer starts anything; after clearing, the new one opens the vault.
        press(calc, R.id.char2, R.id.char5, R.id.char8, R.id.char0, R.id.equal_btn);
        assertNull(started());
        press(calc, R.id.charClear, R.id.char1, R.id.char3, R.id.char5, R.id.char7, R.id.equal_btn);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    // A different confirmation keeps the old code and starts over; the dots go after the shake.
    @Test
    public void mismatchedConfirmationStartsOver() {
        Rider_SetAppPasswordActivity pad = Robolectric.buildActivity(Rider_SetAppPasswordActivity.class).setup().get();
        // 1234, then its reverse 4321 as the confirmation.
        press(pad, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rlOk, R.id.rl4, R.id.rl3, R.id.rl2, R.id.rl1, R.id.rlOk);
        assertEquals("Password did not matched.\nTry again", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter New Password", text(pad, R.id.tvTitle));
        // A second of looper time lets the delayed clearing run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, ((ViewGroup) pad.findViewById(R.id.ll_dots)).getChildCount());
        assertEquals("2580", prefs.getString("password", null));
        assertFalse(pad.isFinishing());
    }

    @Test
    public void backspaceDropsTheLastDigit() {
        Rider_SetAppPasswordActivity pad = Robolectric.buildActivity(Rider_SetAppPasswordActivity.class).setup().get();
        // 1, 2, 9, backspace, 3: the 9 is dropped, leaving 123 and three dots.
        press(pad, R.id.rl1, R.id.rl2, R.id.rl9, R.id.imageButton1, R.id.rl3);
        assertEquals("123", pad.passwordField.getText().toString());
        assertEquals(3, ((ViewGroup) pad.findViewById(R.id.ll_dots)).getChildCount());
    }

    @Test
    public void freezeStopsTheLockUntilTheAlarm() throws Exception {
        Rider_SettingActivity settings = settings();
        // Item 3 of the freeze dialog freezes for one hour: the alarm is expected 3,600,000 ms
        // from now, give or take 5 s for time spent in the test.
        choose(settings, R.id.rlFreeze, 3);
        assertTrue(prefs.getBoolean("isFrozen", false));
        assertFalse(prefs.getBoolean("startApplock", true));
        assertEquals(AppLockUtils.stopServiceAction, lastBroadcast());
        assertEquals("App Lock Frozen", text(settings, R.id.tvFreezeTime));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(3600000, alarm.triggerAtTime - System.currentTimeMillis(), 5000);
        // while frozen, leaving the vault leaves the service alone
        vault.pause();
        assertNull(startedService());

        // Fires the alarm's PendingIntent by hand, as the alarm manager would at the set time.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("isFrozen", true));
        assertTrue(prefs.getBoolean("startApplock", false));
        assertEquals(MyAppLockService.class.getName(), startedService());
        assertEquals(AppLockUtils.refreshListAction, lastBroadcast());
    }

    @Test
    public void enableNowCancelsTheFreeze() {
        Rider_SettingActivity settings = settings();
        // Item 1 freezes, then item 0 enables again, which must cancel the pending alarm and
        // restart the service.
        choose(settings, R.id.rlFreeze, 1);
        choose(settings, R.id.rlFreeze, 0);
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        assertEquals("App Lock Enabled", text(settings, R.id.tvFreezeTime));
        assertFalse(prefs.getBoolean("isFrozen", true));
        assertEquals(MyAppLockService.class.getName(), startedService());
        assertEquals(AppLockUtils.refreshListAction, lastBroadcast());
    }

    @Test
    public void relockAndIntervalChoicesAreStoredAndShown() {
        Rider_SettingActivity settings = settings();
        assertEquals("Immediately", text(settings, R.id.tvImmediately));
        // Relock item 1 stores immediately=false, shown as After screen turns off; interval item 2
        // stores 60, shown as 1 minute.
        choose(settings, R.id.rlRelock, 1);
        choose(settings, R.id.rl_interval, 2);
        assertFalse(prefs.getBoolean("immediately", true));
        assertEquals(60, prefs.getInt("interval", 0));
        // A fresh screen reads the stored choices back.
        Rider_SettingActivity reopened = Robolectric.buildActivity(Rider_SettingActivity.class).setup().get();
        assertEquals("After screen turns off", text(reopened, R.id.tvImmediately));
        assertEquals("1 minute", text(reopened, R.id.tvIntervalTime));
    }

    @Test
    public void fakeCoverChosenTriedAndShownOnTheLockScreen() {
        Rider_SettingActivity settings = settings();
        // The new badge shows until the row is first tapped, and the stored flag keeps it hidden
        // from then on.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvNewFakeCover).getVisibility());
        press(settings, R.id.rl_fakecover);
        assertEquals(View.GONE, settings.findViewById(R.id.tvNewFakeCover).getVisibility());
        assertFalse(prefs.getBoolean("tvNewFakeCover", true));
        Rider_AppLockFakeCoverActivity cover = open(Rider_AppLockFakeCoverActivity.class);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.ivTick0).getVisibility());
        // Choosing cover 1 turns the cover on and moves the tick from 0 to 1.
        press(cover, R.id.flIcon1);
        assertTrue(prefs.getBoolean("fakeCover", false));
        assertEquals(View.VISIBLE, cover.findViewById(R.id.ivTick1).getVisibility());
        assertEquals(View.INVISIBLE, cover.findViewById(R.id.ivTick0).getVisibility());

        press(cover, R.id.llDemo);
        Rider_ApplockFakeCoverTrialActivity demo = open(Rider_ApplockFakeCoverTrialActivity.class);
        View button = demo.findViewById(R.id.button1);
        // A plain tap only shows the hint; the 290 px swipe passes and finishes with RESULT_OK.
        press(demo, R.id.button1);
        assertEquals("Swipe from left to right on button.", ShadowToast.getTextOfLatestToast());
        assertFalse(demo.isFinishing());
        swipe(button, 10, 300);
        assertTrue(demo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(demo).getResultCode());

        // With the cover on, a lock screen built now shows the cover's button.
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        assertTrue(lock.findViewById(R.id.button1).isShown());
    }

    // A short swipe does not pass; a tap beside the button sends the hint across.
    @Test
    public void demoWantsALongEnoughSwipe() {
        Rider_ApplockFakeCoverTrialActivity demo = Robolectric.buildActivity(Rider_ApplockFakeCoverTrialActivity.class).setup().get();
        // Lets layout run so the button has a width.
        ShadowLooper.idleMainLooper();
        View button = demo.findViewById(R.id.button1);
        assertTrue(button.getWidth() > 0);
        // The threshold is 45% of the width with integer division: a 400 px button gives 180.
        assertEquals(button.getWidth() * 45 / 100, demo.swipeThreshold);
        // A swipe one pixel shorter than the threshold leaves the demo open.
        swipe(button, 10, 10 + demo.swipeThreshold - 1);
        assertFalse(demo.isFinishing());
        press(demo, R.id.fakeCover);
        assertEquals(View.VISIBLE, demo.imageView.getVisibility());
    }

    @Test
    public void autoChangeColourGivesTheLockScreenTheCalculatorsColour() {
        // Stored before settings open; the lock screen takes CalcColor for its background and
        // CalcColorDark for the status bar.
        prefs.edit().putInt("CalcColor", 0xFF3F51B5).putInt("CalcColorDark", 0xFF303F9F).commit();
        Rider_SettingActivity settings = settings();
        assertFalse(checked(settings, R.id.autochange_btn));
        press(settings, R.id.autochange_btn);
        assertTrue(prefs.getBoolean("autochangeColor", false));
        assertTrue(checked(Robolectric.buildActivity(Rider_SettingActivity.class).setup().get(), R.id.autochange_btn));
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        assertEquals(0xFF3F51B5, ((ColorDrawable) lock.findViewById(R.id.rll_main).getBackground()).getColor());
        assertEquals(0xFF303F9F, lock.getWindow().getStatusBarColor());
    }

    @Test
    public void soundAndVibrationSwitchesReachTheCalculator() {
        Rider_SettingActivity settings = settings();
        assertTrue(checked(settings, R.id.sound_btn));
        // Sound starts on and vibration off; one press of each flips both.
        press(settings, R.id.sound_btn, R.id.vib_btn);
        assertFalse(prefs.getBoolean("sound_flag", true));
        assertTrue(prefs.getBoolean("vib_flag", false));
        Rider_SettingActivity reopened = Robolectric.buildActivity(Rider_SettingActivity.class).setup().get();
        assertFalse(checked(reopened, R.id.sound_btn));
        assertTrue(checked(reopened, R.id.vib_btn));
        Rider_CalculatorActivity calc = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        // The key then plays no click and vibrates for 50 ms.
        press(calc, R.id.char1);
        assertFalse(shadowOf(calc.soundPool).wasResourcePlayed(R.raw.rider_click));
        assertEquals(50, shadowOf(calc.vibrator).getMilliseconds());
    }

    @Test
    public void nightModeDimsSettingsAndTheVaultAtOnce() {
        Rider_SettingActivity settings = settings();
        press(settings, R.id.night_btn);
        assertTrue(prefs.getBoolean("isNightMode", false));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.viewNightMode).getVisibility());
        // The vault, still alive behind settings, changes at the same moment, with no restart.
        assertEquals(View.VISIBLE, vault.get().findViewById(R.id.viewNightMode).getVisibility());
        press(settings, R.id.night_btn);
        assertEquals(View.GONE, vault.get().findViewById(R.id.viewNightMode).getVisibility());
        assertFalse(prefs.getBoolean("isNightMode", true));
    }

    @Test
    public void instaUnlockSwitchLetsTheCalculatorOpenOnTheLastDigit() {
        Rider_SettingActivity settings = settings();
        press(settings, R.id.tvInstaUnlock1);
        // Tapping the label shows the text kept in its tag as a toast.
        assertEquals(settings.findViewById(R.id.tvInstaUnlock1).getTag(), ShadowToast.getTextOfLatestToast());
        press(settings, R.id.instaUnlock_btn);
        assertTrue(prefs.getBoolean("instaUnlock", false));
        Rider_CalculatorActivity calc = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        // With insta unlock on, the fourth digit alone opens the vault, no = needed.
        press(calc, R.id.char2, R.id.char5, R.id.char8, R.id.char0);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void uninstallProtectionMakesTheAppADeviceAdminAndBack() {
        press(settings(), R.id.rl_uninstall_protection);
        Rider_UninstallProtectionActivity screen = open(Rider_UninstallProtectionActivity.class);
        ComponentName admin = new ComponentName(app, MyAdmin.class);
        DevicePolicyManager policy = app.getSystemService(DevicePolicyManager.class);
        press(screen, R.id.uninstall_toggle);
        // The switch asks the system to make MyAdmin a device admin, and stayOpen is set while
        // that request is in front.
        Intent request = started();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertTrue(screen.stayOpen);

        // Acts as the system would after consent: the admin is made active, the enabled broadcast
        // goes out, then the request's result comes back.
        shadowOf(policy).setActiveAdmin(admin);
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        ShadowLooper.idleMainLooper();
        assertEquals("Calculator Uninstall Protection : ON", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(checked(screen, R.id.uninstall_toggle));

        // A second press removes the admin, and a newly built screen reads the switch off.
        press(screen, R.id.uninstall_toggle);
        assertFalse(policy.isAdminActive(admin));
        assertFalse(checked(Robolectric.buildActivity(Rider_UninstallProtectionActivity.class).setup().get(), R.id.uninstall_toggle));
    }

    @Test
    public void declinedRequestLeavesTheSwitchOff() {
        Rider_UninstallProtectionActivity screen = Robolectric.buildActivity(Rider_UninstallProtectionActivity.class).setup().get();
        press(screen, R.id.uninstall_toggle);
        // The user declines the request, so the switch must stay unchecked.
        shadowOf(screen).receiveResult(started(), Activity.RESULT_CANCELED, null);
        assertFalse(checked(screen, R.id.uninstall_toggle));
    }

    // While the system's request is in front, another app in front does not close the screen.
    @Test
    public void staysOpenBehindTheSystemsRequest() throws Exception {
        press(settings(), R.id.rl_uninstall_protection);
        ActivityController<Rider_UninstallProtectionActivity> screen = Robolectric.buildActivity(Rider_UninstallProtectionActivity.class, started()).setup();
        press(screen.get(), R.id.uninstall_toggle);
        // com.android.settings is reported in front after the request is made; the screen is
        // paused and given a second to close, which it must not.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.android.settings", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        screen.pause();
        Thread.sleep(1000);
        assertFalse(screen.get().isFinishing());
    }

    // Without usage access the screen going off still closes the settings and the screens they open.
    @Test
    public void screenOffClosesTheSettingsScreens() throws Exception {
        settings();
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        for (Class<? extends Activity> type : Arrays.asList(Rider_SettingActivity.class, Rider_UninstallProtectionActivity.class,
                Rider_AppLockFakeCoverActivity.class, Rider_ApplockFakeCoverTrialActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().pause().get();
            // Polls every 50 ms, at most 40 times (2 s), stopping as soon as the screen is
            // finishing.
            for (int i = 0; i < 40 && !screen.isFinishing(); i++) Thread.sleep(50);
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void requireCodeToUninstallLocksTheInstaller() {
        // A list already holding one app, to show the switch adds to it and removes only what it
        // added.
        MyAppLockService.lockedPackages = new ArrayList<>(Arrays.asList("com.example.chat"));
        Rider_SettingActivity settings = settings();
        press(settings, R.id.uninstall_btn);
        assertTrue(prefs.getBoolean("uninstallProtection", false));
        // The installer goes both into the stored list and into MyAppLockService's static list.
        assertTrue(new LockedAppStore(app).getLockedPackages().contains(INSTALLER));
        assertTrue(MyAppLockService.lockedPackages.contains(INSTALLER));
        press(settings, R.id.uninstall_btn);
        assertFalse(new LockedAppStore(app).getLockedPackages().contains(INSTALLER));
        assertEquals(Arrays.asList("com.example.chat"), MyAppLockService.lockedPackages);
    }

    // The recovery row opens the mail screen as from a reset; the intruder row clears its badge for good.
    @Test
    public void recoveryAndIntruderRowsOpenTheirScreens() {
        Rider_SettingActivity settings = settings();
        press(settings, R.id.rl_recovery);
        assertTrue(open(Rider_SetEmailActivity.class).getIntent().getBooleanExtra("fromReset", false));
        press(settings, R.id.rl_intruder);
        assertEquals(Rider_AppIntruderActivity.class.getName(), started().getComponent().getClassName());
        // The intruder badge is gone at once, and a newly built settings screen keeps it hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tvNewIntruder).getVisibility());
        Rider_SettingActivity reopened = Robolectric.buildActivity(Rider_SettingActivity.class).setup().get();
        assertEquals(View.GONE, reopened.findViewById(R.id.tvNewIntruder).getVisibility());
    }
}
