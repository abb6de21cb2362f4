/*
 * Checks the two ways media enters the vault: from Rider_AlbumViewerActivity's gallery button
 * through an album picker and its per-album photo screen, and from another app's share sheet into
 * Rider_ShareImportActivity. PhoneGallery seeds a media store and files; each import must move a
 * file out of its folder into a folder under the app's files directory and record the old folder
 * in MediaPathDatabase, which assertHidden checks name by name. AsyncTasks run inline and the main
 * looper is advanced one second after each step, so copies and their toasts are done before the
 * asserts.
 */
package black.orange.calculator.all.applock.corner;

import static black.orange.calculator.all.applock.corner.PhoneGallery.PICTURES;
import static black.orange.calculator.all.applock.corner.PhoneGallery.VIDEOS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import com.dalvidex.NewImageAlbumActivity;
import com.dalvidex.NewImagePhotoActivity;
import com.lanmelio.NewVidePhotoActivity;
import com.lanmelio.NewVideoAlbumActivity;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Media brought into the vault: the album viewer's gallery pickers and the share target. */
@RunWith(RobolectricTestRunner.class)
public class GalleryImportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same path database the screens write to, used to read where each hidden file came from.
     */
    private final MediaPathDatabase db = new MediaPathDatabase(app);
    /**
     * Root of the vault storage; folders such as Images1769/Pictures are made beneath it.
     */
    private final File vault = new File(app.getFilesDir(), "calculatorlockvoult");

    @Before
    public void setUp() {
        // With the inline executor an AsyncTask's background work runs on the calling thread, so a
        // lock is finished by the following idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // as on a phone, where no app answers the custom gallery actions
        shadowOf(app).checkActivities(true);
    }

    private static void idle() {
        // idleFor moves the paused main looper's clock on by one second, running messages posted
        // or delayed within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Builds and fully starts the screen from the given intent, then idles so work begun in
        // onCreate has delivered.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private Rider_AlbumViewerActivity viewer(File folder) {
        // mkdirs first, so the vault folder exists on disk when the viewer opens it.
        folder.mkdirs();
        return start(Rider_AlbumViewerActivity.class,
                new Intent(app, Rider_AlbumViewerActivity.class).putExtra("path", folder.getPath()));
    }

    // the viewer's gallery button opens the picker of the folder's kind
    private static Activity picker(Rider_AlbumViewerActivity viewer, Class<? extends Activity> picker, int code) {
        // fabGallery starts the picker for a result; the expected request code is 1 for pictures
        // and 2 for videos, and currentPath must carry the viewer's folder.
        viewer.findViewById(R.id.fabGallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(picker.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(code, gallery.requestCode);
        assertEquals(viewer.currentPath, gallery.intent.getStringExtra("currentPath"));
        // The picker is started from that same intent, so it sees the same currentPath.
        return start(picker, gallery.intent);
    }

    private static GridView albums(Activity picker) {
        return picker.findViewById(R.id.gridView1);
    }

    // taps the album tile with this title, answers the intent it sends
    private static Intent tap(Activity picker, int position, String title) {
        GridView grid = albums(picker);
        // Tile titles read name and count, e.g. "Camera (2)" for two pictures in DCIM/Camera;
        // checking the title first makes sure the right position is tapped.
        assertEquals(title, ((TextView) grid.getChildAt(position).findViewById(R.id.tvAlbumName)).getText().toString());
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        // The picker starts the album's photo screen for a result; its intent is returned so the
        // test can start that screen itself.
        return shadowOf(picker).getNextStartedActivityForResult().intent;
    }

    private static void check(Activity photos, int... positions) {
        GridView grid = photos.findViewById(R.id.gridview);
        for (int position : positions) {
            // Ticking a tile's checkBox1 is how items are chosen before the lock.
            grid.getChildAt(position).findViewById(R.id.checkBox1).performClick();
        }
    }

    private static void lock(Activity photos) {
        // item_lock moves the checked files; the idle lets the inline task's result post back to
        // the screen.
        shadowOf(photos).clickMenuItem(R.id.item_lock);
        idle();
    }

    /**
     * For each name: gone from the source, present in the vault folder, and getRealPath returns
     * the source folder, the path an unhide later sends the file back to.
     */
    private void assertHidden(File from, File to, String... names) {
        for (String name : names) {
            assertFalse(new File(from, name).exists());
            assertTrue(new File(to, name).exists());
            assertEquals(from.getPath(), db.getRealPath(name));
        }
    }

    @Test
    public void hidesTwoPicturesOfAnAlbumIntoTheFolder() throws IOException {
        PhoneGallery.register();
        PhoneGallery.add(PICTURES, "DCIM/Camera", "a.jpg");
        PhoneGallery.add(PICTURES, "DCIM/Camera", "b.jpg");
        // Two pictures in DCIM/Camera and one in Pictures/Screenshots give two albums.
        PhoneGallery.add(PICTURES, "Pictures/Screenshots", "s.png");
        File folder = new File(vault, "Images1769/Pictures");
        Rider_AlbumViewerActivity viewer = viewer(folder);
        Activity picker = picker(viewer, NewImageAlbumActivity.class, 1);
        // Position 1 is the Camera tile, and albumName carries the bare album name, without the
        // count.
        Intent album = tap(picker, 1, "Camera (2)");
        assertEquals("Camera", album.getStringExtra("albumName"));
        NewImagePhotoActivity photos = start(NewImagePhotoActivity.class, album);
        // Locking with nothing checked only shows the select-at-least-one toast.
        lock(photos);
        assertEquals("must select atleast One Image", ShadowToast.getTextOfLatestToast());
        // Both pictures checked; the lock moves them and the vault viewer's grid grows to two.
        check(photos, 0, 1);
        lock(photos);
        assertHidden(PhoneGallery.file("DCIM/Camera", "a.jpg").getParentFile(), folder, "a.jpg", "b.jpg");
        assertEquals(2, viewer.gridView.getAdapter().getCount());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // the emptied album leaves the picker's list
        assertTrue(photos.isFinishing());
        // With Camera emptied the photo screen closes and the picker lists one album.
        assertEquals(1, albums(picker).getAdapter().getCount());
    }

    // Two of three videos; the album keeps the third
    @Test
    public void hidesTwoVideosOfAnAlbumIntoTheFolder() throws IOException {
        PhoneGallery.register();
        for (String name : new String[]{"1.mp4", "2.mp4", "3.mp4"}) {
            PhoneGallery.add(VIDEOS, "Movies", name);
        }
        File folder = new File(vault, "Videos1769/Videos");
        Rider_AlbumViewerActivity viewer = viewer(folder);
        Activity picker = picker(viewer, NewVideoAlbumActivity.class, 2);
        NewVidePhotoActivity videos = start(NewVidePhotoActivity.class, tap(picker, 0, "Movies (3)"));
        // Positions 0 and 2 hold 3.mp4 and 1.mp4, so the list runs opposite to the order added and
        // 2.mp4 stays.
        check(videos, 0, 2);
        lock(videos);
        assertHidden(PhoneGallery.file("Movies", "3.mp4").getParentFile(), folder, "3.mp4", "1.mp4");
        assertTrue(PhoneGallery.file("Movies", "2.mp4").exists());
        assertEquals(2, viewer.gridView.getAdapter().getCount());
        // The album still holds 2.mp4, so the screen stays open with one tile.
        assertEquals(1, ((GridView) videos.findViewById(R.id.gridview)).getAdapter().getCount());
        assertFalse(videos.isFinishing());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    // Hiding stops at the first picture it cannot copy: here the newest, whose file is gone.
    @Test
    public void aPictureThatCannotBeCopiedStopsTheHiding() throws IOException {
        PhoneGallery.register();
        PhoneGallery.add(PICTURES, "DCIM/Camera", "a.jpg");
        PhoneGallery.add(PICTURES, "DCIM/Camera", "b.jpg");
        // The entry for b.jpg remains while its file is gone, so copying it fails.
        PhoneGallery.file("DCIM/Camera", "b.jpg").delete();
        File folder = new File(vault, "Images1769/Pictures");
        Rider_AlbumViewerActivity viewer = viewer(folder);
        // The photo screen is started directly with the extras the picker sends, skipping the
        // album list.
        NewImagePhotoActivity photos = start(NewImagePhotoActivity.class, new Intent(app, NewImagePhotoActivity.class)
                .putExtra("albumName", "Camera").putExtra("currentPath", folder.getPath()));
        // Select all checks both pictures; the failure stops the run before a.jpg moves, so the
        // vault grid stays empty.
        shadowOf(photos).clickMenuItem(R.id.item_selectall);
        lock(photos);
        assertTrue(ShadowToast.showedToast("Error Moving File.. "));
        assertTrue(ShadowToast.showedToast("Error hiding files"));
        assertTrue(PhoneGallery.file("DCIM/Camera", "a.jpg").exists());
        assertFalse(new File(folder, "a.jpg").exists());
        assertEquals(0, viewer.gridView.getAdapter().getCount());
        assertFalse(photos.isFinishing());
    }

    // A phone without pictures: the picker says so and lists nothing.
    @Test
    public void emptyGalleryShowsNoImages() {
        PhoneGallery.register();
        // With no media rows the picker shows No Images and never sets a grid adapter.
        Activity picker = start(NewImageAlbumActivity.class, new Intent(app, NewImageAlbumActivity.class));
        assertEquals("No Images", ((TextView) picker.findViewById(R.id.textView2)).getText().toString());
        assertNull(albums(picker).getAdapter());
    }

    // The pickers count each album's rows and close them
    @Test
    public void albumTilesLeaveNoCursorOpen() throws IOException {
        PhoneGallery.register();
        PhoneGallery.add(PICTURES, "DCIM/Camera", "a.jpg");
        PhoneGallery.add(VIDEOS, "Movies", "1.mp4");
        tap(start(NewImageAlbumActivity.class, new Intent(app, NewImageAlbumActivity.class)), 0, "Camera (1)");
        tap(start(NewVideoAlbumActivity.class, new Intent(app, NewVideoAlbumActivity.class)), 0, "Movies (1)");
        // PhoneGallery.cursors holds every cursor handed out; each must be closed once the tiles
        // are built and tapped.
        for (Cursor rows : PhoneGallery.cursors) {
            assertTrue(rows.isClosed());
        }
    }

    // An album with nothing in it; select all and lock leave the screen open
    @Test
    public void menuOfAnEmptyAlbumDoesNothing() {
        PhoneGallery.register();
        for (Class<? extends Activity> screen : Arrays.asList(NewImagePhotoActivity.class, NewVidePhotoActivity.class)) {
            // Only albumName is given; with no rows under Camera, select all and lock find nothing
            // to move.
            Activity photos = start(screen, new Intent(app, screen).putExtra("albumName", "Camera"));
            shadowOf(photos).clickMenuItem(R.id.item_selectall);
            lock(photos);
            assertFalse(photos.isFinishing());
        }
    }

    private Rider_ShareImportActivity share(Intent send) {
        // the share sheet offers the vault for it
        assertEquals(Rider_ShareImportActivity.class.getName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        return start(Rider_ShareImportActivity.class, send);
    }

    // Two pictures from the gallery's share sheet (content:// rows of the media store)
    @Test
    public void sharedPicturesAreLockedIntoInstaSave() throws IOException {
        PhoneGallery.register();
        ArrayList<Uri> streams = new ArrayList<Uri>(Arrays.asList(
                PhoneGallery.add(PICTURES, "Download", "a.jpg"), PhoneGallery.add(PICTURES, "Download", "b.jpg")));
        Rider_ShareImportActivity share = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams));
        // Shared pictures land in the fixed InstaSave folder under Images1769, with no folder
        // chosen by the user.
        assertHidden(PhoneGallery.file("Download", "a.jpg").getParentFile(), new File(vault, "Images1769/InstaSave"),
                "a.jpg", "b.jpg");
        assertEquals("Photo(s) are locked to InstaSave folder inside locker", ShadowToast.getTextOfLatestToast());
        // Success finishes with RESULT_OK and the "moved" extra set true.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(shadowOf(share).getResultIntent().getBooleanExtra("moved", false));
        assertTrue(share.isFinishing());
    }

    // One video, sent as a file:// stream
    @Test
    public void aSharedVideoIsLockedIntoInstaSave() throws IOException {
        File video = PhoneGallery.file("Movies", "v.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        Rider_ShareImportActivity share = share(new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video)));
        assertHidden(video.getParentFile(), new File(vault, "Videos1769/InstaSave"), "v.mp4");
        assertEquals("Video(s) are locked to InstaSave folder inside locker", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    // A shared picture whose file is gone locks nothing; the screen closes without a result.
    @Test
    public void aSharedPictureWithoutItsFileIsNotLocked() throws IOException {
        PhoneGallery.register();
        Uri stream = PhoneGallery.add(PICTURES, "Download", "a.jpg");
        // The row stays while its file is removed, so the copy has nothing to read.
        PhoneGallery.file("Download", "a.jpg").delete();
        Rider_ShareImportActivity share = share(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, stream));
        assertTrue(ShadowToast.showedToast("Error hiding photos"));
        // Failure finishes with RESULT_CANCELED rather than OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    // ... nor a shared video whose file is gone
    @Test
    public void aSharedVideoWithoutItsFileIsNotLocked() {
        Rider_ShareImportActivity share = share(new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(PhoneGallery.file("Movies", "v.mp4"))));
        assertTrue(ShadowToast.showedToast("Error hiding videos,try again"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }
}
