package com.dalvidex;

import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The device's picture albums, to pick pictures from for the vault.
 */
public class NewImageAlbumActivity extends AppCompatActivity {
    // TODO [G]
    static NewImageAlbumActivity instance;
    ArrayList albums;
    AlbumAdapter albumAdapter;
    GridView gridView;
    TextView statusText;
    String currentPath;
    int selectedPosition;
    int requestCode;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    void fetchAlbums() {
    }

    void removeSelectedAlbum() {
    }
}
