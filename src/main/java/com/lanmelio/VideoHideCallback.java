package com.lanmelio;

import android.widget.Toast;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import com.ixleza.MoveCallback;

import java.util.ArrayList;

class VideoHideCallback implements MoveCallback {
    final NewVidePhotoActivity activity;

    VideoHideCallback(NewVidePhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public void onMoveFailed(String msg) {
        Toast.makeText(this.activity.getApplicationContext(), "Error hiding videos,try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMoveSucceeded(ArrayList sources, ArrayList targets) {
        // items is the list the adapter holds, so the notifyDataSetChanged inside deselectAll also
        // redraws the removals.
        this.activity.items.removeAll(sources);
        this.activity.adapter.deselectAll();
        Rider_AlbumViewerActivity.instance.addHiddenItems(targets);
        CalcUtils.showToast(this.activity.getApplicationContext(), "Success");
        // An emptied album is removed from the album screen, and this screen closes.
        if (this.activity.items.size() < 1) {
            NewVideoAlbumActivity.instance.removeSelectedAlbum();
            this.activity.finish();
        }
    }
}
