/*
 * Loads one album's images off the UI thread and hands them to the photo screen. doInBackground
 * forwards to loadPhotos, which asks the activity to query the album name given at construction.
 * onPostExecute forwards the result to showPhotos, which stores it in the activity's images field.
 * For a non-empty list, showPhotos builds a PhotoAdapter with check boxes visible and attaches it
 * to the grid.
 */
package com.dalvidex;

import android.os.AsyncTask;
import android.view.View;

import black.orange.calculator.all.applock.corner.R;

import java.util.ArrayList;

class LoadPhotosTask extends AsyncTask {
    final NewImagePhotoActivity activity;
    private final String albumName;

    LoadPhotosTask(NewImagePhotoActivity photoActivity, String albumName) {
        this.activity = photoActivity;
        this.albumName = albumName;
    }

    protected ArrayList loadPhotos(Void... voidArr) {
        return this.activity.queryAlbumImages(this.albumName);
    }

    /**
     * Runs on the UI thread. An empty album shows the no-image text and hides the grid
     * without creating an adapter.
     */
    protected void showPhotos(ArrayList arrayList) {
        this.activity.images = arrayList;
        if (arrayList.size() < 1) {
            this.activity.findViewById(R.id.tvNoImage).setVisibility(View.VISIBLE);
            this.activity.gridView.setVisibility(View.GONE);
            return;
        }
        this.activity.imageAdapter = new PhotoAdapter(this.activity, this.activity.images, false);
        this.activity.imageAdapter.setCheckVisibility(View.VISIBLE);
        this.activity.gridView.setAdapter(this.activity.imageAdapter);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The raw AsyncTask hands its arguments over as Object[], so this cast only works because
        // execute is called with a Void array.
        return loadPhotos((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showPhotos((ArrayList) obj);
    }
}
