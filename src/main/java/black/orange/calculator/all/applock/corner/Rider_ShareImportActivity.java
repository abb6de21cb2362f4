/*
 * Turns a share intent into a list of file paths, creates the vault folders, and hands the paths
 * to a hiding task chosen by the shared MIME type. A multiple-item share supplies a list of stream
 * Uris and a single share supplies one. pathOf resolves each Uri to a filesystem path before the
 * task starts, and the callbacks handed this activity receive the tasks' results.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import black.orange.calculator.all.applock.corner.applock.LockDialogs;

import com.galsania.processes.HideFilesTask;
import com.galsania.processes.MoveFilesTask;

import java.util.ArrayList;

/**
 * Takes pictures and videos shared from other apps into the vault's InstaSave folders. It shows
 * only the tasks' progress dialog and closes when they report.
 */
public class Rider_ShareImportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            // For ACTION_SEND_MULTIPLE the extra's own list replaces the empty one.
            uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        } else {
            uris.add((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        ArrayList<String> paths = new ArrayList<String>();
        for (Uri uri : uris) {
            paths.add(pathOf(uri));
        }
        // the tasks write into InstaSave but do not create it
        LockDialogs.createLockerFolders(this);
        // Hidden as the gallery pickers hide: the originals are deleted and their folder recorded,
        // so "locked" (and moved=true) holds and unhiding puts them back.
        if (intent.getType().startsWith("video/")) {
            new MoveFilesTask(this, paths, new HideVideosCallback(this), true).execute();
        } else {
            new HideFilesTask(this, paths, new HidePhotosCallback(this), true).execute();
        }
    }

    // A file:// stream is its path; a media store row (content://) names its file in _data.
    private String pathOf(Uri uri) {
        String path = uri.getPath();
        // Only the DATA column is requested, so column index 0 is that column.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
