/*
 * Moves files by copying them and then deleting each source, with a progress dialog, and reports
 * to a MoveListener. The singleFile flag picks the path. One pair, given directly or taken from a
 * one-item list, copies sourceFile to targetFile. A longer list copies each entry into destFolder
 * and posts a CountIncrementRunnable before each copy. After the move, the single-pair form can
 * also delete the newest media-store video if its file changed within the last few minutes.
 * Progress percentages flow from copyFile on the worker to updateProgress on the UI thread through
 * lastProgress.
 */
package com.galsania.processes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.AppUtils;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Moves files by copying and then deleting the source (the album screen uses it for camera
 * captures). It works on one source/target pair or on a list into destFolder, and reports to a
 * MoveListener.
 */
public class VideoMoveTask2 extends AsyncTask<Void, Integer, Void> {

	Activity activity;
	File sourceFile,targetFile;
	ArrayList files;
	MediaPathDatabase mediaDatabase;
	MoveListener listener;
	String destFolder;

	ProgressBar progressBar;
	ProgressDialog progressDialog;
	TextView countText,progressText;
	/**
	 * Starts at 1 because CountIncrementRunnable shows the value before it increments it, so the
	 * first file shows "1/N".
	 */
	int currentIndex = 1;
	int totalCount;
	/**
	 * Last percentage drawn; the worker resets it to -1 for each file.
	 */
	int lastProgress = -1;
	boolean singleFile = false;
	boolean deleteGalleryCopy;
	
	/**
	 * Single-pair form: src is copied to dst as given, and deleteGalleryCopy controls the post-move
	 * media check.
	 */
	public VideoMoveTask2(Activity activity,File src,File dst,String newFileName,boolean deleteGalleryCopy,MoveListener listener){

		// The newFileName argument is not used; dst is used exactly as given.
		this.singleFile = true;
		this.sourceFile = src;
		this.targetFile = dst;
		
		this.deleteGalleryCopy = deleteGalleryCopy;
		this.activity = activity;
		this.listener = listener;
		this.mediaDatabase = new MediaPathDatabase(activity);
		
	}
	
	/**
	 * List form: deleteGalleryCopy stays false, so finishTransfer skips the media query.
	 */
	public VideoMoveTask2(Activity activity,String destFolder, ArrayList<String> files,MoveListener listener) {
		this.files = files;
		this.activity = activity;
		this.mediaDatabase = new MediaPathDatabase(activity);

		this.listener = listener;
		this.destFolder = destFolder;
		
		// A one-item list takes the single-pair path, leaving files and totalCount unused there.
		if(files.size() == 1) {
			singleFile = true;
			// the single-file path copies sourceFile to targetFile
			sourceFile = new File(files.get(0));
			targetFile = new File(destFolder + "/" + sourceFile.getName());
		}
	}

	private void copyFile(File src, File dst) {
		InputStream in = null;
		OutputStream out = null;
		try {

			in = new FileInputStream(src);

			// FileOutputStream creates or truncates dst, so an existing file with that name is
			// overwritten.
			out = new FileOutputStream(dst);

			byte[] fileBytes = new byte[1024];
			int read;
			long total = 0;
			lastProgress = -1;
			int filesize, progress = 0;
			// available() stands in for the file size; when it returns 0, only the opening 0% is
			// published.
			filesize = in.available();
			publishProgress(progress);
			while ((read = in.read(fileBytes)) != -1) {
				total += read;

				if (filesize > 0) {
					// The long multiply keeps total*100 from overflowing int; e.g. 3072 of 4096
					// bytes gives 307200/4096 = 75.
					progress = (int) ((total * 100) / filesize);
					publishProgress(progress);
				}
				out.write(fileBytes, 0, read);

			}
			out.flush();
			out.close();
			in.close();
			
			// The source is removed only once the copy has been written and closed; an IOException
			// skips this and everything after it.
			if(!src.delete())
				FileUtils.deleteQuietly(src);
			
			mediaDatabase.saveFile(dst.getName(), src.getParent());
			
			// Runs on the worker thread, not the UI thread.
			listener.onFileMoved(dst.getAbsolutePath());

			// Rescans the deleted source path so the media index can drop it.
			AppUtils.scanFile(activity, src, "video/*");

		} catch (IOException e) {
			AppUtils.showToast(activity, "Error Moving File.. ");
			try {
				if (null != progressDialog && progressDialog.isShowing())
					progressDialog.dismiss();
			} catch (final Exception e1) {

			}
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(in, out);
		}

	}

	protected Void transferFiles(Void... v) {

		// A worker thread has no Looper by default, and Looper.prepare throws if one already
		// exists, so the check keeps a reused pool thread from failing.
		if(Looper.myLooper() == null){
			Looper.prepare();
		}

		if(this.singleFile){
			
			// Posted before the copy, so the count is set while the file is still copying.
			activity.runOnUiThread(new SingleCountRunnable(this));
			copyFile(sourceFile, targetFile);
			
		}else{

			for (String path : (ArrayList<String>) files) {
				// Keeps the text after the last '/', e.g. "/sdcard/DCIM/a.mp4" gives "a.mp4"; a
				// path with no '/' gives lastIndexOf -1 and keeps the whole string.
				String fileName = path.substring(path.lastIndexOf('/') + 1, path.length());
				File from = new File(path);
				File to = new File(destFolder + "/" + fileName);
				
				// Each post shows currentIndex and then increments it, so during file k the text
				// reads "k/N".
				activity.runOnUiThread(new CountIncrementRunnable(this));
				copyFile(from, to);
			}
			
		}

		return null;
	}

	protected void finishTransfer(Void result) {
		try {
			if (null != progressDialog && progressDialog.isShowing())
				progressDialog.dismiss();

		} catch (Exception e) {
		}
		
		// The listener hears of the end before any media-store cleanup below.
		listener.onMoveFinished();
		
		if(this.deleteGalleryCopy){
	        // Sorted newest first by DATE_TAKEN, so the first row is the most recent video.
	        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.MIME_TYPE }, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
	        // An empty media store, or a newest row without a file path, leaves nothing to delete.
	        if(cursor == null || !cursor.moveToFirst() || cursor.isNull(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))){
	        	
	        }else{
		        String lastVideoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
		        
		        File lastVideoFile = new File(lastVideoPath);
		        
		        long nowMinutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis());
		        // File.lastModified returns 0 for a missing file, which makes diff huge, so that
		        // file is never deleted.
		        long modifiedMinutes = TimeUnit.MILLISECONDS.toMinutes(lastVideoFile.lastModified());
		        
		        // Both times are cut to whole minutes first; e.g. now 10:04:59 and modified
		        // 10:00:00 give 604 - 600 = 4, under 5.
		        long diff = (nowMinutes-modifiedMinutes);
		        
		        // removes the newest video if it was modified less than five minutes ago
		        if(diff < 5){
			        lastVideoFile.delete();
			        
			        // Rescans the deleted path so the media store stops listing it.
			        AppUtils.scanFile(activity, lastVideoFile, "video/*");
		        }
	        }
	        // The cursor is closed whichever branch ran.
	        if(cursor != null)
	        	cursor.close();
		}
		
		super.onPostExecute(result);
	}
	
	protected void updateProgress(Integer...percent){
		int currentProgress = percent[0];

		// A file's opening 0 always shows: the worker's reset may come before the previous
		// file's last updates are drawn.
		if(currentProgress - lastProgress > 0 || currentProgress == 0){
			progressBar.setProgress(currentProgress);
			progressText.setText(percent[0]+"%");
			lastProgress = currentProgress;
		}
		super.onProgressUpdate(percent);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return transferFiles(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishTransfer(result);
	}
	
	@Override
	protected void onProgressUpdate(Integer...progress) {
		updateProgress(progress);
	}
	
	@Override
	protected void onPreExecute() {
		// Unlike MoveFilesTask, this dialog uses the default theme.
		progressDialog = new ProgressDialog(this.activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.rider_progress_dialog, null);
		progressDialog.show();
		progressDialog.setContentView(view);
		progressDialog.setCancelable(false);
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
		TextView headTv = (TextView)view.findViewById(R.id.textView2);
		progressText = (TextView) view.findViewById(R.id.tvProgress);
		countText = (TextView) view.findViewById(R.id.tvCount);
		
		// A one-item list also counts as a single file, so it shows "1/1" and totalCount stays 0.
		if(this.singleFile){
			countText.setText("1/1");
		}else{
			totalCount = files.size();
			countText.setText("1/"+totalCount);
		}
		
		Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.textslidedown);
		headTv.startAnimation(slideDown);
		// Called after the dialog is up and before doInBackground starts.
		listener.onMoveStarted();
		super.onPreExecute();
	}
}
