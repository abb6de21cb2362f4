/*
 * Checks under Robolectric that MediaPathDatabase keeps one folder per file name. The first saved
 * folder for a name wins, getRealPath gives the literal string "null" for an unknown name rather
 * than a null reference, and deleteFile makes the name unknown again.
 */
package black.orange.calculator.all.applock.corner.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The original folder of a hidden file is kept, returned and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MediaPathDatabaseTest {
    @Test
    public void keepsReturnsAndDeletesOriginalFolder() {
        MediaPathDatabase db = new MediaPathDatabase(RuntimeEnvironment.getApplication());
        assertEquals("null", db.getRealPath("a.jpg"));
        db.saveFile("a.jpg", "/sdcard/DCIM");
        db.saveFile("a.jpg", "/sdcard/Other"); // the name is taken: ignored
        assertEquals("/sdcard/DCIM", db.getRealPath("a.jpg"));
        db.deleteFile("a.jpg");
        assertEquals("null", db.getRealPath("a.jpg"));
    }
}
