/*
 * Drives the lock screen, the intruder list and detail screens and the intruder settings under
 * Robolectric, and checks what wrong codes over a locked app leave behind: a photo under
 * files/intruder, a row in the intruder table and the isNew flag. setUp gives every test the same
 * state. AsyncTasks run inline, the code 2580 is stored, an app labelled Chat is installed and
 * there is one front camera. Tests reach each screen as a user would, through helpers that click
 * keys and drain the main looper, build the lock screen from an intent, read the intruder table
 * and pop the next started activity.
 */
package black.orange.calculator.all.applock.corner.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.SpannedString;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import black.orange.calculator.all.applock.corner.AppUtils;
import black.orange.calculator.all.applock.corner.IntruderSettingActivity;
import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.Rider_AppIntruderActivity;
import black.orange.calculator.all.applock.corner.Rider_CalculatorActivity;
import black.orange.calculator.all.applock.corner.Rider_ExpandIntruderActivity;
import black.orange.calculator.all.applock.corner.b.FolderFragment;
import black.orange.calculator.all.applock.corner.cache.IntruderRecordStore;

/** The intruder photo on the lock screen, the intruder list and photo, their settings. */
@RunWith(RobolectricTestRunner.class)
public class IntruderTest {
    /**
     * One package name serves as the installed app, the service's current package and the locked
     * app, so the recorded label is always "Chat".
     */
    private static final String CHAT = "com.example.chat";
    /**
     * Four clicks on the same key are one wrong code entry, so each press(lock, WRONG) counts as
     * one failed attempt.
     */
    private static final int[] WRONG = {R.id.rl1, R.id.rl1, R.id.rl1, R.id.rl1};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Opens the database the app writes intruder rows into, so records() sees what the lock screen
     * saved.
     */
    private final IntruderRecordStore store = new IntruderRecordStore(app);

    @Before
    public void setUp() {
        // The background part of every AsyncTask runs at once on the calling thread, so the photo
        // file and its row exist right after the clicks. Work posted back to the main looper still
        // needs idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // vaultPath is static, so it is cleared here or a test would reuse the vault location from
        // the test before it.
        AppUtils.vaultPath = null;
        // Lock screens built from a bare intent take the app label from this, which is why the
        // label tests get "Chat" without naming a package.
        MyAppLockService.currentPackage = CHAT;
        prefs.edit().putString("password", "2580").putString("regEmail", "me@example.org").commit();
        PackageInfo info = new PackageInfo();
        info.packageName = CHAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CHAT;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        // Without this package the label lookup for CHAT would find no app to name.
        shadowOf(app.getPackageManager()).installPackage(info);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // Registers the front camera at index 0 so the lock screen has a camera to take the
        // intruder photo with.
        ShadowCamera.addCameraInfo(0, front);
        // the camera shadow's picture is an empty JPEG
        ShadowBitmapFactory.setAllowInvalidImageData(true);
    }

    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        // Clicks alone leave posted work such as toasts, task results and the unmuting of sounds
        // queued; idling runs it before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private AppLockActivity lockScreen(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its key views
        // can be clicked at once.
        return Robolectric.buildActivity(AppLockActivity.class, intent).setup().get();
    }

    /** "path|appName" of each record, newest first. */
    private List<String> records() {
        List<String> rows = new ArrayList<>();
        // Ordering by time descending makes get(0) the newest record.
        Cursor cursor = store.getReadableDatabase().rawQuery("select path, appName from intruder order by time desc", null);
        while (cursor.moveToNext()) rows.add(cursor.getString(0) + "|" + cursor.getString(1));
        cursor.close();
        return rows;
    }

    private static Intent next(Activity activity) {
        // Consumes the next queued start and returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theThirdWrongCodeOverALockedAppTakesAPhoto() {
        // tryCount is left unset, so the default of three attempts applies.
        prefs.edit().putBoolean("intruderSelfie", true).commit();
        new LockedAppStore(app).setLockState(CHAT, 1);
        ComponentName home = new ComponentName("com.example.home", "Home");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_HOME);
        launcher.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, launcher);
        // Creating the service also starts its timer.
        MyAppLockService service = Robolectric.buildService(MyAppLockService.class).create().get();
        // The timer is cancelled so the check never runs on its own thread; the test runs
        // timerTask once by hand instead.
        service.timer.cancel();
        // A foreground event one second in the past tells the service's check that the locked app
        // is in front, so it starts the lock screen.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(CHAT, System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        service.timerTask.run();
        AppLockActivity lock = lockScreen(shadowOf(app).getNextStartedActivity());
        press(lock, WRONG);
        press(lock, WRONG);
        // Two failures stay below the default of three, so nothing is recorded yet.
        assertTrue(records().isEmpty());
        press(lock, WRONG);
        String[] record = records().get(0).split("\\|");
        assertEquals("Chat", record[1]);
        assertTrue(record[0].startsWith(app.getFilesDir() + "/intruder/"));
        assertTrue(new File(record[0]).length() > 0);
        // isNew is what later makes the vault open the intruder list by itself.
        assertTrue(prefs.getBoolean("isNew", false));
    }

    @Test
    public void withThePhotoOffNothingIsTaken() {
        // intruderSelfie is never set here and defaults to off.
        AppLockActivity lock = lockScreen(new Intent(app, AppLockActivity.class));
        press(lock, WRONG);
        press(lock, WRONG);
        press(lock, WRONG);
        assertTrue(records().isEmpty());
        // Not even the photo folder is created when the photo is off.
        assertFalse(new File(app.getFilesDir(), "intruder").exists());
        assertFalse(prefs.getBoolean("isNew", false));
    }

    // PhotoSaveTask labels a Bluetooth lock's photo "Bluetooth" (an app's has the app's name).
    @Test
    public void aBluetoothLocksPhotoIsLabelledBluetooth() {
        // With tryCount 1, the first wrong code takes the photo.
        prefs.edit().putBoolean("intruderSelfie", true).putInt("tryCount", 1).commit();
        press(lockScreen(new Intent(app, AppLockActivity.class).putExtra("btLock", true)), WRONG);
        assertTrue(records().get(0).endsWith("|Bluetooth"));
    }

    // An app label with styling (not a plain String) is recorded as its text.
    @Test
    public void aStyledAppLabelIsRecorded() {
        // Swaps the installed label for a SpannedString, so the label is a CharSequence that is
        // not a String.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(CHAT).applicationInfo.nonLocalizedLabel = new SpannedString("Chat");
        prefs.edit().putBoolean("intruderSelfie", true).putInt("tryCount", 1).commit();
        press(lockScreen(new Intent(app, AppLockActivity.class)), WRONG);
        assertTrue(records().get(0).endsWith("|Chat"));
    }

    // A photo that cannot be written (a file stands where its folder goes) is dropped; the sounds come back.
    @Test
    public void anUnwritablePhotoIsDroppedAndSoundsComeBack() throws Exception {
        // A plain file named intruder blocks the folder the photo needs, so saving fails.
        new File(app.getFilesDir(), "intruder").createNewFile();
        prefs.edit().putBoolean("intruderSelfie", true).putInt("tryCount", 1).commit();
        press(lockScreen(new Intent(app, AppLockActivity.class)), WRONG);
        assertTrue(records().isEmpty());
        assertFalse(app.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_SYSTEM));
    }

    // With the shutter sound off, the system sounds are muted from the shot until the photo is saved.
    @Test
    public void aSilentShotMutesSystemSoundsUntilSaved() {
        prefs.edit().putBoolean("intruderSelfie", true).putInt("tryCount", 1).commit();
        AppLockActivity lock = lockScreen(new Intent(app, AppLockActivity.class));
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Clicking without idling lets the inline save run while the unmute, posted to the main
        // looper, is still pending.
        for (int key : WRONG) lock.findViewById(key).performClick();
        assertEquals(1, records().size());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
        ShadowLooper.idleMainLooper();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
    }

    @Test
    public void theVaultShowsTheNewPhotoWhichCanBeSavedAndDeleted() throws Exception {
        File photo = new File(app.getFilesDir(), "intruder/2026-01-02 03:04:05.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The store's row carries the path, the time shown in the list and the app name shown in
        // the title.
        store.saveRecord(photo.getPath(), "2026-01-02 03:04:05", "Chat");
        prefs.edit().putBoolean("isNew", true).commit();
        Rider_CalculatorActivity calc = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        // Entering 2580 and "=" on the calculator opens the vault, whose intent next() returns.
        press(calc, R.id.char2, R.id.char5, R.id.char8, R.id.char0, R.id.equal_btn);
        ActivityController<MainActivity> vault = Robolectric.buildActivity(MainActivity.class, next(calc)).setup();
        // With isNew set, the vault starts the intruder list, and the list clears the flag.
        Rider_AppIntruderActivity list = Robolectric.buildActivity(Rider_AppIntruderActivity.class, next(vault.get())).setup().get();
        assertFalse(prefs.getBoolean("isNew", true));
        // Gives the list a second for any delayed loading before its rows are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // The record sits at adapter position 1. The adapter keeps one other item, which is why
        // one item is left after the delete.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("This guy is trying to break in your Chat security. we catch him.", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2026-01-02 03:04:05", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());

        row.performClick();
        Rider_ExpandIntruderActivity detail = Robolectric.buildActivity(Rider_ExpandIntruderActivity.class, next(list)).setup().get();
        assertEquals("Chat", ((TextView) detail.findViewById(R.id.tvAppName)).getText().toString());
        shadowOf(detail).clickMenuItem(R.id.action_save);
        // The confirmation dialog's button has the id rlDelete, even for saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick();
        assertEquals("Photo saved.", ShadowToast.getTextOfLatestToast());
        // The copy keeps the photo's file name in the vault's IntruderSelfie picture folder.
        File copy = new File(app.getFilesDir(), "calculatorlockvoult/Images1769/IntruderSelfie/" + photo.getName());
        assertTrue(copy.exists());
        // Pausing and resuming reloads the vault's folders. The new folder's label is cut to
        // "IntruderSelfi.." and shows one photo.
        vault.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[Pictures (0), IntruderSelfi.. (1)]", pictureFolders(vault.get()).toString());

        shadowOf(detail).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick();
        assertFalse(photo.exists());
        assertTrue(records().isEmpty());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(detail.isFinishing());
        // Deleting removes only the intruder photo and its row, so the vault copy survives.
        assertTrue(copy.exists());
    }

    /**
     * Reads the album labels from the grids of the vault's picture fragments, in grid order.
     */
    private static List<String> pictureFolders(MainActivity vault) {
        List<String> names = new ArrayList<>();
        for (Fragment fragment : vault.getFragmentManager().getFragments()) {
            if (fragment instanceof FolderFragment) {
                GridView grid = (GridView) fragment.getView().findViewById(R.id.gridView1);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvAlbumName)).getText().toString());
                }
            }
        }
        return names;
    }

    @Test
    public void settingsFromTheListAreStoredShownAndFollowed() {
        // Opened without an intent, as from the launcher.
        Rider_AppIntruderActivity list = Robolectric.buildActivity(Rider_AppIntruderActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_settings);
        ActivityController<IntruderSettingActivity> controller = Robolectric.buildActivity(IntruderSettingActivity.class, next(list)).setup();
        IntruderSettingActivity settings = controller.get();
        TextView count = (TextView) settings.findViewById(R.id.tvCount);
        // Defaults: three attempts and the photo off.
        assertEquals("3 times", count.getText().toString());
        assertFalse(((CompoundButton) settings.findViewById(R.id.enable_btn)).isChecked());
        settings.findViewById(R.id.enable_btn).performClick();
        settings.findViewById(R.id.shutter_btn).performClick();
        settings.findViewById(R.id.rl_tryCount).performClick();
        // List item 1 is the "2 times" choice, stored as tryCount 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("2 times", count.getText().toString());
        assertEquals(2, prefs.getInt("tryCount", 0));
        assertTrue(prefs.getBoolean("intruderSelfie", false));
        assertTrue(prefs.getBoolean("shutterSound", false));
        // A fresh settings screen must show the stored values, not its defaults.
        settings = Robolectric.buildActivity(IntruderSettingActivity.class).setup().get();
        assertEquals("2 times", ((TextView) settings.findViewById(R.id.tvCount)).getText().toString());
        assertTrue(((CompoundButton) settings.findViewById(R.id.shutter_btn)).isChecked());
        settings.findViewById(R.id.rl_help).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The photo is on, the shutter sound is on and tryCount is 2 from the settings above. The
        // second wrong code takes the photo, plays the shutter sound and leaves system sounds
        // unmuted.
        AppLockActivity lock = lockScreen(new Intent(app, AppLockActivity.class));
        press(lock, WRONG);
        assertTrue(records().isEmpty());
        press(lock, WRONG);
        assertEquals(1, records().size());
        assertTrue(shadowOf(lock.shutterSound).wasResourcePlayed(R.raw.rider_shuttersound));
        assertFalse(app.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_SYSTEM));
    }

    // The settings screen closes when a call comes in while it is left (IntruderCheckTask2).
    @Test
    public void settingsCloseDuringACall() throws Exception {
        ActivityController<IntruderSettingActivity> controller = Robolectric.buildActivity(IntruderSettingActivity.class).setup();
        // Makes this app's own package the one in front, in combination with the off-hook call
        // state below.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(app.getPackageName(), System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The check starts once the screen is left and runs off the main thread.
        controller.pause();
        // Polls every 50 ms for at most 100 rounds, about five seconds, because the finish happens
        // on another thread.
        for (int i = 0; i < 100 && !controller.get().isFinishing(); i++) Thread.sleep(50);
        assertTrue(controller.get().isFinishing());
        // The screen closes without starting anything else.
        assertNull(next(controller.get()));
    }
}
