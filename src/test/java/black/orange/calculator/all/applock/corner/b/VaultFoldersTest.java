/*
 * Opens the vault through the calculator with the stored code and works the folder grids of its
 * two tabs as a user would: pictures in FolderFragment, videos in GalleryFragment. It creates,
 * renames, deletes and unhides folders through their dialogs. hide lays out a vault file and its
 * original folder in MediaPathDatabase before the vault opens, so the grid counts and the offered
 * restore targets come from that state. The dialog helpers always act on the latest shown dialog,
 * and idle drains a second of the main looper after each step so posted updates reach the grids
 * before the assertions.
 */
package black.orange.calculator.all.applock.corner.b;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.AppUtils;
import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import black.orange.calculator.all.applock.corner.Rider_CalculatorActivity;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The Pictures and Videos tabs of the vault, opened from the calculator with the code. */
@RunWith(RobolectricTestRunner.class)
public class VaultFoldersTest {
    private static final Class<FolderFragment> PICTURES = FolderFragment.class;
    private static final Class<GalleryFragment> VIDEOS = GalleryFragment.class;
    /**
     * Under this root, Images1769 holds the picture folders and Videos1769 the video folders.
     */
    private final File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "calculatorlockvoult");
    /**
     * Restores land under external storage, in the original folder or in its Calculator folder.
     */
    private final File sdcard = Environment.getExternalStorageDirectory();
    /**
     * The same database the app reads, so rows written by hide are seen by the vault, and rows the
     * vault drops are seen here.
     */
    private final MediaPathDatabase db = new MediaPathDatabase(RuntimeEnvironment.getApplication());
    /**
     * Set by openVault, which every test must call before using tab, tiles or act.
     */
    private MainActivity vault;

    @Before
    public void setUp() {
        // Task backgrounds run inline. inBackground replaces this for one test, and the next setUp
        // puts it back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the vault's paths are static and would point into the previous test's files
        AppUtils.vaultPath = null;
        AppUtils.restoreDir = null;
        // The calculator opens the vault only for the stored code, which openVault types.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("password", "2580").putString("regEmail", "me@example.org").commit();
    }

    private void openVault() {
        Rider_CalculatorActivity calculator = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        for (int key : new int[] {R.id.char2, R.id.char5, R.id.char8, R.id.char0, R.id.equal_btn}) {
            calculator.findViewById(key).performClick();
        }
        // The vault is built from the intent the calculator started, as the app would launch it.
        vault = Robolectric.buildActivity(MainActivity.class, shadowOf(calculator).getNextStartedActivity()).setup().get();
        // Lets both tabs load their folder grids before a test reads them.
        idle();
    }

    private static void idle() {
        // idleFor also runs posts delayed by up to a second, which a plain idle would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A file in a vault folder and its original folder in the database, as hiding leaves them. */
    private void hide(String folder, String name, File from) throws IOException {
        File file = new File(root, folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the name makes each file non-empty and distinct.
            out.write(name.getBytes());
        }
        // Records the file's original folder, which decides what "Unhide and Restore" offers and
        // where files go.
        db.saveFile(name, from.getPath());
    }

    private View tab(Class<?> type) {
        for (Fragment fragment : vault.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        // Fails the test when no fragment of the type is attached.
        throw new AssertionError(type.getName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<String> tiles(Class<?> type) {
        GridView grid = (GridView) tab(type).findViewById(R.id.gridView1);
        List<String> labels = new ArrayList<>();
        // Labels read "Name (count)", for example "Trip (2)" for two files.
        for (int i = 0; i < grid.getChildCount(); i++) labels.add(text(grid.getChildAt(i), R.id.tvAlbumName));
        return labels;
    }

    private View tile(Class<?> type, String label) {
        GridView grid = (GridView) tab(type).findViewById(R.id.gridView1);
        // The grid's child at the label's index is the tile to click.
        int position = tiles(type).indexOf(label);
        if (position < 0) fail(label + " not in " + tiles(type));
        return grid.getChildAt(position);
    }

    /** Long-presses a tile and picks an action from the "Select Action" list. */
    private void act(Class<?> type, String label, String action) {
        tile(type, label).performLongClick();
        // text() looks the id up inside the view it is given, and findViewById on that view
        // returns the view itself.
        assertEquals("Select Action", text(ShadowDialog.getLatestDialog().findViewById(R.id.textView1), R.id.textView1));
        pick(action);
    }

    private static List<String> rows() {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDirs);
        List<String> labels = new ArrayList<>();
        // Each row view is built from the adapter, so rows can be read even when the list has laid
        // out no children.
        for (int i = 0; i < list.getCount(); i++) labels.add(text(list.getAdapter().getView(i, null, list), R.id.textView1));
        return labels;
    }

    private static void pick(String label) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDirs);
        int row = rows().indexOf(label);
        if (row < 0) fail(label + " not in " + rows());
        // Clicks the row at the label's position, passing the position as its id too.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private static void enter(String name, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(name);
        // The button is rlCreate in the create dialog and rlRename in the rename dialog.
        dialog.findViewById(button).performClick();
        idle();
    }

    @Test
    public void createsFoldersFromTheButtonsAndRefusesBlankAndTakenNames() {
        // No video folder exists, so the video tab shows its add-folder button.
        new File(root, "Images1769/Pictures").mkdirs(); // and no Videos folder
        openVault();
        tab(PICTURES).findViewById(R.id.fab).performClick();
        // A name of only a space counts as blank.
        enter(" ", R.id.rlCreate);
        assertEquals("Please Enter Some Name", ShadowToast.getTextOfLatestToast());
        enter("trip", R.id.rlCreate);
        // "trip" is stored with a capital first letter, as "Trip".
        assertTrue(new File(root, "Images1769/Trip").isDirectory());
        assertTrue(tiles(PICTURES).contains("Trip (0)"));
        tab(PICTURES).findViewById(R.id.fab).performClick();
        enter("trip", R.id.rlCreate);
        // The same name again is refused. The video tab below words this toast differently.
        assertEquals("Error!! Folder already exists.", ShadowToast.getTextOfLatestToast());

        View addButton = tab(VIDEOS).findViewById(R.id.btnAddFolder1);
        assertEquals(View.VISIBLE, addButton.getVisibility());
        addButton.performClick();
        enter("", R.id.rlCreate);
        assertEquals("Please Enter Folder Name", ShadowToast.getTextOfLatestToast());
        enter("clips", R.id.rlCreate);
        assertTrue(new File(root, "Videos1769/Clips").isDirectory());
        assertEquals(asList("Clips (0)"), tiles(VIDEOS));
        // Once a video folder exists, the add-folder button hides.
        assertEquals(View.GONE, addButton.getVisibility());
        tab(VIDEOS).findViewById(R.id.fab).performClick();
        // "Clips" clashes with the existing folder of that name.
        enter("Clips", R.id.rlCreate);
        assertEquals("Error!! Directory already exists.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamesTheDefaultFoldersOfBothTabs() throws IOException {
        hide("Images1769/Pictures", "a.jpg", sdcard);
        hide("Videos1769/Videos", "v.mp4", sdcard);
        openVault();
        act(PICTURES, "Pictures (1)", "Rename");
        enter("Family", R.id.rlRename);
        assertTrue(new File(root, "Images1769/Family/a.jpg").exists());
        // Rename moves the folder and its files; the old folder is gone.
        assertFalse(new File(root, "Images1769/Pictures").exists());
        assertEquals(asList("Family (1)"), tiles(PICTURES));

        act(VIDEOS, "Videos (1)", "Rename");
        // The rename dialog starts with the folder's current name.
        assertEquals("Videos", text(ShadowDialog.getLatestDialog().findViewById(R.id.editText1), R.id.editText1));
        enter("Clips", R.id.rlRename);
        assertTrue(new File(root, "Videos1769/Clips/v.mp4").exists());
        assertFalse(new File(root, "Videos1769/Videos").exists());
        assertEquals(asList("Clips (1)"), tiles(VIDEOS));
    }

    @Test
    public void renameRefusesATakenOrBlankName() {
        new File(root, "Images1769/Pictures").mkdirs();
        new File(root, "Images1769/Trip").mkdirs();
        new File(root, "Videos1769/Videos").mkdirs();
        new File(root, "Videos1769/Clips").mkdirs();
        openVault();
        act(PICTURES, "Pictures (0)", "Rename");
        enter("Trip", R.id.rlRename);
        assertEquals("already exists. choose different name", ShadowToast.getTextOfLatestToast());
        act(VIDEOS, "Videos (0)", "Rename");
        enter("Clips", R.id.rlRename);
        // Each tab has its own wording for a taken name.
        assertEquals("same name already exists. try another name", ShadowToast.getTextOfLatestToast());
        enter("", R.id.rlRename);
        assertEquals("Enter Some name first.", ShadowToast.getTextOfLatestToast());
        // A refused name leaves the rename dialog open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Neither refusal touches the folders on disk.
        assertTrue(new File(root, "Images1769/Pictures").isDirectory() && new File(root, "Videos1769/Videos").isDirectory());
    }

    @Test
    public void aRenameThatFailsKeepsTheFolderAndSaysSo() throws IOException {
        hide("Videos1769/Videos", "v.mp4", sdcard);
        openVault();
        act(VIDEOS, "Videos (1)", "Rename");
        // The slash puts the name outside a single folder, so the rename fails.
        enter("Clips 2020/21", R.id.rlRename);
        assertEquals("could not rename. try another name", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "Videos1769/Videos/v.mp4").exists());
        assertEquals(asList("Videos (1)"), tiles(VIDEOS));
    }

    @Test
    public void deletesAFolderWithItsFilesAndRecordsAfterConfirming() throws IOException {
        hide("Images1769/Pictures", "a.jpg", sdcard);
        hide("Videos1769/Videos", "v.mp4", sdcard);
        openVault();
        act(PICTURES, "Pictures (1)", "Delete");
        // rlDelete is the confirmation button, and the deletion runs only after it is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick();
        idle();
        act(VIDEOS, "Videos (1)", "Delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick();
        idle();
        assertFalse(new File(root, "Images1769/Pictures").exists() || new File(root, "Videos1769/Videos").exists());
        // getRealPath gives the text "null" once a name has no record.
        assertEquals("null", db.getRealPath("a.jpg"));
        assertEquals("null", db.getRealPath("v.mp4"));
        assertTrue(tiles(PICTURES).isEmpty() && tiles(VIDEOS).isEmpty());
        // With no video folder left, the add-folder button shows again.
        assertEquals(View.VISIBLE, tab(VIDEOS).findViewById(R.id.btnAddFolder1).getVisibility());
    }

    @Test
    public void unhidesAPictureFolderToTheOriginalPath() throws IOException {
        File camera = new File(sdcard, "DCIM");
        hide("Images1769/Trip", "a.jpg", camera);
        hide("Images1769/Trip", "b.jpg", camera);
        openVault();
        act(PICTURES, "Trip (2)", "Unhide and Restore");
        // Both targets are offered because every file came from the same folder, DCIM.
        assertEquals(asList("Original Path", "Calculator folder (internal memory)"), rows());
        pick("Original Path");
        // the vault folder's name is kept under the chosen directory
        assertTrue(new File(camera, "Trip/a.jpg").exists() && new File(camera, "Trip/b.jpg").exists());
        assertFalse(new File(root, "Images1769/Trip").exists());
        assertFalse(tiles(PICTURES).contains("Trip (2)"));
        assertEquals("Files are restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filesFromTwoFoldersGoToTheCalculatorFolder() throws IOException {
        // Files from two original folders leave no single original path.
        hide("Images1769/Trip", "a.jpg", new File(sdcard, "DCIM"));
        hide("Images1769/Trip", "b.jpg", new File(sdcard, "Download"));
        openVault();
        act(PICTURES, "Trip (2)", "Unhide and Restore");
        // Only the Calculator folder is offered.
        assertEquals(asList("Calculator folder (internal memory)"), rows());
        pick("Calculator folder (internal memory)");
        // The vault folder's name is kept under Calculator too.
        assertTrue(new File(sdcard, "Calculator/Trip/a.jpg").exists() && new File(sdcard, "Calculator/Trip/b.jpg").exists());
    }

    @Test
    public void unhidingAPictureFolderDropsItsRecordsAndScansTheFiles() throws IOException {
        File camera = new File(sdcard, "DCIM");
        hide("Images1769/Trip", "a.jpg", camera);
        openVault();
        act(PICTURES, "Trip (1)", "Unhide and Restore");
        pick("Original Path");
        assertTrue(new File(camera, "Trip/a.jpg").exists());
        assertEquals("null", db.getRealPath("a.jpg"));
        // Restored files are handed to the media scanner by their absolute paths.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(camera, "Trip/a.jpg").getAbsolutePath()));
    }

    // A deleted or restored folder leaves the grid's list on the UI thread once the task is done,
    // not under the grid meanwhile.
    @Test
    public void deleteAndRestoreChangeTheFolderListsOnlyWhenDone() throws Exception {
        hide("Images1769/Trip", "a.jpg", new File(sdcard, "DCIM"));
        hide("Videos1769/Clips", "v.mp4", sdcard);
        openVault();
        act(VIDEOS, "Clips (1)", "Delete");
        // After inBackground returns, the task's background work is done but its result is still
        // queued on the main looper.
        inBackground(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rlDelete).performClick());
        assertFalse(new File(root, "Videos1769/Clips").exists());
        // The static items list still holds the deleted folder until the main looper runs the
        // result.
        assertEquals(1, GalleryFragment.items.size());
        idle();
        assertTrue(GalleryFragment.items.isEmpty());

        act(PICTURES, "Trip (1)", "Unhide and Restore");
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDirs);
        // Row 0 is "Original Path", since the single file came from DCIM.
        inBackground(() -> list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0));
        assertTrue(new File(sdcard, "DCIM/Trip/a.jpg").exists());
        assertEquals(1, FolderFragment.items.size());
        idle();
        assertTrue(FolderFragment.items.isEmpty());
    }

    /** Starts the task that the action runs on a worker thread, and waits for its background part. */
    private static void inBackground(Runnable action) throws InterruptedException {
        // A worker thread replaces the inline executor, so the action's task runs off the test
        // thread.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        action.run();
        worker.shutdown();
        // Shutting the worker down and waiting, up to five seconds, ensures the background part
        // has finished before the test checks files.
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void unhidesAVideoFolderThroughTheExportTask() throws IOException {
        hide("Videos1769/Clips", "v.mp4", new File(sdcard, "Movies"));
        openVault();
        act(VIDEOS, "Clips (1)", "Unhide and Restore");
        assertEquals(asList("Original Path", "Calculator folder (internal memory)"), rows());
        // The video tab restores through an export task with a progress dialog.
        pick("Calculator folder (internal memory)");
        // The progress count reads done over total, one file of one.
        assertEquals("1/1", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvCount), R.id.tvCount));
        assertTrue(new File(sdcard, "Calculator/Clips/v.mp4").exists());
        assertFalse(new File(root, "Videos1769/Clips").exists());
        assertEquals("null", db.getRealPath("v.mp4"));
        assertTrue(tiles(VIDEOS).isEmpty());
        assertEquals("Files are restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyVideoFolderHasNothingToRestore() {
        openVault();
        act(VIDEOS, "Videos (0)", "Unhide and Restore");
        pick("Calculator folder (internal memory)");
        // An empty folder is refused and stays in the grid.
        assertEquals("Empty Folder! nothing to restore", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("Videos (0)"), tiles(VIDEOS));
    }

    // Its start: the viewer is the album viewer's
    @Test
    public void tappingATileOpensTheAlbumViewerWithTheFolderPath() {
        openVault();
        for (Class<?> type : asList(PICTURES, VIDEOS)) {
            // The default folder of each tab, opened by tapping its first tile.
            String name = type == PICTURES ? "Images1769/Pictures" : "Videos1769/Videos";
            GridView grid = (GridView) tab(type).findViewById(R.id.gridView1);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            idle();
            Intent viewer = shadowOf(vault).getNextStartedActivity();
            assertEquals(Rider_AlbumViewerActivity.class.getName(), viewer.getComponent().getClassName());
            // The viewer's "path" extra is the folder's full path under the vault root.
            assertEquals(new File(root, name).getPath(), viewer.getStringExtra("path"));
        }
    }
}
