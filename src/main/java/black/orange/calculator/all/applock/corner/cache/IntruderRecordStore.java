/*
 * Stores and lists intruder photo records in SQLite, keyed by the photo's file path. saveRecord
 * writes or replaces a row, removeRecord deletes one by path, and getRecords reads every row into
 * IntruderInfo objects sorted by time.
 */
package black.orange.calculator.all.applock.corner.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.gallery.IntruderInfo;

/**
 * One row per intruder photo: its path, the time it was taken and the app it was taken for (null
 * when unknown).
 */
public class IntruderRecordStore extends SQLiteOpenHelper {
    private static String databaseName = "intruders";
    private static String tableName = "intruder";

    public IntruderRecordStore(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // path is the primary key, so each file has one row; time and appName carry no NOT NULL
        // and may be null.
        db.execSQL("create table " + tableName + " (path text primary key, time text, appName text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Two photos in the same second share a path; the later one replaces the row.
    public void saveRecord(String path, String time, String appName) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("time", time);
        values.put("appName", appName);
        // CONFLICT_REPLACE removes the row with the same path and inserts the new one, so time and
        // appName both take the new values.
        getWritableDatabase().insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeRecord(String path) {
        getWritableDatabase().delete(tableName, "path = ?", new String[]{path});
    }

    // Newest first: the times are "yyyy-MM-dd HH:mm:ss", which sort as text.
    public ArrayList<IntruderInfo> getRecords() {
        ArrayList<IntruderInfo> records = new ArrayList<IntruderInfo>();
        // There is no selection, so every row is returned; the column order path, time, appName
        // matches the getString indexes 0 to 2 below.
        Cursor cursor = getReadableDatabase().query(tableName, new String[]{"path", "time", "appName"},
                null, null, null, null, "time desc");
        while (cursor.moveToNext()) {
            records.add(new IntruderInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        // The cursor is closed once the list is filled; every call returns a new list.
        cursor.close();
        return records;
    }
}
