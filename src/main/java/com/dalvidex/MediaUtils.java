/*
 * Static media helpers: converting dp to pixels, formatting a video's length as clock text, and
 * turning a MediaStore cursor into MediaItem entries. formatDuration reads the length through a
 * MediaMetadataRetriever the caller supplies. buildEntryList reads each row's id and path and
 * stamps each entry with its file's last-modified time.
 */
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
     * Converts dp to whole pixels, truncating the fraction: 25 dp at density 2.0
     * gives 50.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * File.lastModified returns 0 for a missing or unreadable file, so such entries carry time 0.
     */
    private static long getFileLastModified(String path) {
        return new File(path).lastModified();
    }

    /**
     * Returns mm:ss, with hours in front only when there are any, and hours are not zero-padded:
     * 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as 1:02:05, while 65000 ms gives
     * 01:05. Any failure while setting the source or parsing gives ?:??.
     */
    public static String formatDuration(String path, MediaMetadataRetriever mediaMetadataRetriever) {
        String duration= null;
        try {
            mediaMetadataRetriever.setDataSource(path);
            try {
                Log.e("file",path);
                duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (Exception e) {
               Log.e("getDurationMark",e.toString());
            }
            // A missing or empty duration counts as zero, giving 00:00 instead of a parse failure.
            if(duration==null)
                duration="0";
            else if(duration.isEmpty()){
                duration="0";
            }
            int totalSeconds = Integer.parseInt(duration);
            // Integer division drops the milliseconds, so 1999 ms counts as 1 s.
            totalSeconds /= 1000;
            int hours = totalSeconds / 3600;
            int minutes = (totalSeconds % 3600) / 60;
            int seconds = totalSeconds % 60;
            StringBuilder stringBuilder = new StringBuilder();
            if (hours > 0) {
                stringBuilder.append(hours).append(":");
            }
            if (minutes < 10) {
                stringBuilder.append("0").append(minutes);
            } else {
                stringBuilder.append(minutes);
            }
            stringBuilder.append(":");
            if (seconds < 10) {
                stringBuilder.append("0").append(seconds);
            } else {
                stringBuilder.append(seconds);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            Log.e("getDurationMark",e.toString());
            return "?:??";
        }
    }

    public static List buildEntryList(Cursor cursor, MediaType mediaType) {
        List items = new ArrayList();
        // A null or empty cursor yields an empty list. A non-null cursor is closed on every path,
        // also when reading a row throws.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return items;
        }
        try {
            do {
                // Column 1 is read as the file path and column 0 as the id, so the caller's
                // projection must list them in that order.
                String path = cursor.getString(1);
                items.add(new MediaItem(cursor.getInt(0), path, mediaType, getFileLastModified(path), false));
            } while (cursor.moveToNext());
        } finally {
            cursor.close();
        }
        return items;
    }
}
