/*
 * Gives tests a content provider under the media authority, backed by an in-memory SQLite database
 * with one table for pictures and one for videos. A test calls register() to install it and empty
 * the cursor list. It then calls add(), which writes a real file under external storage and
 * inserts that file's row through the content resolver, so the row lands in insert() here. Each
 * inserted row is stamped with an increasing datetaken. query() records every cursor it returns in
 * the shared static list, so a test can inspect those cursors afterwards.
 */
package black.orange.calculator.all.applock.corner;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's media store, which Robolectric lacks: picture and video rows a test adds, each with a
 * real file behind it, in SQLite tables queried as the old MediaProvider did (a selection can close
 * its WHERE early). It also answers the scan the platform asks for when a capture intent names a
 * file:// output, with the file's own URI.
 */
public class PhoneGallery extends ContentProvider {
    public static final Uri PICTURES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private SQLiteDatabase db;
    /**
     * Counter behind datetaken; it starts at 0 for each provider instance, so the first row gets
     * 1, the next 2, and so on.
     */
    private long taken;
    // every cursor handed out since register()
    public static final List<Cursor> cursors = new ArrayList<Cursor>();

    public static void register() {
        cursors.clear();
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
    }

    public static File file(String folder, String name) {
        return new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
    }

    // Writes <external storage>/folder/name and its row (bucket: the folder's name); each is newer
    // than the one before.
    public static Uri add(Uri store, String folder, String name) throws IOException {
        File f = file(folder, name);
        f.getParentFile().mkdirs();
        // The file holds its own name as bytes, so it is never empty.
        Files.write(f.toPath(), name.getBytes());
        ContentValues row = new ContentValues();
        row.put("_data", f.getPath());
        // Hash of the parent path string, so every file in one folder shares one bucket_id.
        row.put("bucket_id", f.getParent().hashCode());
        row.put("bucket_display_name", f.getParentFile().getName());
        return RuntimeEnvironment.getApplication().getContentResolver().insert(store, row);
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override public boolean onCreate() {
        // create(null) makes an in-memory database, so rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, datetaken INTEGER, mime_type TEXT)");
        }
        return true;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        // Overwrites any datetaken the caller put.
        values.put("datetaken", ++taken);
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        // A row URI such as .../images/media/7 has four segments; its selection and args are
        // replaced by a match on its last segment, the id.
        if (uri.getPathSegments().size() > 3) { // one row's URI: its callers give no selection
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        Cursor rows = builder.query(db, projection, selection, args, null, null, order);
        cursors.add(rows);
        return rows;
    }

    @Override public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }

    @Override public String getType(Uri uri) { return null; }
    /**
     * Deleting and updating change nothing and report 0 rows.
     */
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
