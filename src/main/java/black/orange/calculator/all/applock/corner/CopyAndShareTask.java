/*
 * Copies the chosen files into a destination folder on a background thread, then offers the copies
 * to other apps through a share chooser. onPreExecute shows a progress dialog that cannot be
 * cancelled, with its maximum set to the number of sources. doInBackground copies the files in
 * order and publishes the running count. onPostExecute schedules ClearCacheService with
 * AlarmManager and, only if every copy worked, shares the paths in copiedPaths as file Uris.
 * copiedPaths comes from the caller and is appended to here, so the share also includes anything
 * it held before.
 */
package black.orange.calculator.all.applock.corner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galsania.processes.ClearCacheService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;

class CopyAndShareTask extends AsyncTask{	
	/**
	 * Used as the PendingIntent request code, so each run's alarm matches the previous one, and
	 * AlarmManager.set replaces an earlier pending cache-clear alarm instead of adding a second.
	 */
	protected static final int REQUEST_CODE = 520;
	/**
	 * Holds the target of the file being copied at the moment; it is written and read only inside
	 * the copy loop.
	 */
	String destPath;
	ProgressDialog progressDialog;
	private final ArrayList copiedPaths;
	private final File destDir;
	private final ArrayList sourcePaths;
	final Rider_AlbumViewerActivity activity;
	
	CopyAndShareTask(Rider_AlbumViewerActivity albumViewerActivity, ArrayList sourcePaths, File destDirectory, ArrayList copiedPaths){
		activity=albumViewerActivity;
		this.sourcePaths = sourcePaths;
		this.destDir = destDirectory;
		this.copiedPaths = copiedPaths;
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(this.activity, android.R.style.Theme_Material_Light_Dialog_Alert);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("preparing...");
		progressDialog.setMax(sourcePaths.size());
		progressDialog.show();
	}
	/**
	 * Stops at the first IOException and returns false, so nothing is shared. Files copied before
	 * the failure stay in destDir and in copiedPaths: with three sources and a failure on the
	 * second, progress ends at 1.
	 */
	protected Boolean copyFiles(Void... params) {
		int i = 0;
		for (String srcPath : (ArrayList<String>)sourcePaths) {
			// Only the file name is kept, so two sources with the same name map to one target, the
			// later copy overwrites the earlier one, and the path is listed twice.
			destPath =  destDir.getAbsolutePath() + "/" + (new File(srcPath)).getName();
			try {
				FileUtils.copyFile(new File(srcPath), new File(destPath));
				copiedPaths.add(destPath);
				i=i+1;
				// The count equals the files copied so far, which matches the dialog maximum of
				// sourcePaths.size() once all succeed.
				publishProgress(new Integer[]{i});
			} catch (IOException e) {
				// toasts must be shown from the UI thread
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity.getApplicationContext(), "Error. possible reason: internal storage space or bad file system", Toast.LENGTH_LONG).show();
					}
				});
				return false;
			}
		}
		return true;
	}
	protected void updateProgress(Integer[] params) {
		progressDialog.setProgress(params[0]);
	}
	protected void finishCopy(Boolean success) {
		try {
			AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
			// The delay is 600000 ms (10 minutes) for pictures and 1800000 ms (30 minutes) for
			// videos. RTC_WAKEUP lets it fire while the device sleeps, and the alarm is set
			// whether or not the copy succeeded.
			alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (!activity.isVideo ? 600000 : 1800000),
					PendingIntent.getService(activity.getApplicationContext(), REQUEST_CODE, new Intent(activity.getApplicationContext(), ClearCacheService.class),  PendingIntent.FLAG_UPDATE_CURRENT));
			this.progressDialog.dismiss();
			if (success) {
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND_MULTIPLE);
				share.putExtra(Intent.EXTRA_SUBJECT, "Share files");
				share.setType(activity.isVideo ? "video/*" : "image/*");
				ArrayList<Uri> uris = new ArrayList<Uri>();
				for(Iterator iterator = copiedPaths.iterator(); iterator.hasNext();){
					Uri uri = Uri.fromFile(new File((String)iterator.next()));
					uris.add(uri);
				}
				share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				Intent intent = Intent.createChooser(share, "Share " + (activity.isVideo ? "Videos" : "Pictures") + " using");
				this.activity.startActivity(intent);
			}
		} catch(Exception e) {
			// the dialog cannot be cancelled, so a failed share closes it and says so
			this.progressDialog.dismiss();
			Toast.makeText(activity, "error occured,try again..", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * The raw AsyncTask hands Object arrays through, and the typed helpers are reached by casting
	 * them here.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return copyFiles((Void[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		finishCopy((Boolean)result);
	}
	@Override
	protected void onProgressUpdate(Object[] values) {
		// values is the Integer array given to publishProgress, so this cast always holds.
		updateProgress((Integer[])values);
	}
}
