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
    VideoImageAdapter adapter;
    String currentPath;
    MediaPathDatabase mediaDatabase;
    ArrayList items;
    PowerManager powerManager;
    boolean selectionMode;
    TelephonyManager telephonyManager;
    GridView gridView = null;


    /**
     * Rows come newest first. Column 1 of the full projection is taken as the file path. On any
     * exception it returns the rows read so far.
     */
    ArrayList queryVideos(String str) {
        ArrayList arrayList = new ArrayList();
        Cursor query = null;
        try {
            query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ?", new String[]{str}, "datetaken DESC");
            if (query.getCount() > 0) {
                query.moveToFirst();
                do {
                    str = query.getString(1);
                    arrayList.add(new ImageItem(str, true, new File(str).getName(), true));
                } while (query.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return arrayList;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 128 keeps the screen on while this screen is open. onDestroy clears it again.
        getWindow().addFlags(128);
        this.currentPath = getIntent().getStringExtra("currentPath");
        setContentView(R.layout.rider_activity_video_images);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.mediaDatabase = new MediaPathDatabase(getApplicationContext());
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        this.powerManager = (PowerManager) getSystemService("power");
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        this.gridView = (GridView) findViewById(R.id.gridview);
        String stringExtra = getIntent().getStringExtra("albumName");
        getSupportActionBar().setTitle(stringExtra);
        // The album name from the intent is both the title and the bucket filter for the query.
        new LoadVideosTask(this, stringExtra).execute(new Void[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_video_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(128);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is the platform home/up item id.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        } else if (menuItem.getItemId() == R.id.item_selectall && this.adapter != null) {
            this.adapter.toggleSelectAll();
        } else if (menuItem.getItemId() == R.id.item_lock && this.adapter != null) {
            ArrayList selectedItems = this.adapter.getSelectedItems();
            if (selectedItems.isEmpty()) {
                Toast.makeText(this, "must select atleast One Video", Toast.LENGTH_LONG).show();
            } else {
                // Hides the selected videos into currentPath. VideoHideCallback then updates this
                // screen.
                new VideoMoveTask(this, selectedItems, this.currentPath, this.mediaDatabase, new VideoHideCallback(this)).execute(new Void[0]);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        try {
            if (this.telephonyManager != null) {
                // The lock check runs 500 ms after pausing, on the Timer's own thread. Scheduling
                // errors are ignored so the pause still completes.
                new Timer().schedule(new SecurityCheckTask(this), 500);
            }
        } catch (Exception e) {
        }
        overridePendingTransition(0, R.anim.exit);
        super.onPause();
    }

    @Override
    protected void onResume() {
        overridePendingTransition(R.anim.activitychange, 17432577);
        super.onResume();
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }
}
