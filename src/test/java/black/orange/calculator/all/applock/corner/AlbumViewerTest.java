/*
 * Drives Rider_AlbumViewerActivity under Robolectric against real files in the app's files
 * directory. Each test builds a vault folder on disk and opens the activity on its path. It then
 * taps, long-presses and clicks menu items and dialog buttons, and checks the grid, title, menu,
 * files on disk and MediaPathDatabase. AsyncTasks run inline by default, and the main looper is
 * idled after each gesture so that posted UI work settles before the asserts. MoveActivity and
 * ClearCacheService are built and driven the same way where a flow passes through them.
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
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.gallery.FolderItem;
import app.gallery.ImageItem;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import com.galsania.processes.ClearCacheService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** One vault folder, opened with the intent its tile sends (extra "path"), and worked on as a user does. */
@RunWith(RobolectricTestRunner.class)
public class AlbumViewerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same database the activity reads and writes: tests seed original folders with saveFile
     * and read them back with getRealPath, where a name with no entry reads as the string "null".
     */
    private final MediaPathDatabase db = new MediaPathDatabase(app);

    @Before
    public void runTasksInline() {
        // Every AsyncTask the activity starts runs on the calling thread, so file work is done
        // before a gesture helper returns; deleteChangesTheGridOnlyWhenDone swaps in a real worker
        // instead.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    // a vault folder whose files are given oldest first
    private File folder(String kind, String name, String... files) throws IOException {
        // Folders sit under filesDir/calculatorlockvoult/kind/name, and kind keeps picture and
        // video folders apart for the activity and MoveActivity.
        File dir = new File(app.getFilesDir(), "calculatorlockvoult/" + kind + "/" + name);
        dir.mkdirs();
        // Each file is stamped one minute after the one before, from a fixed base. For a, b, c the
        // stamps are base plus one, two and three minutes, so the grid lists c, b, a.
        long time = 1_600_000_000_000L;
        for (String file : files) {
            File f = new File(dir, file);
            // Each file holds its own name as bytes, which the share test reads back to identify
            // the copy.
            Files.write(f.toPath(), file.getBytes());
            f.setLastModified(time += 60_000);
        }
        return dir;
    }

    private static void idle() {
        // Runs main-looper work due within one second of fake time; anything posted with a longer
        // delay would still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Rider_AlbumViewerActivity open(File folder) {
        Intent intent = new Intent(app, Rider_AlbumViewerActivity.class).putExtra("path", folder.getAbsolutePath());
        // setup() takes the activity through resume, and idle() then lets the folder load post its
        // items to the grid.
        Rider_AlbumViewerActivity activity = Robolectric.buildActivity(Rider_AlbumViewerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String name(Rider_AlbumViewerActivity activity, int position) {
        // Reads the name from the adapter's item, not from the tile on screen, so it works for
        // rows that are not laid out.
        return new File(((ImageItem) activity.gridView.getAdapter().getItem(position)).path).getName();
    }

    private static View tile(GridView grid, int position) {
        // Children exist only for laid-out rows and are indexed from the first visible one:
        // position 5 with first visible 3 gives child 2, and an offscreen position gives null.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static void tap(GridView grid, int position) {
        // Calls the grid's item-click handling as a tap would, passing the position as the id too.
        grid.performItemClick(tile(grid, position), position, position);
        idle();
    }

    private static void longPress(Rider_AlbumViewerActivity activity, int position) {
        GridView grid = activity.gridView;
        // Calls the grid's item long-click listener directly, the route by which selection mode
        // starts.
        grid.getOnItemLongClickListener().onItemLongClick(grid, tile(grid, position), position, position);
        idle();
    }

    private static void menu(Rider_AlbumViewerActivity activity, int item) {
        // Fails before clicking if the item is hidden, because each flow depends on the menu
        // showing only what the current mode allows.
        assertTrue(activity.menu.findItem(item).isVisible());
        shadowOf(activity).clickMenuItem(item);
        idle();
    }

    private static void share(Rider_AlbumViewerActivity activity) {
        // Sharing asks first, and the positive button starts the copy, which runs inline with the
        // default executor.
        menu(activity, R.id.item_share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String title(Activity activity) {
        // The action bar title holds the folder name while browsing and "N selected" in selection
        // mode.
        return activity.getActionBar().getTitle().toString();
    }

    @Test
    public void showsNewestFirstAndTapOpensThePictureThere() throws IOException {
        File dir = folder("Images1769", "Pictures", "a.jpg", "b.jpg", "c.jpg");
        Rider_AlbumViewerActivity activity = open(dir);
        assertEquals("Pictures", title(activity));
        assertEquals(3, activity.gridView.getAdapter().getCount());
        // c.jpg has the newest stamp and comes first; a.jpg has the oldest and comes last.
        assertEquals("c.jpg", name(activity, 0));
        assertEquals("a.jpg", name(activity, 2));
        // Position 1 is b.jpg; the viewer gets that position and the folder path, and the full
        // list of three goes through the static Rider_ImageViewerActivity.images.
        tap(activity.gridView, 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Rider_ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(dir.getAbsolutePath(), viewer.getStringExtra("currentPath"));
        assertEquals(3, Rider_ImageViewerActivity.images.size());
    }

    // A folder that is gone opens empty.
    @Test
    public void missingFolderOpensEmpty() {
        // This folder is never created, so the load finds no files and shows the empty-text view
        // instead of failing.
        Rider_AlbumViewerActivity activity = open(new File(app.getFilesDir(), "calculatorlockvoult/Images1769/Gone"));
        assertEquals(0, activity.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoImage).getVisibility());
    }

    // Without usage access the screen going off still closes the vault and brings up the calculator
    @Test
    public void screenOffClosesTheFolderAndTheVault() throws Exception {
        // The vault screen is started first so the test can check that it finishes as well.
        MainActivity vault = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<Rider_AlbumViewerActivity> album = Robolectric.buildActivity(Rider_AlbumViewerActivity.class,
                new Intent(app, Rider_AlbumViewerActivity.class).putExtra("path", folder("Images1769", "Pictures").getPath())).setup();
        // With the screen marked not interactive, pausing the album looks like the screen going
        // off.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        album.pause();
        // Finishing is awaited by polling rather than by idling the looper: up to 100 checks 50 ms
        // apart, five seconds in all.
        for (int i = 0; i < 100 && !album.get().isFinishing(); i++) Thread.sleep(50);
        assertTrue(album.get().isFinishing());
        assertTrue(vault.isFinishing());
        assertEquals(Rider_CalculatorActivity.class.getName(), shadowOf(album.get()).getNextStartedActivity().getComponent().getClassName());
    }

    // In a video folder: a tap plays the video; the camera records a video
    @Test
    public void videoFolderPlaysAndRecordsVideos() throws IOException {
        PhoneGallery.register();
        File dir = folder("Videos1769", "Videos", "a.mp4", "b.mp4");
        Rider_AlbumViewerActivity activity = open(dir);
        // Position 1 is a.mp4, the older video, and its absolute path is sent as videoPath.
        tap(activity.gridView, 1);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Rider_VideoViewNEWActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(new File(dir, "a.mp4").getAbsolutePath(), player.getStringExtra("videoPath"));
        // In a video folder the camera button asks for video capture, not a photo.
        activity.findViewById(R.id.fabCamera).performClick();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void photoTakenWithTheCameraLandsInTheFolder() throws IOException {
        PhoneGallery.register();
        File dir = folder("Images1769", "Pictures", "a.jpg");
        Rider_AlbumViewerActivity activity = open(dir);
        // The floating menu is opened first, as a user must do before the camera button.
        activity.floatingMenu.toggle(false);
        activity.findViewById(R.id.fabCamera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The activity marks itself to stay open while the camera app is in front.
        assertTrue(activity.keepOpen);
        // The capture target is read back from EXTRA_OUTPUT, a file Uri outside the vault folder.
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[]{1, 2, 3}); // what the camera app does
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        // On RESULT_OK the shot is moved, not copied, into the folder and listed first as the
        // newest file. Its former directory is stored as its real path for a later unhide.
        assertFalse(shot.exists());
        assertTrue(new File(dir, shot.getName()).exists());
        assertEquals(shot.getName(), name(activity, 0));
        assertEquals(2, activity.gridView.getAdapter().getCount());
        assertEquals(shot.getParent(), db.getRealPath(shot.getName()));
    }

    // A recorded video lands in the folder, also when the phone's media store has no
    // video, or its newest video has no file path
    @Test
    public void videoRecordedWithTheCameraLandsInTheFolder() throws IOException {
        // PhoneGallery is set up first because the loop below inserts into its VIDEOS table.
        PhoneGallery.register();
        File dir = folder("Videos1769", "Videos");
        Rider_AlbumViewerActivity activity = open(dir);
        // Round one runs with no rows in PhoneGallery.VIDEOS, and round two after the blank row
        // inserted at the end of round one, so both fallbacks are covered; the grid count equals
        // the round number.
        for (int i = 1; i <= 2; i++) {
            activity.floatingMenu.toggle(false);
            activity.findViewById(R.id.fabCamera).performClick();
            Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
            File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            Files.write(shot.toPath(), new byte[]{1, 2, 3});
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
            idle();
            assertTrue(new File(dir, shot.getName()).exists());
            assertEquals(shot.getName(), name(activity, 0));
            assertEquals(i, activity.gridView.getAdapter().getCount());
            app.getContentResolver().insert(PhoneGallery.VIDEOS, new ContentValues());
        }
    }

    @Test
    public void longPressSelectsAndBackLeavesSelection() throws IOException {
        Rider_AlbumViewerActivity activity = open(folder("Images1769", "Pictures", "a.jpg", "b.jpg", "c.jpg"));
        longPress(activity, 1);
        // A long press on position 1 puts every tile into check mode, so tile 0 also shows its
        // checkbox, while only the pressed item is counted.
        assertEquals(View.VISIBLE, tile(activity.gridView, 0).findViewById(R.id.checkBox1).getVisibility());
        assertEquals("1 selected", title(activity));
        assertFalse(activity.menu.findItem(R.id.item_edit).isVisible());
        // Select-all checks all three, and unchecking tile 2 by its box then leaves two.
        menu(activity, R.id.item_selectall);
        assertEquals("3 selected", title(activity));
        tile(activity.gridView, 2).findViewById(R.id.checkBox1).performClick();
        assertEquals("2 selected", title(activity));

        // Back with a selection only leaves selection mode: the title, checkboxes and menu return
        // to browsing and the activity keeps running.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals("Pictures", title(activity));
        assertEquals(View.GONE, tile(activity.gridView, 0).findViewById(R.id.checkBox1).getVisibility());
        assertTrue(activity.menu.findItem(R.id.item_edit).isVisible());
        assertFalse(activity.menu.findItem(R.id.item_delete).isVisible());
    }

    @Test
    public void unhidesSelectedFilesToTheirOriginalFolder() throws IOException {
        File dir = folder("Images1769", "Pictures", "a.jpg", "b.jpg", "c.jpg");
        File origin = new File(Environment.getExternalStorageDirectory(), "DCIM/Holiday");
        // Only a and b get an original folder; c has no entry.
        db.saveFile("a.jpg", origin.getPath());
        db.saveFile("b.jpg", origin.getPath());
        Rider_AlbumViewerActivity activity = open(dir);
        // Position 1 is b and position 2 is a, the two with the same origin.
        longPress(activity, 1);
        tile(activity.gridView, 2).findViewById(R.id.checkBox1).performClick();
        menu(activity, R.id.item_restore);
        ListView places = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDirs);
        // Because both share one origin, the list has two entries, with the original path first.
        assertEquals(2, places.getAdapter().getCount());
        places.performItemClick(null, 0, 0); // "Original Path"
        idle();
        assertTrue(new File(origin, "a.jpg").exists());
        assertTrue(new File(origin, "b.jpg").exists());
        assertFalse(new File(dir, "a.jpg").exists());
        // Restored files lose their database entry and are passed to the media scanner; the grid
        // keeps only c, and selection mode ends.
        assertEquals("null", db.getRealPath("a.jpg"));
        assertEquals("null", db.getRealPath("b.jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(origin, "b.jpg").getAbsolutePath()));
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("c.jpg", name(activity, 0));
        assertFalse(activity.editMode);
        assertEquals("Files has been restored", ShadowToast.getTextOfLatestToast());
    }

    // Files from two folders have no one original folder: the app's folder is offered, under
    // external storage when the calculator has not named it.
    @Test
    public void filesOfTwoOriginsUnhideToTheAppFolder() throws IOException {
        File dir = folder("Images1769", "Pictures", "a.jpg", "b.jpg");
        db.saveFile("a.jpg", "/sdcard/DCIM/One");
        db.saveFile("b.jpg", "/sdcard/DCIM/Two");
        // CalcUtils.externalPath is static, so it is cleared here to make the app folder default
        // to Calculator under external storage.
        CalcUtils.externalPath = null;
        Rider_AlbumViewerActivity activity = open(dir);
        longPress(activity, 0);
        menu(activity, R.id.item_selectall);
        menu(activity, R.id.item_restore);
        ListView places = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDirs);
        // Different origins leave the app folder as the only entry, at index 0.
        assertEquals(1, places.getAdapter().getCount());
        places.performItemClick(null, 0, 0);
        idle();
        File appFolder = new File(Environment.getExternalStorageDirectory(), "Calculator");
        assertTrue(new File(appFolder, "a.jpg").exists());
        assertTrue(new File(appFolder, "b.jpg").exists());
        assertEquals(0, activity.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoImage).getVisibility());
    }

    @Test
    public void deletesSelectedFilesAfterConfirming() throws IOException {
        File dir = folder("Images1769", "Pictures", "a.jpg", "b.jpg");
        // Only a.jpg has an entry, so its removal from the database can be seen.
        db.saveFile("a.jpg", "/sdcard/DCIM");
        Rider_AlbumViewerActivity activity = open(dir);
        // Position 1 is a.jpg, the older file.
        longPress(activity, 1);
        menu(activity, R.id.item_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The prompt counts the selected files, one here.
        assertEquals("Delete 1 file(s) from the locker?", ((TextView) confirm.findViewById(R.id.tv_dialogText)).getText().toString());
        confirm.findViewById(R.id.rlDelete).performClick();
        idle();
        // Confirming closes the dialog, deletes only a and its entry, and ends selection mode,
        // bringing back the title and edit item.
        assertFalse(confirm.isShowing());
        assertFalse(new File(dir, "a.jpg").exists());
        assertTrue(new File(dir, "b.jpg").exists());
        assertEquals("null", db.getRealPath("a.jpg"));
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("b.jpg", name(activity, 0));
        assertTrue(activity.menu.findItem(R.id.item_edit).isVisible());
        assertEquals("Pictures", title(activity));
    }

    // The grid's list changes on the UI thread once the files are deleted, not under the grid meanwhile.
    @Test
    public void deleteChangesTheGridOnlyWhenDone() throws Exception {
        File dir = folder("Images1769", "Pictures", "a.jpg", "b.jpg");
        Rider_AlbumViewerActivity activity = open(dir);
        longPress(activity, 1);
        menu(activity, R.id.item_delete);
        // A real single thread replaces the inline executor, so the delete runs off the main
        // thread while the test keeps the looper still.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick();
        // Once the worker ends the file is gone, yet items still holds two entries: the list
        // update is posted to the main looper and applied only at idle().
        worker.shutdown();
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
        assertFalse(new File(dir, "a.jpg").exists());
        assertEquals(2, activity.items.size());
        idle();
        assertEquals(1, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void movesSelectedFilesToAnotherVaultFolder() throws IOException {
        File from = folder("Images1769", "Pictures", "a.jpg", "b.jpg");
        File to = folder("Images1769", "Holiday");
        // A video folder is made too, to show that the mover lists picture folders only.
        folder("Videos1769", "Videos");
        Rider_AlbumViewerActivity activity = open(from);
        longPress(activity, 1);
        menu(activity, R.id.item_move);
        ShadowActivity.IntentForResult move = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MoveActivity.class.getName(), move.intent.getComponent().getClassName());

        // Robolectric starts no activity by itself, so the mover is built from the recorded
        // intent.
        MoveActivity mover = Robolectric.buildActivity(MoveActivity.class, move.intent).setup().get();
        idle();
        GridView folders = mover.gridView;
        assertEquals(2, folders.getAdapter().getCount()); // the picture folders only
        // The test does not fix the mover's folder order, so it looks up Holiday's index; with two
        // picture folders the other index is 1.
        int holiday = ((FolderItem) folders.getAdapter().getItem(0)).name.equals("Holiday") ? 0 : 1;
        tap(folders, holiday);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new File(to, "a.jpg").exists());
        assertFalse(new File(from, "a.jpg").exists());
        // The mover sets RESULT_OK, finishes, and leaves CalcUtils.vaultPath at the vault root.
        assertEquals(Activity.RESULT_OK, shadowOf(mover).getResultCode());
        assertTrue(mover.isFinishing());
        assertEquals(app.getFilesDir() + "/calculatorlockvoult", CalcUtils.vaultPath);

        // Handing the result back makes the album reload: only b remains, and selection mode is
        // off.
        shadowOf(activity).receiveResult(move.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("b.jpg", name(activity, 0));
        assertFalse(activity.editMode);
    }

    // Moving before the vault has any video folder
    @Test
    public void moveWithoutVaultFoldersSaysNoFolders() {
        // isVideo asks for video folders, and since none exists the loading text reports that
        // there are none.
        MoveActivity mover = Robolectric.buildActivity(MoveActivity.class,
                new Intent(app, MoveActivity.class).putExtra("isVideo", true)).setup().get();
        idle();
        assertEquals("No Folders", ((TextView) mover.findViewById(R.id.tvLoading)).getText().toString());
    }

    @Test
    public void sharesCopiesOfSelectedFilesAndSetsTheCleanup() throws IOException {
        Rider_AlbumViewerActivity activity = open(folder("Videos1769", "Videos", "a.mp4", "b.mp4"));
        // Position 0 is b.mp4, the newer file, so only it is shared.
        longPress(activity, 0);
        share(activity);
        File copy = new File(ClearCacheService.shareDir(app), "b.mp4");
        // The copy in the share directory holds the bytes folder() wrote, its own file name.
        assertEquals("b.mp4", new String(Files.readAllBytes(copy.toPath())));
        assertTrue(activity.keepOpen);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The files go out as one SEND_MULTIPLE with a video type inside a chooser, each stream a
        // file Uri of the copy rather than of the vault file.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("video/*", send.getType());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.fromFile(copy), streams.get(0));
        assertEquals(1, streams.size());
        // The share also sets an alarm whose PendingIntent starts ClearCacheService, which deletes
        // the copies later.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(ClearCacheService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    // Over 200 MB nothing is copied; "OK" clears the checks to pick fewer files.
    @Test
    public void over200MegabytesShowsTheSizeLimit() throws IOException {
        File dir = folder("Images1769", "Pictures", "small.jpg");
        try (RandomAccessFile big = new RandomAccessFile(new File(dir, "big.jpg"), "rw")) {
            // setLength makes big.jpg 201 × 1024 × 1024 bytes long without writing content, enough
            // to exceed the limit.
            big.setLength(201L * 1024 * 1024);
        }
        Rider_AlbumViewerActivity activity = open(dir);
        // big.jpg is newer, so it sits at position 0; checking tile 1 adds small.jpg. The 9 extra
        // bytes still report as 201 MB from 2 files.
        longPress(activity, 0);
        tile(activity.gridView, 1).findViewById(R.id.checkBox1).performClick();
        share(activity);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("Size Limit!!!!", ((TextView) limit.findViewById(R.id.textView1)).getText().toString());
        assertTrue(((TextView) limit.findViewById(R.id.tv_dialogText)).getText().toString().endsWith("you tried to share 201 MB from 2 files."));
        // Over the limit nothing is started and the share directory is never created.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ClearCacheService.shareDir(app).exists());
        // In this dialog rlDelete is the OK button: it clears every check but stays in selection
        // mode, so the title reads 0 selected.
        limit.findViewById(R.id.rlDelete).performClick();
        idle();
        assertFalse(limit.isShowing());
        assertEquals("0 selected", title(activity));
        assertTrue(activity.editMode);
    }

    // The alarm a share set starts the service, which deletes the copies
    @Test
    public void cleanupDeletesTheShareCopies() throws IOException {
        File copies = ClearCacheService.shareDir(app);
        copies.mkdirs();
        Files.write(new File(copies, "a.jpg").toPath(), new byte[]{1});
        ServiceController<ClearCacheService> service = Robolectric.buildService(ClearCacheService.class,
                new Intent(app, ClearCacheService.class)).create().startCommand(0, 1);
        assertFalse(copies.exists());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
