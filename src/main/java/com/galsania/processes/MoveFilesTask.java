/*
 * Copies each listed file into one fixed folder under the app's internal storage, showing a dialog
 * with a per-file percentage and an "index/total" count. Work starts in onPreExecute, which builds
 * the dialog and the views that later UI-thread updates write to. doInBackground then runs
 * moveFiles, which calls copyFile for each path and posts a ProgressCountUpdater after it.
 * onPostExecute closes the dialog and reports to the ResultCallback. lastProgress and currentIndex
 * are shared between the worker and the UI thread.
 */
package com.galsania.processes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.AppUtils;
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

/**
 * Result is true only if no copy set errorMessage.
 */
public class MoveFilesTask extends AsyncTask<Void, Integer, Boolean>{
	
	Activity activity;
	ArrayList files;
	ResultCallback callback;
	String errorMessage;
	MediaPathDatabase mediaDatabase;
	ProgressBar progressBar;
	ProgressDialog progressDialog;
	TextView countText,progressText;
	/**
	 * Number of files handled so far; ProgressCountUpdater shows it after each copy.
	 */
	int currentIndex = 0;
	int totalCount;
	/**
	 * Last percentage drawn; -1 lets the first 0 of a run pass the increase check too.
	 */
	int lastProgress = -1;
	boolean deleteOriginal;
	
	
	public MoveFilesTask(Activity activity,ArrayList files,ResultCallback callback,boolean deleteOriginal){
		this.files = files;
		this.activity = activity;
		this.callback = callback;
		this.mediaDatabase = new MediaPathDatabase(activity);
		this.deleteOriginal = deleteOriginal;
	}
	
	/**
	 * Failures are reported by a message, a stack trace and errorMessage, so moveFiles carries on
	 * with the next path and ends as a failure.
	 */
	private void copyFile(File src, File dst){
		InputStream in = null;
		OutputStream out = null;
        try {
      
				in = new FileInputStream(src);
        
	        out = new FileOutputStream(dst);
	    
	        
	        byte [] fileBytes = new byte[1024];
			int read;
			long total = 0;
			// Reset for each file so the next file's percentages can start low again.
			lastProgress = -1;
			int filesize,progress = 0;
			// available() stands in for the file size; when it returns 0, only the opening 0% is
			// published.
			filesize = in.available();
			publishProgress(progress);
			while((read = in.read (fileBytes)) != -1){
				total += read;
				
				if(filesize > 0){
					// The long multiply keeps total*100 from overflowing int; e.g. 512 of 2048
					// bytes gives 51200/2048 = 25.
					progress = (int) ((total * 100) / filesize);
					publishProgress(progress);
				}
				out.write (fileBytes, 0, read);
				 
			}
			out.flush();
	        out.close();
	        in.close();
	        
	        // Records the new name against the folder the file came from.
	        mediaDatabase.saveFile(dst.getName(), src.getParent());
	        
		        if(deleteOriginal){
			
		        	// If File.delete fails, deleteQuietly tries again and swallows any error.
		        	if(!src.delete())
		        		FileUtils.deleteQuietly(src);
		        	
		        	// Rescans the source path so the media index can drop the deleted original.
		        	AppUtils.scanFile(activity, src, "video/*");
		        	
		        }
	        
	    } catch (IOException e) {
	    	AppUtils.showToast(activity, "Error Moving File.. ");
	    	errorMessage = "Error Moving File.. ";
	    	try{
				if(null != progressDialog && progressDialog.isShowing())
					progressDialog.dismiss();
			}catch(final Exception e1){
				
			}
	        e.printStackTrace();
	    } finally {
	    	// Closes whatever stayed open when an exception cut the normal close short; streams
	    	// that are already closed are left alone.
	    	IOUtils.closeQuietly(in, out);
	    }
	    
	    
	}

	protected Boolean moveFiles(Void...v){
		
		// Every file lands in this one folder, so two sources with the same name end up at one
		// target and the later copy overwrites the earlier.
		String destRoot = activity.getFilesDir()+"/calculatorlockvoult/Videos1769/InstaSave/";
		
		for ( String path : (ArrayList<String>) files ) {
			
				File source = new File(path);
				
				String fileName = source.getName();
				File to = new  File(destRoot+fileName);
			
				copyFile(source, to);
				
				// Counted after the copy, so after the first file the posted updater shows "1/N",
				// matching the text set in onPreExecute.
				currentIndex ++;
				activity.runOnUiThread(new ProgressCountUpdater(this));
			
			mediaDatabase.saveFile(fileName, source.getParent());
		}
		
		// False once any copy failed, so callback.onFailure is reached.
		return errorMessage == null;
	}
	
	/**
	 * Runs on the UI thread; any exception from the dialog or the callback is swallowed.
	 */
	protected void finishMove(Boolean result){
		try{
			if(null != progressDialog && progressDialog.isShowing())
				progressDialog.dismiss();
			
			if(result)
				callback.onSuccess();
			else
				callback.onFailure(errorMessage);
			
		}catch (Exception e) {
		}
		// Calls the base class with the result that was just handled.
		super.onPostExecute(result);
	}
	
	protected void updateProgress(Integer...percent){
		int currentProgress = percent[0];
		// Only a strictly larger value redraws, so repeated percentages from small reads are
		// skipped.
		// A file's opening 0 always shows too: the worker's reset may come before the previous
		// file's last updates are drawn.
		if(currentProgress - lastProgress > 0 || currentProgress == 0){
			progressBar.setProgress(currentProgress);
			progressText.setText(percent[0]+"%");
			lastProgress = currentProgress;
		}
		super.onProgressUpdate(percent);
	}
	
	@Override
	protected Boolean doInBackground(Void...params) {
		return moveFiles(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		finishMove(result);
	}
	
	@Override
	protected void onProgressUpdate(Integer...progress) {
		updateProgress(progress);
	}
	
	/**
	 * Runs on the UI thread before doInBackground; the views found here must exist before any
	 * progress or count update arrives.
	 */
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		LayoutInflater inflater = activity.getLayoutInflater();
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.rider_progress_dialog, null);
		// The dialog is shown before setContentView, so the inflated layout replaces its default
		// content.
		progressDialog.show();
		progressDialog.setContentView(view);
		progressDialog.setCancelable(false);
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
		TextView headTv = (TextView)view.findViewById(R.id.textView2);
		countText = (TextView) view.findViewById(R.id.tvCount);
		progressText = (TextView) view.findViewById(R.id.tvProgress);
		// Read once here; the count text uses this value for the whole run.
		totalCount = files.size();
		countText.setText("1/"+totalCount);
		Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.textslidedown);
		headTv.startAnimation(slideDown);
		super.onPreExecute();
	}
}
