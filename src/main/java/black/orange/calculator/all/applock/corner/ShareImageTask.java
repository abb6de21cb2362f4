/*
 * Copies a vault picture to destPath in the background and then offers it to other apps through a
 * share chooser. onPreExecute shows a non-cancellable dialog, and doInBackground copies the file
 * and records any failure in copyFailed. onPostExecute schedules ClearCacheService for five
 * minutes later, dismisses the dialog, and then either shows an error toast or starts the chooser
 * with a file URI.
 */
package black.orange.calculator.all.applock.corner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.galsania.processes.ClearCacheService;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

class ShareImageTask extends AsyncTask<Void, Void, Void> {
    final Rider_ImageViewerActivity activity;
    
    private final String destPath;
    
    private final String sourcePath;
    
    /**
     * Request code for the cache-clearing PendingIntent. Each share builds an equal intent, so a
     * later share replaces the alarm set by an earlier one.
     */
    protected static final int REQUEST_CODE = 520;
    ProgressDialog progressDialog;
    /**
     * Set on the background thread and read in onPostExecute; AsyncTask runs those steps in order.
     */
    boolean copyFailed;
    
    ShareImageTask(Rider_ImageViewerActivity activity, String sourcePath,
            String destPath) {
        super();
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }
    
    protected Void copyInBackground(Void... params) {
        try {
            // A failed copy is printed, and shareImage then says so instead of sharing destPath.
            FileUtils.copyFile(new File(sourcePath), new File(destPath));
        } catch (IOException e) {
            e.printStackTrace();
            copyFailed = true;
        }
        
        return null;
    }
    
    protected void shareImage(Void result) {
        
        try {
            
            // Schedule clearing the cache
            AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            
            // 300000 ms is five minutes, and RTC_WAKEUP fires even when the device is asleep.
            mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + 300000L,
                    PendingIntent.getService(activity.getApplicationContext(),
                            REQUEST_CODE, new Intent(activity.getApplicationContext(),
                            ClearCacheService.class),
                            PendingIntent.FLAG_UPDATE_CURRENT));
            
            progressDialog.dismiss();
            // The alarm is set before this check, so the cleanup is scheduled whether or not the
            // copy worked.
            if (copyFailed) {
                Toast.makeText(activity, "Error. possible reason: internal storage space or bad file system", Toast.LENGTH_LONG).show();
                return;
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            Uri imageUri = Uri
                    .fromFile(new File(destPath));
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            activity.startActivity(Intent.createChooser(sharingIntent,
                    "Share image using"));
        } catch (Exception e1) {
            // the dialog cannot be cancelled, so a failed share closes it and says so
            progressDialog.dismiss();
            Toast.makeText(activity, "error occured,try again..", Toast.LENGTH_LONG).show();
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
        // Both branches build the same default dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressDialog = new ProgressDialog(activity);
        } else {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage("preparing...");
        progressDialog.show();
    }
}
