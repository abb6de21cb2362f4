package com.lanmelio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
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

/**
 * Shows one tile per video gallery folder. The static instance lets other screens remove the
 * opened album.
 */
public class NewVideoAlbumActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static NewVideoAlbumActivity instance;
    VideoAlbumAdapter albumAdapter;
    ArrayList albums;
    String currentPath;
    GridView gridView;
    TextView headerText;
    boolean isActive;
    PowerManager powerManager;
    int selectedPosition;
    TelephonyManager telephonyManager;
    int animationDuration = 800;

    final void loadAlbums() {
        String str = "_data";
        String str2 = "bucket_id";
        String str3 = "datetaken";
        String str4 = "bucket_display_name";

        // Column names are resolved to indices once, before the loop.
        String[] strArr = new String[]{str2, str4, str3, str};
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The selection closes the WHERE clause early so the provider groups rows per bucket
        Cursor query = getContentResolver().query(uri, strArr, "1) GROUP BY 1,(2", null, "MAX(datetaken) DESC");
        if (query.moveToFirst()) {
            int columnIndex = query.getColumnIndex(str4);
            int columnIndex2 = query.getColumnIndex(str3);
            int columnIndex3 = query.getColumnIndex(str);
            int columnIndex4 = query.getColumnIndex(str2);
            do {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.getString(columnIndex3);
                long i = query.getInt(columnIndex4);
                // Rows without a bucket name are skipped. Each album is keyed by the parent
                // directory of its newest video and named after that directory.
                if (string != null && string.length() > 0) {
                    File file = new File(string3);
                    albums.add(new ImageItem(file.getParent(), false, file.getParentFile().getName(), false));
                }
            } while (query.moveToNext());
        }
        query.close();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // -1 is RESULT_OK. A result with data is passed back to this screen's caller, and then
        // this screen closes.
        if (i2 == -1 && intent != null) {
            setResult(-1, intent);
            finish();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(128);
        this.currentPath = getIntent().getStringExtra("currentPath");
        setContentView(R.layout.rider_activity_video_albums);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        instance = this;
        this.headerText = (TextView) findViewById(R.id.textView2);
        this.powerManager = (PowerManager) getSystemService("power");
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        this.gridView = (GridView) findViewById(R.id.gridView1);
        this.gridView.setOnItemClickListener(this);
        this.albums = new ArrayList();
        new AlbumLoadTask(this).execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(128);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_item);
        // The tapped position travels with the animation listener.
        loadAnimation.setAnimationListener(new AlbumOpenAnimationListener(this, i));
        view.startAnimation(loadAnimation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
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
        // Refreshes the tiles on return. The adapter queries counts while binding, so videos
        // hidden in the meantime are reflected.
        if (this.albumAdapter != null) {
            this.albumAdapter.notifyDataSetChanged();
        }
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

    /**
     * Removes by stored position, so selectedPosition must still point at the opened album and the
     * list must not have shifted since.
     */
    public void removeSelectedAlbum() {
        this.albums.remove(this.selectedPosition);
    }
}
