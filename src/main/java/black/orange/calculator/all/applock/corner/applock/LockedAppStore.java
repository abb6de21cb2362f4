/*
 * Keeps a lock flag and an excluded flag for each package in a small SQLite table keyed by package
 * name, so a package has at most one row. setLockState and addExcludedPackage each write in two
 * steps: they either update the existing row or insert a new one. The two readers build a new list
 * on every call, filtered by state = 1 or excluded = 1. The two flags are independent, so a row
 * can be both locked and excluded, and removePackage drops both at once.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps one lock state per package: 1 locked, 0 unlocked.
 */
public class LockedAppStore extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper gets this file name with version 1, so onCreate runs only when the database
     * does not exist yet.
     */
    private static String databaseName = "lockedapps";
    private static String tableName = "apps";

    public LockedAppStore(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making packageName the primary key keeps one row per package; because excluded defaults
        // to 0, rows that setLockState inserts start out not excluded.
        db.execSQL("create table " + tableName + " (packageName text primary key, state integer not null, excluded integer not null default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setLockState(String packageName, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        // This is an upsert: it updates first and inserts only when no row matched, because update
        // returns the number of affected rows. packageName joins the values only for the insert.
        // Example: setLockState("x", 1) on a new package inserts (x, 1, 0), and a later
        // setLockState("x", 0) turns that row into (x, 0, 0).
        if (getWritableDatabase().update(tableName, values, "packageName = ?", new String[]{packageName}) == 0) {
            values.put("packageName", packageName);
            getWritableDatabase().insert(tableName, null, values);
        }
    }

    // a fresh list of the locked packages, which the service then edits as its live set
    public ArrayList<String> getLockedPackages() {
        ArrayList<String> packages = new ArrayList<String>();
        // Only packageName is selected, so column 0 is read for each row; the cursor is closed
        // before the list is returned.
        Cursor cursor = getReadableDatabase().rawQuery("select packageName from " + tableName + " where state = ?", new String[]{"1"});
        while (cursor.moveToNext()) {
            packages.add(cursor.getString(0));
        }
        cursor.close();
        return packages;
    }

    // the packages the app list leaves out
    public ArrayList<String> getExcludedPackages() {
        ArrayList<String> packages = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().rawQuery("select packageName from " + tableName + " where excluded = ?", new String[]{"1"});
        while (cursor.moveToNext()) {
            packages.add(cursor.getString(0));
        }
        cursor.close();
        return packages;
    }

    /**
     * Deleting the whole row clears the lock state and the excluded flag together.
     */
    public void removePackage(String packageName) {
        getWritableDatabase().delete(tableName, "packageName = ?", new String[]{packageName});
    }

    // Marks a package that the app list leaves out; a state it already has (e.g. the uninstall
    // protection's lock on the installer) stays.
    public void addExcludedPackage(String packageName, int state) {
        ContentValues values = new ContentValues();
        values.put("packageName", packageName);
        values.put("state", state);
        values.put("excluded", 1);
        // CONFLICT_IGNORE inserts (packageName, state, 1) only when no row exists for the package;
        // an existing row, including its state, is left untouched.
        getWritableDatabase().insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        values.clear();
        values.put("excluded", 1);
        // An existing row skipped by the ignored insert gets its excluded flag set here; a row the
        // insert just created is rewritten with the same 1. Example: a row (x, 1, 0) followed by
        // addExcludedPackage("x", 0) ends as (x, 1, 1).
        getWritableDatabase().update(tableName, values, "packageName = ?", new String[]{packageName});
    }
}
