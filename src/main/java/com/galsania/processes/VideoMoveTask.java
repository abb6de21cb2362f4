/*
 * Moves video ImageItems into targetDir while a modal progress dialog is shown. Each file is
 * copied, its source is deleted, and it is recorded through MediaPathDatabase. A failed item is
 * skipped and the loop goes on, so the run is not ended by one bad file. onProgressUpdate draws
 * the per-file percentage, and Runnables posted to the UI thread update the count or show an
 * error. onPostExecute closes the dialog and hands the lists of moved items to the MoveCallback.
 */
package com.galsania.processes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;
import com.ixleza.MoveCallback;
import com.dalvidex.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class VideoMoveTask extends AsyncTask<Void, Integer, Boolean> {

	ArrayList files, movedSources = new ArrayList(),
			movedTargets = new ArrayList();
	int doneCount = 0, totalCount, lastProgress = -1;
	String targetDir, errorMessage;
	Activity activity;

	TextView countView, progressView;
	ProgressBar progressBar;

	MediaPathDatabase mediaDatabase;

	ProgressDialog progressDialog;
	MoveCallback callback;

	public VideoMoveTask(Activity context, ArrayList files, String targetDir,
			MediaPathDatabase mediaDatabase, MoveCallback moveCallback) {
		this.files = files;
		this.activity = context;
		this.mediaDatabase = mediaDatabase;
		this.targetDir = targetDir;
		callback = moveCallback;
	}

	/**
	 * I/O errors stop at this method: a toast is posted, nothing is rethrown and false is
	 * returned, so the caller skips the item and continues.
	 */
	private boolean copyFile(File f, File f2) {

		// Both streams start as null so the finally block closes whichever were opened. If opening
		// the input fails, both stay null.
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(f);

			out = new FileOutputStream(f2);

			int len;
			long totalRead = 0;
			// available() is used as the size. When it is 0, only the opening 0 is published.
			int totalSize = in.available();
			int progress = 0;
			lastProgress = -1;
			byte[] buf = new byte[1024];
			publishProgress(0);

			while ((len = in.read(buf)) != -1) {
				totalRead += len;
				if (totalSize > 0) {
					// For example, 3072 of 12288 bytes gives 25. Multiplying in long avoids int
					// overflow after about 21 MB.
					progress = (int) (((100L * totalRead) / totalSize)); // In
																			// percentage
					publishProgress(progress);
				}
				out.write(buf, 0, len);
			}

			out.flush();
			out.close();
			in.close();

			// Deletion, the record and the scan all run after the closes, inside the try. An
			// exception during the copy leaves the source and the record untouched.
			if (!f.delete()) {
				FileUtils.deleteQuietly(f);
			}

			mediaDatabase.saveFile(f2.getName(), f.getParent());
			// Passes the deleted source's path to CalcUtils.scanFile with a video MIME pattern.
			CalcUtils.scanFile(activity, f, "video/*");
			return true;
		} catch (IOException e) {
			// Each failing item posts its own toast from the worker thread.
			activity.runOnUiThread(new VideoErrorRunnable(this));
			e.printStackTrace();
			return false;
		} finally {
			// Runs after success as well, when both streams were already closed; closeQuietly
			// ignores closing them again.
			IOUtils.closeQuietly(in, out);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		for (ImageItem file : (ArrayList<ImageItem>) files) {
			File f = new File(file.path);
			String name = f.getName();
			// doneCount, the records and both lists are updated only for an item whose copy
			// succeeded.
			if (!copyFile(f, new File(targetDir + "/" + name)))
				continue;
			doneCount++;
			activity.runOnUiThread(new VideoCountRunnable(this));
			mediaDatabase.saveFile(name, f.getParent());
			movedSources.add(file);
			movedTargets.add(targetDir + "/" + name);
		}
		// Gives true however many items were skipped. With 3 items and the second one failing,
		// onMoveSucceeded gets two sources and two targets, and the count shows 2/3.
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// The callback calls are inside the try, so an exception thrown by a callback is
			// dropped here.
			if (result) {
				callback.onMoveSucceeded(movedSources, movedTargets);
			} else {
				callback.onMoveFailed(errorMessage);
			}
		} catch (Exception e) {
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int progress = values[0];
		// Only rising values are applied, and each file's opening 0. copyFile resets the baseline
		// to -1 for each file, but the previous file's 100 may be drawn after that.
		if (progress - lastProgress > 0 || progress == 0) {
			progressBar.setProgress(progress);
			progressView.setText(progress + "%");
			lastProgress = progress;
		}
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity,
				android.R.style.Theme_Translucent_NoTitleBar);
		View view = activity.getLayoutInflater().inflate(
				R.layout.rider_progress_dialog, null);
		progressDialog.show();
		progressDialog.setContentView(view);
		// The dialog cannot be cancelled, so it stays until onPostExecute closes it.
		progressDialog.setCancelable(false);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		TextView headTv = (TextView) view.findViewById(R.id.textView2);
		countView = (TextView) view.findViewById(R.id.tvCount);
		progressView = (TextView) view.findViewById(R.id.tvProgress);

		totalCount = files.size();
		// Shows 1/total before any move ends. Each success then shows done/total.
		countView.setText("1/" + totalCount);
		Animation aniSlideDown = AnimationUtils.loadAnimation(activity,
				R.anim.textslidedown);
		headTv.startAnimation(aniSlideDown);
		super.onPreExecute();
	}
}
