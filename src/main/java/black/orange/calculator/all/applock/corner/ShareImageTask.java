package black.orange.calculator.all.applock.corner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.galsania.processes.ClearCacheService;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Copies a picture to destPath in the background, then opens a share chooser for the copy.
 */
class ShareImageTask extends AsyncTask<Void, Void, Void> {
    final Rider_ImageViewerActivity activity;
    
    private final String destPath;
    
    private final String sourcePath;
    
    protected static final int REQUEST_CODE = 520;
    ProgressDialog progressDialog;
    
    ShareImageTask(Rider_ImageViewerActivity imageslider, String sourcePath,
            String destPath) {
        super();
        this.activity = imageslider;
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }
    
    protected Void copyInBackground(Void... params) {
        try {
            // A failed copy is only printed, and sharing still goes ahead with destPath.
            FileUtils.copyFile(new File(sourcePath), new File(destPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    protected void shareImage(Void videoPath) {
        
        try {
            
            // Schedule clearing the cache
            AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            
            // The alarm starts ClearCacheService 300000 ms (five minutes) from now, waking the
            // device if needed. REQUEST_CODE with FLAG_UPDATE_CURRENT gives the same pending
            // intent each time, so a later share replaces the earlier alarm.
            mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + 300000L,
                    PendingIntent.getService(activity.getApplicationContext(),
                            REQUEST_CODE, new Intent(activity.getApplicationContext(),
                            ClearCacheService.class),
                            PendingIntent.FLAG_UPDATE_CURRENT));
            
            // progressDialog exists here because onPreExecute always runs before onPostExecute.
            progressDialog.dismiss();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            Uri screenshotUri = Uri
                    .fromFile(new File(destPath));
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            activity.startActivity(Intent.createChooser(sharingIntent,
                    "Share image using"));
        } catch (Exception e1) {
        }
        
    }
    
    @Override
    protected Void doInBackground(Void... params) {
        return copyInBackground(params);
    }
    
    @Override
    protected void onPostExecute(Void result) {
        shareImage(result);
    }
    
    @Override
    protected void onPreExecute() {
        if (Build.VERSION.SDK_INT >= 21) {
            progressDialog = new ProgressDialog(activity);
        } else {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage("preparing...");
        progressDialog.show();
    }
}
