package com.dalvidex;

import android.os.AsyncTask;

import black.orange.calculator.all.applock.corner.R;

import java.util.ArrayList;

class LoadPhotosTask extends AsyncTask {
    final NewImagePhotoActivity activity;
    private final String albumName;

    LoadPhotosTask(NewImagePhotoActivity photoActivity, String str) {
        this.activity = photoActivity;
        this.albumName = str;
    }

    protected ArrayList loadPhotos(Void... voidArr) {
        return this.activity.queryAlbumImages(this.albumName);
    }

    /**
     * Runs on the UI thread. An empty album shows the no-image text and hides the grid (0 is
     * VISIBLE, 8 is GONE) without creating an adapter.
     */
    protected void showPhotos(ArrayList arrayList) {
        this.activity.images = arrayList;
        if (arrayList.size() < 1) {
            this.activity.findViewById(R.id.tvNoImage).setVisibility(0);
            this.activity.gridView.setVisibility(8);
            return;
        }
        // The adapter is given the same list object stored in activity.images.
        this.activity.imageAdapter = new PhotoAdapter(this.activity, this.activity.images, false);
        this.activity.imageAdapter.setCheckVisibility(0);
        this.activity.gridView.setAdapter(this.activity.imageAdapter);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return loadPhotos((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showPhotos((ArrayList) obj);
    }
}
