/*
 * Handles the outcome of moving the photo screen's selected images into hiding. Failure only shows
 * a toast. Success removes the moved sources from the activity's image list, clears the adapter's
 * selection and hands the targets to the album viewer's static instance. Once no images remain, it
 * also drops the album from the album list and closes the screen.
 */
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
    public void onMoveFailed(String msg) {
        Toast.makeText(this.activity.getApplicationContext(), "Error hiding files", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMoveSucceeded(ArrayList sources, ArrayList targets) {
        this.activity.images.removeAll(sources);
        this.activity.imageAdapter.clearSelection();
        Rider_AlbumViewerActivity.instance.addHiddenItems(targets);
        Toast.makeText(this.activity.getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
        if (this.activity.images.size() < 1) {
            NewImageAlbumActivity.instance.removeSelectedAlbum();
            this.activity.finish();
        }
    }
}
