package com.lanmelio;

import android.widget.Toast;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import com.ixleza.MoveCallback;

import java.util.ArrayList;

class VideoHideCallback implements MoveCallback {
    final NewVidePhotoActivity activity;

    VideoHideCallback(NewVidePhotoActivity VidePhotoActivity) {
        this.activity = VidePhotoActivity;
    }

    @Override
    public void onMoveFailed(String str) {
        Toast.makeText(this.activity.getApplicationContext(), "Error hiding videos,try again", 1).show();
    }

    @Override
    public void onMoveSucceeded(ArrayList arrayList, ArrayList arrayList2) {
        // items is the list the adapter holds, so the notifyDataSetChanged inside deselectAll also
        // redraws the removals.
        this.activity.items.removeAll(arrayList);
        this.activity.adapter.deselectAll();
        Rider_AlbumViewerActivity.instance.addHiddenItems(arrayList2);
        CalcUtils.showToast(this.activity.getApplicationContext(), "Success");
        // An emptied album is removed from the album screen, and this screen closes.
        if (this.activity.items.size() < 1) {
            NewVideoAlbumActivity.instance.removeSelectedAlbum();
            this.activity.finish();
        }
    }
}
