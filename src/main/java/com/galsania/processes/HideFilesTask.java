/*
 * Copies a list of file paths into a fixed folder under the app's private files directory while a
 * modal progress dialog is shown. onPreExecute builds the dialog and its views on the UI thread.
 * doInBackground copies the files in order and publishes percentages for each file, which
 * onProgressUpdate draws; count and error updates go through small Runnables. onPostExecute closes
 * the dialog and reports to the ResultCallback. The first IOException ends the run with failure,
 * and files copied before it stay copied. When deleteSource is set, each source is removed after
 * its copy.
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
import com.ixleza.ResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class HideFilesTask extends AsyncTask<Void, Integer, Boolean> {

	/**
	 * Holds path Strings, since doInBackground casts it to a list of String.
	 */
	ArrayList files;
	/**
	 * lastProgress is written by copyFile on the worker thread and by onProgressUpdate on the UI
	 * thread. Its value of -1 makes any first percentage count as rising.
	 */
	int doneCount = 0, totalCount, lastProgress = -1;
	String errorMessage;

	Activity activity;

	TextView countView, progressView;
	ProgressBar progressBar;
	ResultCallback resultCallback;

	MediaPathDatabase mediaDatabase;

	ProgressDialog progressDialog;
	boolean deleteSource;

	public HideFilesTask(Activity context, ArrayList files,
			ResultCallback moveCallback, boolean deleteSource) {

		this.activity = context;
		this.resultCallback = moveCallback;
		mediaDatabase = new MediaPathDatabase(activity);
		this.deleteSource = deleteSource;
		this.files = files;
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
					// For example, 2560 of 10240 bytes gives 100 * 2560 / 10240 = 25. The long
					// keeps 100 * totalRead from overflowing an int once more than about 21 MB has
					// been read.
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
			// Closes both streams when the copy throws as well; after a normal copy they have
			// already been closed above.
			IOUtils.closeQuietly(in, out);
		}

		// Reached only after a complete copy. It records the target's name against the source's
		// folder.
		mediaDatabase.saveFile(f2.getName(), f.getParent());
		if (deleteSource) {
			// If File.delete reports failure, Commons IO deleteQuietly tries again without
			// throwing.
			if (!f.delete()) {
				FileUtils.deleteQuietly(f);
			}
			CalcUtils.scanFile(activity, f, "image/*");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String subFolder = "/InstaSave/";
		// The folder is not created here. If it is missing, opening the output throws
		// FileNotFoundException and the run ends through the IOException path. Two sources with
		// the same name write to the same target, and the later copy replaces the earlier one.
		String targetDir = activity.getFilesDir() + "/calculatorlockvoult"
				+ "/Images1769" + subFolder;
		for (String path : (ArrayList<String>) files) {
			File f = new File(path);
			String name = f.getName();
			try {
				copyFile(f, new File(targetDir + name));
				doneCount++;
				// doneCount is raised before the post, so the runnable shows a count that includes
				// this file.
				activity.runOnUiThread(new HideCountRunnable(this));
				mediaDatabase.saveFile(name, f.getParent());
			} catch (IOException e) {
				try {
					activity.runOnUiThread(new HideErrorRunnable(this));
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				} catch (Exception ex) {
				}
				e.printStackTrace();
				// The rest of the list is skipped, and onPostExecute then calls onFailure.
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
			resultCallback.onSuccess();
		} else {
			resultCallback.onFailure(errorMessage);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int progress = values[0];
		// Only rising percentages are shown, and each file's opening 0, which may come after the
		// previous file's 100 although the worker's -1 reset came first.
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
		// Shows 1/total before any copy ends. Each file that finishes then shows done/total, such
		// as 1/3, 2/3, 3/3.
		countView.setText("1/" + totalCount);
		Animation aniSlideDown = AnimationUtils.loadAnimation(activity,
				R.anim.textslidedown);
		headTv.startAnimation(aniSlideDown);
		super.onPreExecute();
	}
}
