/*
 * Moves ImageItems into targetDir while a modal progress dialog is shown. Each file is copied byte
 * by byte, its source is deleted, and it is recorded through MediaPathDatabase. onProgressUpdate
 * draws the per-file percentage, and Runnables posted to the UI thread update the count or show an
 * error. The first IOException stops the run, and the items moved before it stay moved.
 * onPostExecute closes the dialog and calls the MoveCallback, with the moved items on success or a
 * message on failure.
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

public class ImageMoveTask extends AsyncTask<Void, Integer, Boolean> {

	/**
	 * movedSources gets the ImageItem and movedTargets gets its new path at the same position, so
	 * index i in both lists is the same file.
	 */
	ArrayList files, movedSources = new ArrayList(),
			movedTargets = new ArrayList();
	/**
	 * doneCount counts the files moved, rising after each successful file, so the count ends at
	 * "total/total".
	 */
	int doneCount = 0, totalCount, lastProgress = -1;
	String targetDir, errorMessage;
	Activity activity;

	TextView countView, progressView;
	ProgressBar progressBar;

	MediaPathDatabase mediaDatabase;

	ProgressDialog progressDialog;
	MoveCallback callback;

	public ImageMoveTask(Activity context, ArrayList files, String targetDir,
			MediaPathDatabase mediaDatabase, MoveCallback moveCallback) {
		this.files = files;
		this.activity = context;
		this.mediaDatabase = mediaDatabase;
		this.targetDir = targetDir;
		callback = moveCallback;
	}

	private void copyFile(File f, File f2) throws IOException {
		InputStream in = new FileInputStream(f);

		OutputStream out = null;
		try {
			out = new FileOutputStream(f2);

			byte[] buf = new byte[1024];
			int len;
			long totalRead = 0;
			// available() is used as the file size. When it is 0, only the opening 0 is published
			// for this file.
			int totalSize = in.available();
			int progress = 0;
			lastProgress = -1;

			publishProgress(0);

			while ((len = in.read(buf)) != -1) {
				totalRead += len;
				if (totalSize > 0) {
					// For example, 5120 of 20480 bytes gives 25. Multiplying in long avoids int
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
		} finally {
			// Closes both streams if the copy throws too; after a normal copy they were already
			// closed above.
			IOUtils.closeQuietly(in, out);
		}

		// Reached only when the copy and the closes finished without an exception, so a failed
		// copy leaves the source in place.
		if (!f.delete()) {
			FileUtils.deleteQuietly(f);
		}

		mediaDatabase.saveFile(f2.getName(), f.getParent());
		// Passes the deleted source's path to CalcUtils.scanFile with an image MIME pattern.
		CalcUtils.scanFile(activity, f, "image/*");
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Elements are cast to ImageItem; an element of another type throws ClassCastException
		// here.
		for (ImageItem file : (ArrayList<ImageItem>) files) {
			File f = new File(file.path);
			String name = f.getName();
			try {
				copyFile(f, new File(targetDir + "/" + name));
				doneCount++;
				// doneCount is raised before the post, so the posted count includes this file.
				activity.runOnUiThread(new ImageCountRunnable(this));
				mediaDatabase.saveFile(name, f.getParent());
				movedSources.add(file);
				movedTargets.add(targetDir + "/" + name);
			} catch (IOException e) {
				try {
					activity.runOnUiThread(new ImageErrorRunnable(this));
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				} catch (Exception ex) {
				}
				e.printStackTrace();
				// Ends the loop early. Only onMoveFailed is called, so the lists of items moved
				// before the error are not passed on.
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
		if (result) {
			// On success both lists hold every input item, in input order.
			callback.onMoveSucceeded(movedSources, movedTargets);
		} else {
			callback.onMoveFailed(errorMessage);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int progress = values[0];
		// Only rising values are applied, so repeated or stale percentages cause no redraw; a
		// file's opening 0 always is, as it may come after the previous file's 100.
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
		// The dialog cannot be cancelled, so it stays until onPostExecute or the error path closes
		// it.
		progressDialog.setCancelable(false);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		TextView headTv = (TextView) view.findViewById(R.id.textView2);
		countView = (TextView) view.findViewById(R.id.tvCount);
		progressView = (TextView) view.findViewById(R.id.tvProgress);

		totalCount = files.size();
		// Shows 1/total before any move ends. Each move that finishes then shows done/total.
		countView.setText("1/" + totalCount);
		Animation aniSlideDown = AnimationUtils.loadAnimation(activity,
				R.anim.textslidedown);
		headTv.startAnimation(aniSlideDown);
		super.onPreExecute();
	}
}
