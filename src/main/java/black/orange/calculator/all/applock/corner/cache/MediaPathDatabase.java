/*
 * Keeps one SQLite table that maps a file name to a real path, so callers can store, look up and
 * remove the path recorded for a name. Each method opens the database on demand through
 * getWritableDatabase or getReadableDatabase, and every statement is built from the static table
 * and column names.
 */
package black.orange.calculator.all.applock.corner.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class MediaPathDatabase extends SQLiteOpenHelper {
    private static String databaseName="databasepath";
    private static String tableName="media";
    private static String fileNameColumn="fileName";
    private static String realPathColumn="realPath";
    Context context;

    public MediaPathDatabase(Context context) {
        super(context, databaseName, null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // fileName is unique, so a second saveFile call with an existing name fails inside insert
        // and keeps the first path.
        db.execSQL("create table "+tableName+" (id integer primary key,"+fileNameColumn+" text not null unique,"+realPathColumn+" text not null)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored mapping before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    public boolean deleteFile(String fileName){
        final SQLiteDatabase db=this.getWritableDatabase();
        String select=fileNameColumn+"=?";
        String[] selectArgs=new String[]{fileName};
        db.delete(tableName,select,selectArgs);
        // Returns true however many rows were deleted, including zero.
        return true;

    }
    public boolean saveFile(String fileName,String realPath){
        final SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(fileNameColumn,fileName);
        contentValues.put(realPathColumn,realPath);
        db.insert(tableName,null,contentValues);
        // The result of insert is ignored, so true comes back even when the row was not added.
        return true;

    }
    public ArrayList getFileNamesByTag(String tag){
        ArrayList result=new ArrayList<>();
        final SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+tableName+" where tag = ?",new String[]{tag});
        cursor.moveToFirst();
        // Walks from the first row until past the last, adding each row's fileName; with no rows
        // the list stays empty.
        while (!cursor.isAfterLast()){
            result.add(cursor.getString(cursor.getColumnIndex(fileNameColumn)));
            cursor.moveToNext();
        }
        return result;
    }
    public String getRealPath(String fileName){
        // the text "null" is returned when no row matches
        String result="null";
        Cursor cursor;
        final SQLiteDatabase db=this.getReadableDatabase();
        cursor=db.rawQuery("select "+realPathColumn+" from "+tableName+" where "+fileNameColumn+" = ?",new String[]{fileName});
        cursor.moveToFirst();
        try{
            // With no match the cursor has no row, so getString throws
            // CursorIndexOutOfBoundsException and the catch keeps the default; because names are
            // unique, at most one row is returned.
            result=cursor.getString(0);
        }catch (CursorIndexOutOfBoundsException e){

        }finally {
            // Closing in finally releases the cursor whether or not a row was read.
            cursor.close();
        }
        return result;
    }
}
