/*
 * Moves one picture out of the vault to a public folder in the background while a horizontal
 * progress dialog is shown. The target path is the picture's path with the vault root swapped for
 * CalcUtils.targetFolder. The move tries a rename first, then a byte copy with progress, then
 * FileUtils.moveFile. Each successful path removes the file's MediaPathDatabase entry and scans
 * the new file. When done, targetFolder returns to the default folder, the picture leaves the
 * album and the shared images list, and the viewer closes.
 */
package black.orange.calculator.all.applock.corner;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

import app.gallery.ImageItem;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

class UnhidePictureTask extends AsyncTask<Void, String, Void> {
    final Rider_ImageViewerActivity activity;
    
    ImageItem item;
    File tempFile;
    ProgressDialog progressDialog;
    
    public UnhidePictureTask(Rider_ImageViewerActivity activity,
            ImageItem item) {
        super();
        this.activity = activity;
        this.item = item;
    }
    
    private void moveFile(File from) {
        MediaPathDatabase mpd = new MediaPathDatabase(activity.getApplicationContext());
        // Example: with hidden root /v and targetFolder /sdcard/Pics, the item /v/a/b.jpg goes to
        // /sdcard/Pics/a/b.jpg.
        String targetPath = from.getAbsolutePath().replace(activity.hiddenRootPath, CalcUtils.targetFolder);
        // Any path containing "null" falls back to the external storage root with the bare file
        // name, dropping any subfolders.
        if (targetPath.contains("null")) {
            targetPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + from.getName();
        }
        File to = new File(targetPath);
        File parentFile = to.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // A rename is tried first; it fails, for example, across storage volumes. The record
        // delete and media scan follow each way the picture leaves the vault.
        if (!from.renameTo(to)) {
            try (InputStream in = new FileInputStream(from);
                    OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[1024];
                int length;
                long progress = 0;
                // available() serves as the total size for the percentage: 2048 bytes read of 4096
                // publishes "50". If it reports 0, the long division throws ArithmeticException
                // and the catch below takes over.
                int maxLength = in.available();
                while ((length = in.read(buffer)) != -1) {
                    progress += length;
                    publishProgress("" + (int) ((progress * 100L) / maxLength));
                    out.write(buffer, 0, length);
                }
                
                out.flush();
                out.close();
                in.close();
                if (!from.delete()) {
                    FileUtils.deleteQuietly(from);
                }
                // Records are keyed by file name alone, so the folders in the path play no part.
                mpd.deleteFile(from.getName());
                
                CalcUtils.scanFile(activity.getApplicationContext(),
                        to, "image/*");
            } catch (Exception e) {
                // If the byte copy throws, FileUtils.moveFile is tried as a second attempt. It
                // refuses an existing target, so a partial copy of a picture still in the vault
                // goes first.
                try {
                    if (from.exists())
                        to.delete();
                    FileUtils.moveFile(from, to);
                    mpd.deleteFile(from.getName());
                    
                    CalcUtils.scanFile(activity.getApplicationContext(),
                            to, "image/*");
                } catch (IOException e1) {
                    // On this last failure the record stays and no scan runs; only the toast
                    // reports it.
                    activity.runOnUiThread(new UnhideFailedToast2(this));
                }
            }
        } else {
            mpd.deleteFile(from.getName());
            CalcUtils.scanFile(activity.getApplicationContext(), to, "image/*");
        }
    }
    
    protected Void unhideInBackground(Void... param) {
        
        moveFile(new File(item.path));
        return null;
    }
    
    protected void onUnhideFinished(Void result) {
        // targetFolder is shared across tasks. Resetting it here means the next unhide uses the
        // app-named folder unless a folder is picked again.
        CalcUtils.targetFolder = Environment.getExternalStorageDirectory()+"/"+activity.getResources().getString(R.string.app_name);
        // Album removal uses the viewer's current index, while the list removal uses the item
        // itself.
        Rider_AlbumViewerActivity.instance.removeImage(activity.currentIndex);
        Rider_ImageViewerActivity.images.remove(item);
        progressDialog.dismiss();
        activity.finish();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        super.onPostExecute(result);
    }
    
    protected void updateProgress(String... progress) {
        // Progress arrives as a percentage string and is parsed back to an int for the dialog's
        // bar, whose default maximum is 100.
        progressDialog.setProgress(Integer.parseInt(progress[0]));
        super.onProgressUpdate(progress);
    }
    
    @Override
    protected Void doInBackground(Void... params) {
        return unhideInBackground(params);
    }
    
    @Override
    protected void onPostExecute(Void result) {
        onUnhideFinished(result);
    }
    
    @Override
    protected void onPreExecute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressDialog = new ProgressDialog(activity,
                    android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Unhiding");
        progressDialog.setMessage("Unhiding picture..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        super.onPreExecute();
    }
    
    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
    
}
