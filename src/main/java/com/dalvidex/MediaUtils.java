package com.dalvidex;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@TargetApi(10)
public class MediaUtils {
    public static String mediaPath = null;

    /**
     * Converts dp to whole pixels (unit 1 is DIP), truncating the fraction: 25 dp at density 2.0
     * gives 50.
     */
    public static int dpToPx(Context context, int i) {
        return (int) TypedValue.applyDimension(1, (float) i, context.getResources().getDisplayMetrics());
    }

    private static long getFileLastModified(String str) {
        return new File(str).lastModified();
    }

    /**
     * Turns the millisecond duration into mm:ss and adds hours only when nonzero: "3725000" gives
     * "1:02:05" and "65000" gives "01:05".
     */
    public static String formatDuration(String str, MediaMetadataRetriever mediaMetadataRetriever) {
        String str2= null;
        try {
            mediaMetadataRetriever.setDataSource(str);
            try {
                Log.e("file",str);
                str2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (Exception e12) {
               Log.e("getDurationMark",e12.toString());
            }
            // A missing or empty duration counts as zero and shows "00:00". An unreadable source
            // or a non-numeric value returns "?:??".
            if(str2==null)
                str2="0";
            else if(str2.isEmpty()){
                str2="0";
            }
            int parseInt = Integer.parseInt(str2);
            parseInt /= 1000;
            int i = parseInt / 3600;
            int i2 = (parseInt % 3600) / 60;
            int i3 = parseInt % 60;
            StringBuilder stringBuilder = new StringBuilder();
            if (i > 0) {
                stringBuilder.append(i).append(":");
            }
            if (i2 < 10) {
                stringBuilder.append("0").append(i2);
            } else {
                stringBuilder.append(i2);
            }
            stringBuilder.append(":");
            if (i3 < 10) {
                stringBuilder.append("0").append(i3);
            } else {
                stringBuilder.append(i3);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            Log.e("getDurationMark",e.toString());
            return "?:??";
        }
    }

    /**
     * Expects an int id in column 0 and a file path in column 1. A null or empty cursor yields an
     * empty list.
     */
    public static List buildEntryList(Cursor cursor, MediaType mediaType) {
        List arrayList = new ArrayList();
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return arrayList;
        }
        try {
            do {
                String string = cursor.getString(1);
                arrayList.add(new MediaItem(cursor.getInt(0), string, mediaType, getFileLastModified(string), false));
            } while (cursor.moveToNext());
        } finally {
            cursor.close();
        }
        return arrayList;
    }
}
