/*
 * Robolectric tests for the app-lock feature. They drive the real activities, service and
 * receivers and check the results through shadows, default shared preferences and a LockedAppStore
 * over the same application. The vault is reached by typing the code on the calculator and
 * following the activity it starts. Service ticks run by hand: the test adds usage events with
 * inFront and then calls timerTask.run(). started() and startedService() consume the next recorded
 * intent, so each assertion sees only what was launched since the previous call.
 */
package black.orange.calculator.all.applock.corner.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannedString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.ResetActivity;
import black.orange.calculator.all.applock.corner.Rider_CalculatorActivity;
import black.orange.calculator.all.applock.corner.Rider_SettingActivity;
import black.orange.calculator.all.applock.corner.b.AppLockFragment;

/** The Applock tab, the lock service and its receivers, the lock screen, Wi-Fi/Bluetooth lock, new and removed apps. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * A non-system app with a launcher activity; it is the app most tests lock.
     */
    private static final String CHAT = "com.example.chat";
    /**
     * A system app with only a home-category activity, used as "some other app in front". The
     * expected list text shows it never appears in the Applock list.
     */
    private static final String HOME = "com.example.home";
    /**
     * The colour tapRow reads from a row's icon background after the tap; the tests expect it for
     * a locked app and not for an unlocked one.
     */
    private static final int LOCK_COLOR = 0xFFE53935;
    /**
     * Lock-screen keys that type 2580, the password written in setUp.
     */
    private static final int[] CODE = {R.id.rl2, R.id.rl5, R.id.rl8, R.id.rl0};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final LockedAppStore store = new LockedAppStore(app);
    /**
     * Packages installed so far, so that install can add further activities to a package without
     * installing it again.
     */
    private final HashSet<String> installed = new HashSet<>();
    /**
     * Each inFront call takes this value and increments it, so every event gets a distinct, later
     * timestamp, starting 30 seconds before the test began.
     */
    private long eventTime = System.currentTimeMillis() - 30000;

    @Before
    public void setUp() {
        // Runs AsyncTasks on the calling thread, so background work the app starts is finished
        // before the next line of the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These are static fields of the service and would otherwise carry over from an earlier
        // test in the same JVM.
        MyAppLockService.lockedPackages = null;
        MyAppLockService.currentPackage = null;
        MyAppLockService.isUnlocked = false;
        // The stored password "2580" is what applockTab types on the calculator and what CODE
        // types on the lock screen.
        prefs.edit().putString("password", "2580").putString("regEmail", "me@example.org").commit();
        install(CHAT, "Chat", 0, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // FLAG_SYSTEM plus the home and default categories lets the package resolve as a home
        // screen.
        install(HOME, "Home", ApplicationInfo.FLAG_SYSTEM, Intent.ACTION_MAIN, Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT);
    }

    /** Installs the package, once, with an activity for the action and categories. */
    private void install(String pkg, CharSequence label, int flags, String action, String... categories) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // HashSet.add returns false on a repeat, so a second call only adds another activity and
        // filter to the existing package.
        if (installed.add(pkg)) shadowOf(app.getPackageManager()).installPackage(info);
        // The action string is used as the class name, so each action gets its own component
        // within the package.
        ComponentName main = new ComponentName(pkg, action);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(action);
        for (String category : categories) {
            filter.addCategory(category);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Types the code on the calculator; the vault it opens, on its Applock tab. */
    private ActivityController<MainActivity> applockTab() {
        // Keys 2, 5, 8, 0 and = enter the stored password; the activity the calculator then starts
        // is the vault built on the next line.
        Rider_CalculatorActivity calc = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        press(calc, R.id.char2, R.id.char5, R.id.char8, R.id.char0, R.id.equal_btn);
        ActivityController<MainActivity> vault = Robolectric.buildActivity(MainActivity.class, started()).setup();
        ((ViewGroup) vault.get().findViewById(R.id.tabs)).getChildAt(2).performClick();
        // Advancing one second lets delayed work run, such as the usage-access notice the tab
        // posts after showing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return vault;
    }

    private static ListView appList() {
        // Reads the list through AppLockFragment's static instance field, so the tab must already
        // be showing.
        return (ListView) AppLockFragment.instance.getView().findViewById(R.id.listView1);
    }

    /**
     * Positions count category rows too. The result is -1 when the package is not listed, and
     * tapRow cannot use that value.
     */
    private static int row(ListView list, String pkg) {
        for (int i = 0; i < list.getCount(); i++) {
            if (pkg.equals(((AppItem) list.getItemAtPosition(i)).packageName)) return i;
        }
        return -1;
    }

    private static int tapRow(ListView list, int row) {
        // Child views are indexed from the first visible position, so the row must be on screen or
        // getChildAt returns null.
        View view = list.getChildAt(row - list.getFirstVisiblePosition());
        list.performItemClick(view, row, row);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reads the icon colour after the main looper has run, so any change the click made to the
        // row is included.
        return ((GradientDrawable) view.findViewById(R.id.applist_item_image).getBackground()).getColor().getDefaultColor();
    }

    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        // Idles once after the last key rather than after each key, so only the final state is
        // checked.
        ShadowLooper.idleMainLooper();
    }

    private Intent started() {
        // Returns null when nothing new was started; assertNull(started()) therefore means no
        // activity was launched since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private String startedService() {
        Intent next = shadowOf(app).getNextStartedService();
        // Gives only the class name of the next started service, or null when none was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the newest broadcast the app sent; this throws if nothing was sent.
        return sent.get(sent.size() - 1);
    }

    /**
     * Robolectric registers manifest receivers by action only, so a broadcast with data (package:...)
     * reaches none of them: hand it to the receivers the manifest declares for it.
     */
    private void deliver(Intent intent) throws Exception {
        // Resolves receivers from the manifest by action and data. The assertion makes the test
        // fail, rather than silently pass, when none is declared.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse(receivers.isEmpty());
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
        ShadowLooper.idleMainLooper();
    }

    private void inFront(String pkg) {
        // Adds a move-to-foreground event to the shadow usage stats, so the service's next tick
        // sees this package as the one in front.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(pkg, eventTime++, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** The lock service as the system creates it; its ticks are run by the test. */
    private MyAppLockService service() {
        MyAppLockService service = Robolectric.buildService(MyAppLockService.class).create().get();
        // With the timer cancelled, the task runs only when a test calls timerTask.run(), one tick
        // per call.
        service.timer.cancel();
        return service;
    }

    private AppLockActivity lockScreen(Intent intent) {
        // Fails when the started intent targets another component; a null intent throws here.
        assertEquals(AppLockActivity.class.getName(), intent.getComponent().getClassName());
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return lock;
    }

    @Test
    public void tapOnAnAppLocksItAndLeavingTheVaultStartsTheService() {
        ActivityController<MainActivity> vault = applockTab();
        ListView list = appList();
        int chat = row(list, CHAT);
        assertEquals(LOCK_COLOR, tapRow(list, chat));
        assertEquals(Arrays.asList(CHAT), store.getLockedPackages());
        // With CHAT locked, pausing the vault sets startApplock, starts the service and finally
        // sends the refresh broadcast.
        vault.pause();
        assertTrue(prefs.getBoolean("startApplock", false));
        assertEquals(MyAppLockService.class.getName(), startedService());
        assertEquals(AppLockUtils.refreshListAction, lastBroadcast().getAction());

        // The vault is resumed before the second tap, which unlocks the row. Pausing with an empty
        // store then clears startApplock and ends on the stop broadcast.
        vault.resume();
        assertFalse(LOCK_COLOR == tapRow(list, chat));
        assertTrue(store.getLockedPackages().isEmpty());
        vault.pause();
        assertFalse(prefs.getBoolean("startApplock", true));
        assertEquals(AppLockUtils.stopServiceAction, lastBroadcast().getAction());
    }

    // Rows 1 and 2 show the stored Wi-Fi and Bluetooth locks; apps come under their categories,
    // without the package installer the tab excludes.
    @Test
    public void listShowsStoredLocksByCategoryWithoutTheInstaller() {
        prefs.edit().putBoolean("btLock", true).commit();
        // State 1 is what the tests use to mark an app as locked.
        store.setLockState(CHAT, 1);
        install("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // The same package, installed a second time with a Settings activity, is listed under
        // Important rather than Apps.
        install("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, Settings.ACTION_SETTINGS, Intent.CATEGORY_DEFAULT);
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // A system launcher app like the clock, yet the expected text shows it is left out of the
        // list.
        install("com.google.android.packageinstaller", "Installer", ApplicationInfo.FLAG_SYSTEM, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        applockTab();
        ListView list = appList();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            AppItem item = (AppItem) list.getItemAtPosition(i);
            // Each label is followed by "* " when its item is locked and " " otherwise, giving one
            // comparable string for the whole list.
            rows.append(item.label).append(item.locked ? "* " : " ");
        }
        assertEquals("Advanced Wifi Bluetooth* Important Settings Apps Chat* System Clock ", rows.toString());
        assertEquals(View.GONE, AppLockFragment.instance.getView().findViewById(R.id.textView2).getVisibility());
    }

    // Without usage access, the tab asks for it a second after it shows; OK opens its settings.
    @Test
    public void applockTabAsksForUsageAccess() {
        // MODE_IGNORED for this app's uid denies usage-stats access, which makes the tab show its
        // notice.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Gives the usage-access settings action an activity to resolve to.
        install("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, Settings.ACTION_USAGE_ACCESS_SETTINGS, Intent.CATEGORY_DEFAULT);
        MainActivity vault = applockTab().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.rlOk).performClick();
        assertFalse(notice.isShowing());
        // The settings intent is recorded on the vault activity rather than the application, so it
        // is read from the vault's shadow.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(vault).getNextStartedActivity().getAction());
    }

    @Test
    public void bootUnfreezesAndRestartsTheService() {
        prefs.edit().putBoolean("isFrozen", true).putBoolean("startApplock", false).commit();
        // A plain sendBroadcast reaches the boot receiver because the intent carries no data.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // Boot clears isFrozen and also turns startApplock on, although it was stored as false.
        assertFalse(prefs.getBoolean("isFrozen", true));
        assertTrue(prefs.getBoolean("startApplock", false));
        assertEquals(MyAppLockService.class.getName(), startedService());
    }

    @Test
    public void bootLeavesAStoppedLockStopped() {
        // With isFrozen unset and startApplock false, boot starts nothing.
        prefs.edit().putBoolean("startApplock", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(startedService());
    }

    @Test
    public void anUnexpectedStopRestartsTheService() {
        store.setLockState(CHAT, 1);
        ServiceController<MyAppLockService> controller = Robolectric.buildService(MyAppLockService.class).create();
        // On create the service goes to the foreground, and its notification is titled
        // "Calculator".
        assertEquals("Calculator", shadowOf(controller.get()).getLastForegroundNotification().extras.getString("android.title"));
        // Clears the services recorded so far, so the next assertion sees only the restart caused
        // by destroy.
        shadowOf(app).clearStartedServices();
        controller.destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(MyAppLockService.class.getName(), startedService());
    }

    // The stop broadcast (nothing locked any more) stops it for good.
    @Test
    public void aStopBroadcastStopsItWithoutRestart() {
        store.setLockState(CHAT, 1);
        ServiceController<MyAppLockService> controller = Robolectric.buildService(MyAppLockService.class).create();
        shadowOf(app).clearStartedServices();
        // The stop action makes the service call stopSelf, and the destroy that follows starts
        // nothing.
        app.sendBroadcast(new Intent(AppLockUtils.stopServiceAction));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        ShadowLooper.idleMainLooper();
        assertNull(startedService());
    }

    @Test
    public void lockedAppInFrontAsksForTheCodeUntilRelocked() {
        store.setLockState(CHAT, 1);
        MyAppLockService service = service();
        inFront(CHAT);
        service.timerTask.run();
        AppLockActivity lock = lockScreen(started());
        assertEquals("Chat", ((TextView) lock.findViewById(R.id.lock_textView1)).getText().toString());
        assertNotNull(lock.findViewById(R.id.iv_appicon).getBackground());

        // A wrong four-digit code clears the entry field and leaves the lock screen open.
        press(lock, R.id.rl1, R.id.rl1, R.id.rl1, R.id.rl1);
        assertFalse(lock.isFinishing());
        assertEquals("", ((TextView) lock.findViewById(R.id.lock_editText1)).getText().toString());
        // Delete removes the 9, so the keys enter 2580 and the lock screen finishes.
        press(lock, R.id.rl2, R.id.rl5, R.id.rl9, R.id.rlDelete, R.id.rl8, R.id.rl0);
        assertTrue(lock.isFinishing());

        // The vault's own package in front between visits does not count as leaving, so CHAT stays
        // unlocked.
        inFront(app.getPackageName());
        service.timerTask.run();
        inFront(CHAT);
        service.timerTask.run();
        assertNull(started());
        // With the default relock, going to another app and back to CHAT shows the lock screen
        // again.
        inFront(HOME);
        service.timerTask.run();
        inFront(CHAT);
        service.timerTask.run();
        assertNotNull(lockScreen(started()));
    }

    // With "After screen turns off", leaving the app keeps it open; the screen going off locks it.
    @Test
    public void relockAfterScreenOff() {
        // Setting immediately to false selects relocking after the screen turns off.
        prefs.edit().putBoolean("immediately", false).commit();
        store.setLockState(CHAT, 1);
        MyAppLockService service = service();
        inFront(CHAT);
        service.timerTask.run();
        press(lockScreen(started()), CODE);
        inFront(HOME);
        service.timerTask.run();
        inFront(CHAT);
        service.timerTask.run();
        assertNull(started());
        // Ticks while the screen is off start nothing. The first tick after it turns back on finds
        // CHAT still in front and locks it.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        service.timerTask.run();
        assertNull(started());
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        service.timerTask.run();
        assertNotNull(lockScreen(started()));
    }

    // With a relock interval of 30 seconds, the unlocked app stays open until 30 seconds after it was left.
    @Test
    public void relockIntervalKeepsTheLeftAppOpenForItsTime() {
        Rider_SettingActivity settings = Robolectric.buildActivity(Rider_SettingActivity.class).setup().get();
        press(settings, R.id.rl_interval);
        // Item 1 of the interval dialog sets the 30-second relock interval.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        store.setLockState(CHAT, 1);
        MyAppLockService service = service();
        inFront(CHAT);
        service.timerTask.run();
        press(lockScreen(started()), CODE);
        // Each round is 20 seconds away, shorter than the interval. Forty seconds pass in total,
        // so the time counts from each departure, not from the unlock.
        for (int i = 0; i < 2; i++) {
            inFront(HOME);
            service.timerTask.run();
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
            inFront(CHAT);
            service.timerTask.run();
            assertNull(started());
        }
        inFront(HOME);
        service.timerTask.run();
        // Thirty seconds away reaches the interval, and the next return to CHAT is locked.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        inFront(CHAT);
        service.timerTask.run();
        assertNotNull(lockScreen(started()));
    }

    // A label with styling (not a plain String) shows as its text.
    @Test
    public void aStyledAppLabelShowsOnTheLockScreen() {
        install("com.example.notes", new SpannedString("Notes"), 0, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // The lock screen takes its app from this static field, so setting it directly chooses
        // which label and icon it shows.
        MyAppLockService.currentPackage = "com.example.notes";
        AppLockActivity lock = lockScreen(new Intent(app, AppLockActivity.class));
        assertEquals("Notes", ((TextView) lock.findViewById(R.id.lock_textView1)).getText().toString());
    }

    // Home and Back leave for the home screen; Forgot opens the code recovery.
    @Test
    public void lockScreenHomeAndForgot() {
        MyAppLockService.currentPackage = CHAT;
        AppLockActivity lock = lockScreen(new Intent(app, AppLockActivity.class));
        press(lock, R.id.tvForget);
        assertEquals(ResetActivity.class.getName(), started().getComponent().getClassName());
        press(lock, R.id.rlHome);
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(lock.isFinishing());
        // Leaving by Home does not mark the app as unlocked.
        assertFalse(MyAppLockService.isUnlocked);
    }

    // With the fake cover on, a swipe to the right on its button uncovers the keypad.
    @Test
    public void fakeCoverGivesWayToASwipe() {
        prefs.edit().putBoolean("fakeCover", true).commit();
        MyAppLockService.currentPackage = CHAT;
        AppLockActivity lock = lockScreen(new Intent(app, AppLockActivity.class));
        View button = lock.findViewById(R.id.button1);
        // The fake cover is the grandparent of the swipe button.
        View cover = (View) button.getParent().getParent();
        assertEquals(View.VISIBLE, cover.getVisibility());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Ten milliseconds after the down event, the pointer lifts 290 pixels to the right at the
        // same height.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 10, 0));
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void wifiSwitchedOnIsUndoneUntilTheCode() {
        prefs.edit().putBoolean("wifiLock", true).commit();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        // The receiver reacts to the broadcast, not to the switch. After 500 ms it has turned
        // Wi-Fi off again and started the lock screen.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(wifi.isWifiEnabled());
        AppLockActivity lock = lockScreen(started());
        assertEquals("Wifi", ((TextView) lock.findViewById(R.id.lock_textView1)).getText().toString());
        // The correct code turns Wi-Fi back on, stores wifiDisabled as false and closes the lock
        // screen.
        press(lock, CODE);
        assertTrue(wifi.isWifiEnabled());
        assertFalse(prefs.getBoolean("wifiDisabled", true));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void bluetoothSwitchedOnIsUndoneUntilTheCode() {
        prefs.edit().putBoolean("btLock", true).commit();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // STATE_TURNING_ON is enough to make the receiver switch Bluetooth off and show the lock.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(bluetooth.isEnabled());
        AppLockActivity lock = lockScreen(started());
        assertEquals("Bluetooth", ((TextView) lock.findViewById(R.id.lock_textView1)).getText().toString());
        press(lock, CODE);
        assertTrue(bluetooth.isEnabled());
        // The correct code turns Bluetooth back on and stores btDisabled as false.
        assertFalse(prefs.getBoolean("btDisabled", true));
    }

    @Test
    public void newAppIsOfferedForLockingWhenLockNewAppsIsOn() throws Exception {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + CHAT));
        // While instaLock is unset, a newly added package starts nothing.
        deliver(added);
        assertNull(started());
        prefs.edit().putBoolean("instaLock", true).commit();
        deliver(added);
        NewAppActivity offer = Robolectric.buildActivity(NewAppActivity.class, started()).setup().get();
        assertEquals("Lock Chat?", ((TextView) offer.findViewById(R.id.tvAppName)).getText().toString());
        // Lock stores the app as locked, closes the offer, starts the service and ends with the
        // refresh broadcast.
        offer.findViewById(R.id.rlLock).performClick();
        assertEquals(Arrays.asList(CHAT), store.getLockedPackages());
        assertTrue(offer.isFinishing());
        assertEquals(MyAppLockService.class.getName(), startedService());
        assertEquals(AppLockUtils.refreshListAction, lastBroadcast().getAction());
    }

    @Test
    public void removedAppLeavesTheStoreAndTheService() throws Exception {
        store.setLockState(CHAT, 1);
        // The store accepts a package that was never installed.
        store.setLockState("com.example.mail", 1);
        // Creating the service loads the locked list into its static field, which the removal must
        // update as well.
        service();
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + CHAT)));
        assertEquals(Arrays.asList("com.example.mail"), store.getLockedPackages());
        assertEquals(Arrays.asList("com.example.mail"), MyAppLockService.lockedPackages);
    }

    // An update of a locked app (removed and added again, with EXTRA_REPLACING) keeps its lock and offers nothing.
    @Test
    public void anUpdatedAppStaysLocked() throws Exception {
        store.setLockState(CHAT, 1);
        prefs.edit().putBoolean("instaLock", true).commit();
        service();
        // With EXTRA_REPLACING set on both broadcasts, the app stays in the store and in the
        // service list, and no new-app offer appears although instaLock is on.
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + CHAT)).putExtra(Intent.EXTRA_REPLACING, true));
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + CHAT)).putExtra(Intent.EXTRA_REPLACING, true));
        assertEquals(Arrays.asList(CHAT), store.getLockedPackages());
        assertEquals(Arrays.asList(CHAT), MyAppLockService.lockedPackages);
        assertNull(started());
    }
}
