package com.dalvidex;

import android.widget.Toast;

import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import com.ixleza.MoveCallback;

import java.util.ArrayList;

class PhotoHideCallback implements MoveCallback {
    final NewImagePhotoActivity activity;

    PhotoHideCallback(NewImagePhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public void onMoveFailed(String str) {
        Toast.makeText(this.activity.getApplicationContext(), "Error hiding files", 1).show();
    }

    @Override
    public void onMoveSucceeded(ArrayList arrayList, ArrayList arrayList2) {
        this.activity.images.removeAll(arrayList);
        this.activity.imageAdapter.clearSelection();
        Rider_AlbumViewerActivity.instance.addHiddenItems(arrayList2);
        Toast.makeText(this.activity.getApplicationContext(), "Success", 1).show();
        // Once the album has no photos left, it is removed from the album list and this screen
        // closes.
        if (this.activity.images.size() < 1) {
            NewImageAlbumActivity.instance.removeSelectedAlbum();
            this.activity.finish();
        }
    }
}
