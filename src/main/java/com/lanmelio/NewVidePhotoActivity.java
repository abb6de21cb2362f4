/*
 * Shows the videos of one gallery album in a grid where the user picks videos to hide. onCreate
 * reads the album name and a path from the intent and starts LoadVideosTask, which fills items and
 * adapter through queryVideos. The menu either toggles select-all or passes the selected
 * ImageItems, that path and a MediaPathDatabase to VideoMoveTask, whose outcome arrives in
 * VideoHideCallback. Each pause schedules SecurityCheckTask half a second later to decide whether
 * the hidden screens must close.
 */
package com.lanmelio;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;
import com.galsania.processes.VideoMoveTask;
import com.dalvidex.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class NewVidePhotoActivity extends AppCompatActivity {
    /**
     * Stays null until LoadVideosTask finds at least one video, which is why the menu actions
     * check it first.
     */
    VideoImageAdapter adapter;
    String currentPath;
    MediaPathDatabase mediaDatabase;
    ArrayList items;
    PowerManager powerManager;
    boolean selectionMode;
    TelephonyManager telephonyManager;
    GridView gridView = null;


    /**
     * Runs on LoadVideosTask's background thread and returns the videos newest first by datetaken.
     * Exceptions are caught and the cursor is closed in finally, so a failed query gives an empty
     * list, not an error. A null cursor makes getCount throw, which ends the same way. With the
     * full projection, column 1 is taken as the file path.
     */
    ArrayList queryVideos(String bucketName) {
        ArrayList videos = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ?", new String[]{bucketName}, "datetaken DESC");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(1);
                    videos.add(new ImageItem(path, true, new File(path).getName(), true));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the screen on while this screen is open. onDestroy clears it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Passed unchanged to VideoMoveTask when the user hides the selection.
        this.currentPath = getIntent().getStringExtra("currentPath");
        setContentView(R.layout.rider_activity_video_images);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.mediaDatabase = new MediaPathDatabase(getApplicationContext());
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        this.gridView = (GridView) findViewById(R.id.gridview);
        String albumName = getIntent().getStringExtra("albumName");
        getSupportActionBar().setTitle(albumName);
        // The grid stays empty until the task's onPostExecute runs on the UI thread.
        new LoadVideosTask(this, albumName).execute(new Void[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_video_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (menuItem.getItemId() == R.id.item_selectall && this.adapter != null) {
            this.adapter.toggleSelectAll();
        } else if (menuItem.getItemId() == R.id.item_lock && this.adapter != null) {
            // An empty selection stops here with a toast, so VideoMoveTask only ever starts with
            // at least one video.
            ArrayList selectedItems = this.adapter.getSelectedItems();
            if (selectedItems.isEmpty()) {
                Toast.makeText(this, "must select atleast One Video", Toast.LENGTH_LONG).show();
            } else {
                new VideoMoveTask(this, selectedItems, this.currentPath, this.mediaDatabase, new VideoHideCallback(this)).execute(new Void[0]);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        try {
            if (this.telephonyManager != null) {
                // SecurityCheckTask runs 500 ms after the pause on the Timer's own thread, not the
                // UI thread. Any exception while scheduling it is ignored so the pause still
                // completes.
                new Timer().schedule(new SecurityCheckTask(this), 500);
            }
        } catch (Exception e) {
        }
        // Replaces the default animation when this screen is paused.
        overridePendingTransition(0, R.anim.exit);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Sets the transition animation played when this screen comes back to the front.
        overridePendingTransition(R.anim.activitychange, android.R.anim.fade_out);
        super.onResume();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(view, name, context, attrs);
    }
}
