/*
 * Lists the device's picture albums from MediaStore in a grid and opens a picker for the album the
 * user taps, passing any OK result back to this activity's own caller. onCreate wires up the views
 * and system services and starts AlbumLoadTask; fetchAlbums builds the album list from MediaStore.
 * A tap starts a scale animation whose listener, given the tapped position, carries the work on.
 * removeSelectedAlbum drops the entry at selectedPosition from the shared list. onPause schedules
 * AlbumLockCheckTask on a timer.
 */
package com.dalvidex;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

/**
 * The device's picture albums, to pick pictures from for the vault. A tapped album opens its
 * pictures; an album that hiding emptied leaves the list.
 */
public class NewImageAlbumActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    static NewImageAlbumActivity instance;
    /**
     * An untyped list of ImageItem objects, one per bucket name; onCreate creates it before the
     * load task starts.
     */
    ArrayList albums;
    AlbumAdapter albumAdapter;
    GridView gridView;
    TextView statusText;
    String currentPath;
    /**
     * This is the index that removeSelectedAlbum removes, so it must point inside albums when that
     * method is called.
     */
    int selectedPosition;
    int requestCode;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    // One album per bucket name, the bucket of the newest picture first; AlbumAdapter counts the
    // pictures of each by that name.
    void fetchAlbums() {
        // Rows come sorted by datetaken descending, so the first row seen for each bucket is its
        // newest picture, and that picture sets the album's folder.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_display_name", "_data"}, null, null, "datetaken DESC");
        ArrayList<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            // Rows with a null or empty bucket name are skipped, and names records the buckets
            // already added so each appears once. Example: rows for Camera, Screenshots and Camera
            // give two albums.
            if (name != null && name.length() > 0 && !names.contains(name)) {
                names.add(name);
                // The album path is the parent directory of the file of the bucket's newest
                // picture; the two false flags are passed to ImageItem as they stand.
                albums.add(new ImageItem(new File(cursor.getString(1)).getParent(), false, name, false));
            }
        }
        cursor.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while this activity exists; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        currentPath = getIntent().getStringExtra("currentPath");
        setContentView(R.layout.rider_activity_video_albums);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        instance = this;
        statusText = (TextView) findViewById(R.id.textView2);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setOnItemClickListener(this);
        // fetchAlbums adds to this list, so the list must exist before the load task is started.
        albums = new ArrayList();
        new AlbumLoadTask(this).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_item);
        // The tap does nothing more here; the listener, which is given the position, acts on the
        // animation's callbacks.
        animation.setAnimationListener(new ItemClickAnimationListener(this, position));
        view.startAnimation(animation);
    }

    // A picker that answers RESULT_OK with data hands it on to the album viewer.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // finish closes the album list as well, so the picked data goes straight back to this
            // activity's caller; a cancel leaves the list open.
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow behaves the same as Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Counts are queried while binding, so the tiles show what hiding left.
    @Override
    protected void onResume() {
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (telephonyManager != null) {
            // AlbumLockCheckTask runs on a Timer thread 500 ms after the activity pauses, and only
            // when the telephony service was obtained in onCreate.
            new Timer().schedule(new AlbumLockCheckTask(this), 500);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    void removeSelectedAlbum() {
        // The int argument picks ArrayList.remove(int), which removes by index rather than by
        // object.
        albums.remove(selectedPosition);
    }
}
