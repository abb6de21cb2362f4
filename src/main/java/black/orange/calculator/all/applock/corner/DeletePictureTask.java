/*
 * Deletes one vault picture off the UI thread while a non-cancellable progress dialog is shown.
 * onPreExecute shows the dialog, and doInBackground deletes the file at item.path. onPostExecute
 * dismisses the dialog, drops the image from the album at the viewer's current index and from the
 * shared images list, closes the viewer and may show the interstitial ad.
 */
package black.orange.calculator.all.applock.corner;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;

import java.io.File;

import app.gallery.ImageItem;

public class DeletePictureTask extends AsyncTask<Void, Void, Void> {
    ImageItem item;
    
    ProgressDialog progressDialog;
    final Rider_ImageViewerActivity activity;
    
    public DeletePictureTask(Rider_ImageViewerActivity activity,
            ImageItem item) {
        super();
        this.activity = activity;
        this.item = item;
    }
    
    /**
     * Runs on the background thread. The boolean from delete is not checked, so the post-execute
     * steps run either way.
     */
    protected Void deleteInBackground(Void... param) {
        File file = new File(item.path);
        file.delete();
        return null;
    }
    
    protected void onDeleteFinished(Void result) {
        try
        {
            // The dismissal is wrapped in try so that a dialog whose window is gone does not stop
            // the list updates below.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            
        }
        Rider_AlbumViewerActivity.instance.removeImage(activity.currentIndex);
        Rider_ImageViewerActivity.images.remove(item);
        activity.finish();
        // interstitialAd is shown only after this activity finishes, and only if it reports ready.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        super.onPostExecute(result);
    }
    
    @Override
    protected Void doInBackground(Void... param) {
        return deleteInBackground(param);
    }
    
    @Override
    protected void onPostExecute(Void result) {
        onDeleteFinished(result);
    }
    
    @Override
    protected void onPreExecute() {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressDialog = new ProgressDialog(activity,
                    android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setTitle("Deleting");
        progressDialog.setMessage("Deleting picture...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        
        super.onPreExecute();
    }
    
}
