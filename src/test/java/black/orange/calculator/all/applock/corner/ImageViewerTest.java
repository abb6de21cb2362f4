/*
 * Works the vault's media screens as a user would: a folder of files under the app's files
 * directory is opened in Rider_AlbumViewerActivity, a tile is tapped, and the intent it starts
 * builds the picture viewer or Rider_VideoViewNEWActivity. The tests then page, rotate, run a
 * slideshow, share, unhide, delete and close on screen-off, checking files on disk,
 * MediaPathDatabase entries, alarms and toasts. folder sets dir and tap sets album, and the
 * assertions read both afterwards. AsyncTasks run inline, the main looper is advanced one second
 * after each step, and waitFor polls for work done on other threads.
 */
package black.orange.calculator.all.applock.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galsania.processes.ClearCacheService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The picture viewer, opened by tapping a picture in a vault folder, as a user works it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by tap: the album screen the viewer was opened from, checked later for its grid count
     * and finishing.
     */
    private Rider_AlbumViewerActivity album;
    /**
     * Set by folder: the directory the files of the current test live in.
     */
    private File dir;

    @Before
    public void runTasksInline() {
        // Background tasks run on the caller, so a click's work is done by the following idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each file holds its own name as content, so a copy can be checked by reading it back;
     * modified times step one minute per file from a fixed instant, so with a, b, c the last,
     * c.jpg, is newest.
     */
    private File folder(String kind, String... files) throws IOException {
        dir = new File(app.getFilesDir(), "calculatorlockvoult/" + kind + "/Album");
        dir.mkdirs();
        long time = 1_600_000_000_000L;
        for (String file : files) {
            File f = new File(dir, file);
            Files.write(f.toPath(), file.getBytes());
            f.setLastModified(time += 60_000);
        }
        return dir;
    }

    // the screen a tap on a tile of the vault folder starts
    private Intent tap(File folder, int position) {
        // The absolute folder path goes in the "path" extra.
        Intent intent = new Intent(app, Rider_AlbumViewerActivity.class).putExtra("path", folder.getAbsolutePath());
        album = Robolectric.buildActivity(Rider_AlbumViewerActivity.class, intent).setup().get();
        idle();
        GridView grid = album.gridView;
        // setup and the idle have laid out the grid, so getChildAt gives the tile at this
        // position.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        return shadowOf(album).getNextStartedActivity();
    }

    // the viewer at the tapped tile of a picture folder
    private Rider_ImageViewerActivity open(int position, String... files) throws IOException {
        return Robolectric.buildActivity(Rider_ImageViewerActivity.class, tap(folder("Images1769", files), position)).setup().get();
    }

    private static void click(Rider_ImageViewerActivity viewer, int id) {
        viewer.findViewById(id).performClick();
        idle();
    }

    private static String name(Rider_ImageViewerActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_imagename)).getText().toString();
    }

    // a finger on the picture at x, moving to toX (no move: a tap)
    private static void touch(Rider_ImageViewerActivity viewer, float x, float toX) {
        // All events share one down time; moves follow ten ms apart and the up comes at +50 ms.
        long t = SystemClock.uptimeMillis();
        viewer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        // With x equal to toX no move is sent, so the gesture is a plain tap.
        for (int i = 1; i <= 4 && x != toX; i++) {
            // Step i lands i quarters of the way: from 100 to 300 the moves are at 150, 200, 250
            // and 300.
            viewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 4, 200, 0));
        }
        viewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 200, 0));
        idle();
    }

    // the slideshow runs on a Timer thread
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds, idling the main looper between them to run
        // what other threads posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pagesFromTheTappedPictureRotateAndTheBarsFade() throws Exception {
        // The album lists newest first, so with a, b, c the pages are c, b, a and tapping position
        // 1 opens b.jpg.
        Rider_ImageViewerActivity viewer = open(1, "a.jpg", "b.jpg", "c.jpg");
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("b.jpg", name(viewer));
        click(viewer, R.id.btnNext);
        assertEquals("a.jpg", name(viewer));
        assertEquals(2, viewer.currentIndex);
        touch(viewer, 100, 300); // swipe right: the page before
        assertEquals("b.jpg", name(viewer));
        // Previous from index 1 goes to 0, c.jpg.
        click(viewer, R.id.btnPrevious);
        assertEquals(0, viewer.currentIndex);

        // The page for index 0 carries the tag iv0; it is kept to show that rotating replaces the
        // view.
        View page = viewer.viewPager.findViewWithTag("iv0");
        // a real 40x30 picture: the new page holds its decoded bitmap, turned
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "c.jpg"));
        // Rotating right stores 90 for index 0 and rebuilds the page from the 40x30 file written
        // above, so the loaded bitmap is 30 wide and 40 high.
        click(viewer, R.id.flRRight);
        assertEquals(90f, viewer.rotationAngles.get(0), 0);
        ImageView turned = (ImageView) viewer.viewPager.findViewWithTag("iv0");
        assertNotSame(page, turned);
        // Glide decodes off the main thread, so the drawable is polled until it is a loaded
        // bitmap.
        waitFor(() -> turned.getDrawable() instanceof GlideBitmapDrawable);
        Bitmap shown = ((GlideBitmapDrawable) turned.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertEquals(0, viewer.viewPager.getCurrentItem());

        // A tap with no move toggles the bars: the first hides both, the second brings the bottom
        // bar back.
        touch(viewer, 150, 150);
        assertEquals(View.GONE, viewer.topBar.getVisibility());
        assertEquals(View.GONE, viewer.bottomBar.getVisibility());
        touch(viewer, 150, 150);
        assertEquals(View.VISIBLE, viewer.bottomBar.getVisibility());
    }

    @Test
    public void slideshowRunsToTheEndAndShufflePicksPages() throws Exception {
        Rider_ImageViewerActivity viewer = open(0, "a.jpg", "b.jpg");
        // Play hides the bars and moves on by timer; from index 0 of two pictures it stops after
        // the last page and shows play and the top bar again.
        click(viewer, R.id.btnPlay);
        assertEquals(View.GONE, viewer.topBar.getVisibility());
        waitFor(() -> viewer.viewPager.getCurrentItem() == 1);
        waitFor(() -> viewer.playButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, viewer.pauseButton.getVisibility());
        assertEquals(View.VISIBLE, viewer.topBar.getVisibility());
        assertEquals(1, viewer.currentIndex);

        click(viewer, R.id.btnShuffle);
        assertEquals("Shuffle Pictures ON", ShadowToast.getTextOfLatestToast());
        click(viewer, R.id.btnPrevious);
        // A seeded Random replaces the field so shuffle picks the same page each run.
        viewer.random = new Random(0); // its first page: 1
        click(viewer, R.id.btnPlay);
        // slideTask is run on the test thread, so its page change is posted and applied by the
        // idle.
        viewer.slideTask.run(); // the timer's first tick, not waited for
        idle();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // Pause brings the play button back and the index stays at the page shown.
        click(viewer, R.id.btnPause);
        assertEquals(View.VISIBLE, viewer.playButton.getVisibility());
        assertEquals(1, viewer.currentIndex);
        // Shuffle is a toggle; the second press reports OFF.
        click(viewer, R.id.btnShuffle);
        assertEquals("Shuffle Pictures OFF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesACopyAndSetsTheCleanup() throws IOException {
        // open(0) on a and b shows b.jpg, the newer file, so that is the one shared.
        Rider_ImageViewerActivity viewer = open(0, "a.jpg", "b.jpg");
        click(viewer, R.id.flShare);
        // Sharing writes a copy into ClearCacheService.shareDir; its content equals its name, as
        // folder wrote it.
        File copy = new File(ClearCacheService.shareDir(app), "b.jpg");
        assertEquals("b.jpg", new String(Files.readAllBytes(copy.toPath())));
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A scheduled alarm's pending intent is aimed at ClearCacheService.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(ClearCacheService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    private static void unhideTo(Rider_ImageViewerActivity viewer, int place) {
        // btnExport opens a dialog whose rlDelete button goes on to a second dialog listing target
        // folders in lvDirs.
        click(viewer, R.id.btnExport);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick();
        idle();
        ListView places = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDirs);
        places.performItemClick(null, place, place);
        idle();
    }

    @Test
    public void unhidesToTheOriginalFolder() throws IOException {
        File origin = new File(Environment.getExternalStorageDirectory(), "DCIM/Holiday");
        // Records a.jpg as coming from DCIM/Holiday on external storage, as a hide would.
        new MediaPathDatabase(app).saveFile("a.jpg", origin.getPath());
        // open(1) on a and b shows a.jpg, the older file.
        Rider_ImageViewerActivity viewer = open(1, "a.jpg", "b.jpg");
        unhideTo(viewer, 0); // "Original Path"
        assertTrue(new File(origin, "a.jpg").exists());
        assertFalse(new File(dir, "a.jpg").exists());
        // After the unhide the path entry is gone, and getRealPath reports that as the string
        // "null".
        assertEquals("null", new MediaPathDatabase(app).getRealPath("a.jpg"));
        // The restored file is passed to the media scanner so it is indexed at its old place.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(origin, "a.jpg").getAbsolutePath()));
        assertEquals(1, album.gridView.getAdapter().getCount());
        assertTrue(viewer.isFinishing());
    }

    // An original folder that cannot take the picture (a file in its place): it stays in the vault.
    @Test
    public void failedUnhideSaysSo() throws IOException {
        File blocked = new File(app.getFilesDir(), "blocked");
        // blocked is a plain file, so it cannot serve as the folder the picture goes back into.
        Files.write(blocked.toPath(), new byte[]{1});
        new MediaPathDatabase(app).saveFile("a.jpg", blocked.getPath());
        Rider_ImageViewerActivity viewer = open(0, "a.jpg");
        unhideTo(viewer, 0);
        assertEquals("Error ,File Unhide Failed..", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "a.jpg").exists());
    }

    @Test
    public void deletesAfterTheConfirm() throws IOException {
        Rider_ImageViewerActivity viewer = open(0, "a.jpg", "b.jpg");
        click(viewer, R.id.btnDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // rlDelete in the confirm dialog goes ahead with the delete.
        confirm.findViewById(R.id.rlDelete).performClick();
        idle();
        assertFalse(new File(dir, "b.jpg").exists());
        assertEquals(1, album.gridView.getAdapter().getCount());
        // ImageItem.path is absolute; cutting the folder path and its slash leaves the file name
        // that remains.
        assertEquals("a.jpg", ((app.gallery.ImageItem) album.gridView.getAdapter().getItem(0)).path.substring(dir.getPath().length() + 1));
        assertTrue(viewer.isFinishing());
    }

    // Cancel keeps the picture and goes back to full screen.
    @Test
    public void cancelledDeleteKeepsThePicture() throws IOException {
        Rider_ImageViewerActivity viewer = open(0, "a.jpg");
        View decor = viewer.getWindow().getDecorView();
        click(viewer, R.id.btnDelete);
        decor.setSystemUiVisibility(0); // the dialog brought the system bars back
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.rlCancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(new File(dir, "a.jpg").exists());
        // Cancelling puts the fullscreen flag back on the decor view.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(viewer.isFinishing());
    }

    // Screen off while a picture is shown, without usage access: the vault's screens close and the calculator opens.
    @Test
    public void screenOffClosesTheVault() throws Exception {
        // AppUtils.vaultPath is static and Robolectric does not reset statics between tests, so it
        // is cleared here.
        AppUtils.vaultPath = null;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("regEmail", "me@example.org").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity vault = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<Rider_ImageViewerActivity> viewer =
                Robolectric.buildActivity(Rider_ImageViewerActivity.class, tap(folder("Images1769", "a.jpg"), 0)).setup();
        // The screen reads as off, so pausing the viewer takes the screen-off path.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        viewer.pause();
        // Closing the screens runs on another thread, so the test waits for the viewer to finish.
        waitFor(() -> viewer.get().isFinishing());
        assertTrue(album.isFinishing());
        assertTrue(vault.isFinishing());
        assertEquals(Rider_CalculatorActivity.class.getName(),
                shadowOf(viewer.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playsAHiddenVideoAndBackCloses() throws IOException {
        Intent intent = tap(folder("Videos1769", "a.mp4"), 0);
        Rider_VideoViewNEWActivity player = Robolectric.buildActivity(Rider_VideoViewNEWActivity.class, intent).setup().get();
        idle();
        ShadowVideoView video = shadowOf(player.videoView);
        // The VideoView got the file's absolute path as its URI string and was started.
        assertEquals(new File(dir, "a.mp4").getAbsolutePath(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, player.toolbar.getVisibility()); // faded out at the start
        // A touch on the video brings the toolbar back.
        player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        idle();
        assertEquals(View.VISIBLE, player.toolbar.getVisibility());
        // mediaController is private, so it is read by reflection; BACK sent to it closes the
        // player.
        ReflectionHelpers.<MediaController>getField(player, "mediaController")
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }

    // Recreated, the player keeps its place, and a paused video stays paused.
    @Test
    public void recreatedPlayerKeepsItsPlaceAndPause() throws IOException {
        Intent intent = tap(folder("Videos1769", "a.mp4"), 0);
        ActivityController<Rider_VideoViewNEWActivity> player = Robolectric.buildActivity(Rider_VideoViewNEWActivity.class, intent).setup();
        // Seek then pause before recreate; the new instance must restore both the position and the
        // paused state.
        player.get().videoView.seekTo(42000);
        player.get().videoView.pause();
        player.recreate();
        assertEquals(42000, player.get().videoView.getCurrentPosition());
        assertFalse(player.get().videoView.isPlaying());
    }
}
