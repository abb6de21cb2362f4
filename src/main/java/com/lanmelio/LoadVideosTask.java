/*
 * Loads one album's videos off the UI thread. doInBackground forwards to loadVideos, which asks
 * the activity to query the named bucket, and onPostExecute forwards the list to showVideos. That
 * method stores the list in the activity. It then either attaches a new VideoImageAdapter with
 * check boxes visible, or, for an empty list, only shows a toast and leaves the adapter null.
 */
package com.lanmelio;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class LoadVideosTask extends AsyncTask {
    final NewVidePhotoActivity activity;
    private final String albumName;

    LoadVideosTask(NewVidePhotoActivity photoActivity, String albumName) {
        this.activity = photoActivity;
        this.albumName = albumName;
    }

    protected ArrayList loadVideos(Void... voidArr) {
        return this.activity.queryVideos(this.albumName);
    }

    protected void showVideos(ArrayList arrayList) {
        this.activity.items = arrayList;
        if (arrayList.size() > 0) {
            this.activity.adapter = new VideoImageAdapter(this.activity, arrayList);
            this.activity.adapter.setCheckVisibility(View.VISIBLE);
            this.activity.gridView.setAdapter(this.activity.adapter);
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "you have no videos in gallery to hide.", Toast.LENGTH_LONG).show();
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return loadVideos((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showVideos((ArrayList) obj);
    }
}
