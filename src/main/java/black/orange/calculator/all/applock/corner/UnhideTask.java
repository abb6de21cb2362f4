package black.orange.calculator.all.applock.corner;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.gallery.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Moves hidden files back under CalcUtils.restorePath one at a time, showing a percentage for each
 * file and an index/total count.
 */
class UnhideTask extends AsyncTask{
	TextView countView;
	/**
	 * Starts at 1 so the count reads "1/N" for the first file.
	 */
	int currentIndex = 1;
	long fileSizeMb;
	ArrayList files;
	/**
	 * -1 lets a 0% update pass the "greater than last" check in updateProgress.
	 */
	int lastProgress = -1;
	ProgressBar progressBar;
	ProgressDialog progressDialog;
	TextView progressView;
	int totalCount;
	final Rider_AlbumViewerActivity activity;
	
	public UnhideTask(Rider_AlbumViewerActivity activity, ArrayList files) {
		this.activity = activity;
		this.files = files;
	}
	
	private void unhideFile(File file) {
		// The target swaps hiddenPath for restorePath in the absolute path, so subfolders under
		// the hidden root are kept.
		String path = file.getAbsolutePath().replace(CalcUtils.hiddenPath, CalcUtils.restorePath);
		// Any target containing the text "null" falls back to the storage root with only the file
		// name.
		if (path.contains("null"))
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file.getName();
		File renamedFile = new File(path);
		if (!renamedFile.getParentFile().exists())
			renamedFile.getParentFile().mkdirs();
		// Rename is tried first, and the stream copy runs only when rename returns false.
		if (!file.renameTo(renamedFile)) {
			try (InputStream in = new FileInputStream(file);
				OutputStream out = new FileOutputStream(renamedFile)) {
				byte[] buf = new byte[1024];
				int len;
				long progress = 0L;
				// available() is read once and used as the divisor: 300 bytes read of 1200 gives
				// 25.
				int available = in.available();
				do {
					len=in.read(buf);
					// At end of stream both streams close, the source is deleted and removed from
					// mediaDatabase, and the new file is scanned as video or image.
					if (len == -1) {
						out.flush();
						out.close();
						in.close();
						if (!file.delete())   
							FileUtils.deleteQuietly(file);
						activity.mediaDatabase.deleteFile(file.getName());
						if (activity.isVideo) {
							CalcUtils.scanFile(activity.getApplicationContext(), renamedFile, "video/*");
						} else {
							CalcUtils.scanFile(activity.getApplicationContext(), renamedFile, "image/*");
						}
						break;
					}
					progress=progress+len;
					publishProgress(new Integer[]{Integer.valueOf((int)(progress*100/available))});
					out.write(buf, 0, len);
				} while (true);
			} catch (Exception e) {
				// Any exception in the copy loop falls back to FileUtils.moveFile, and the toast
				// appears only if that also fails. moveFile refuses an existing target, so a
				// partial copy of a file still in the vault goes first.
				try {
					if (file.exists())
						renamedFile.delete();
					FileUtils.moveFile(file, renamedFile);
					activity.mediaDatabase.deleteFile(file.getName());
					if (activity.isVideo) {
						CalcUtils.scanFile(activity.getApplicationContext(), renamedFile, "video/*");
					} else {
						CalcUtils.scanFile(activity.getApplicationContext(), renamedFile, "image/*");
					}
				} catch (IOException ioException) {
					activity.runOnUiThread(new UnhideFailedToast(this));
				}
			}
		} else {
			// A renamed file has left the vault as a copied one has: its row goes and it is scanned.
			activity.mediaDatabase.deleteFile(file.getName());
			CalcUtils.scanFile(activity.getApplicationContext(), renamedFile, activity.isVideo ? "video/*" : "image/*");
		}
	}
	/**
	 * Always returns true, because per-file failures only show a toast and do not stop the loop.
	 */
	protected Boolean unhideAll(Void... params) {
		for (ImageItem item : (ArrayList<ImageItem>)files) {
			File file = new File(item.path);
			activity.runOnUiThread(new UpdateCountRunnable(this, file));
			unhideFile(file);
			// lastProgress is reset and 0% is published so the next file's bar starts from zero.
			lastProgress = -1;
			publishProgress(new Integer[]{0});
			currentIndex++;
		}
		return true;
	}
	protected void finishUnhide(Boolean success) {
		try {
			// restorePath goes back to the default folder after every run, whatever folder was
			// picked.
			CalcUtils.restorePath = Environment.getExternalStorageDirectory()+"/"+this.activity.getResources().getString(R.string.app_name);
			if (success) {
				if (this.progressDialog != null && this.progressDialog.isShowing())
					this.progressDialog.dismiss();
				// The items leave activity.items here, on the UI thread, even those whose unhide failed.
				this.activity.items.removeAll(files);
				this.activity.updateViews();
				this.activity.adapter.clearSelection();
				this.activity.onBackPressed();
				Toast.makeText(this.activity, "Files has been restored", Toast.LENGTH_LONG).show();
			} else {
				CalcUtils.showToast(this.activity.getApplicationContext(), "Exception restoring");
			}
		} catch(Exception e ) {}
		super.onPostExecute(success);
	}
	protected void updateProgress(Integer... params) {
		int percentage = params[0];
		// Only rising values update the views, so repeats and drops are ignored until lastProgress
		// is reset; a file's opening 0 always shows, as the previous file's 100 may be drawn after
		// the reset.
		if (percentage - lastProgress > 0 || percentage == 0) {
			this.progressBar.setProgress(percentage);
			this.progressView.setText(percentage+"%");
			this.lastProgress = percentage;
		}
		super.onProgressUpdate(params);
	}
	@Override
	protected Object doInBackground(Object... params) {
		return unhideAll((Void[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		finishUnhide((Boolean)result);
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
		View dialogView = activity.getLayoutInflater().inflate(R.layout.rider_progress_dialog, null);
		progressDialog.show();
		progressDialog.setContentView(dialogView);
		progressDialog.setCancelable(false);
		progressBar = (ProgressBar)dialogView.findViewById(R.id.progressBar1);
		TextView waitText = (TextView)dialogView.findViewById(R.id.textView2);
		TextView titleText = (TextView)dialogView.findViewById(R.id.tvTitle);
		this.progressView = (TextView)dialogView.findViewById(R.id.tvProgress);
		titleText.setTypeface(CalcUtils.typeface);
		titleText.setText("Please wait..Unhiding file(s)");
		countView = (TextView)dialogView.findViewById(R.id.tvCount);
		// Captured once, so the "/N" does not change during the run.
		totalCount = files.size();
		countView.setText("1/"+this.totalCount);
		countView.setTypeface(CalcUtils.typeface);
		waitText.setTypeface(CalcUtils.typeface);
		waitText.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.textslidedown));
		super.onPreExecute();
	}
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
	}
}
