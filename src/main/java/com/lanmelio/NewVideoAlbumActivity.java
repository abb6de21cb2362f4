/*
 * Lists the gallery's video albums in a grid and opens one on tap. onCreate publishes this screen
 * in the static instance, which SecurityCheckTask uses to close it and VideoHideCallback uses to
 * drop an album, and starts AlbumLoadTask. loadAlbums fills albums with one ImageItem per bucket
 * from a grouped MediaStore query. A tap plays a scale animation whose listener receives the
 * tapped position. A result that comes back with data is forwarded to this screen's caller, and
 * pausing schedules AppLockCheckTask half a second later.
 */
package com.lanmelio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import com.dalvidex.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class NewVideoAlbumActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static NewVideoAlbumActivity instance;
    VideoAlbumAdapter albumAdapter;
    ArrayList albums;
    String currentPath;
    GridView gridView;
    TextView headerText;
    boolean isActive;
    PowerManager powerManager;
    /**
     * Index into albums that removeSelectedAlbum removes.
     */
    int selectedPosition;
    TelephonyManager telephonyManager;
    int requestCode = 800;

    /**
     * Appends to albums, so it must run after onCreate has created that list. Rows whose bucket
     * name is null or empty are skipped.
     */
    final void loadAlbums() {
        String dataColumn = "_data";
        String bucketIdColumn = "bucket_id";
        String dateTakenColumn = "datetaken";
        String bucketNameColumn = "bucket_display_name";

        // bucket_id and bucket_display_name come first and second, which is what GROUP BY 1,(2
        // refers to by position, so each returned row stands for one bucket.
        String[] projection = new String[]{bucketIdColumn, bucketNameColumn, dateTakenColumn, dataColumn};
        // The selection closes the WHERE clause early so the provider groups rows per bucket
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "1) GROUP BY 1,(2", null, "MAX(datetaken) DESC");
        // Ordering by MAX(datetaken) DESC puts the album with the newest video first. An empty
        // result leaves albums unchanged, and the cursor is still closed.
        if (cursor.moveToFirst()) {
            int bucketNameIndex = cursor.getColumnIndex(bucketNameColumn);
            int dateTakenIndex = cursor.getColumnIndex(dateTakenColumn);
            int dataIndex = cursor.getColumnIndex(dataColumn);
            int bucketIdIndex = cursor.getColumnIndex(bucketIdColumn);
            do {
                String bucketName = cursor.getString(bucketNameIndex);
                String dateTaken = cursor.getString(dateTakenIndex);
                String path = cursor.getString(dataIndex);
                long bucketId = cursor.getInt(bucketIdIndex);
                if (bucketName != null && bucketName.length() > 0) {
                    File file = new File(path);
                    // Stores the file's parent folder path and that folder's own name, not the
                    // bucket name read above. VideoAlbumAdapter later queries videos by the item's
                    // name.
                    albums.add(new ImageItem(file.getParent(), false, file.getParentFile().getName(), false));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with data is passed back to this screen's caller, and then this screen closes.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.currentPath = getIntent().getStringExtra("currentPath");
        setContentView(R.layout.rider_activity_video_albums);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set before loading starts, so the callbacks and timer task that reach this screen
        // through the static field find it.
        instance = this;
        this.headerText = (TextView) findViewById(R.id.textView2);
        this.powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        this.gridView = (GridView) findViewById(R.id.gridView1);
        this.gridView.setOnItemClickListener(this);
        this.albums = new ArrayList();
        new AlbumLoadTask(this).execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_item);
        // The tapped position goes to AlbumOpenAnimationListener, which reacts to this animation
        // rather than to the click itself.
        animation.setAnimationListener(new AlbumOpenAnimationListener(this, position));
        view.startAnimation(animation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        if (this.telephonyManager != null) {
            new Timer().schedule(new AppLockCheckTask(this), 500);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Redraws the tiles on return, so getView queries each album's count and thumbnail again,
        // for example after some of its videos were hidden.
        if (this.albumAdapter != null) {
            this.albumAdapter.notifyDataSetChanged();
        }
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

    /**
     * Only changes the list, and the grid shows the change at the next notifyDataSetChanged, as in
     * onResume. An index outside the list throws IndexOutOfBoundsException.
     */
    public void removeSelectedAlbum() {
        this.albums.remove(this.selectedPosition);
    }
}
