/*
 * Moves each path in a FileMover by renaming it into destFolder under its own name, on a
 * background thread. After that it reports destFolder to the FileStateCallback on the UI thread.
 * No data is copied.
 */
package com.galsania.processes;

import android.os.AsyncTask;

import com.ixleza.FileStateCallback;

import java.io.File;
import java.util.ArrayList;

class RenameTask extends AsyncTask<Void,Void,Boolean>{

	final FileMover mover;
	private final FileStateCallback callback;

	RenameTask(FileMover filemover, FileStateCallback filestatecallback) {
	    super();
	    mover = filemover;
	    callback = filestatecallback;
	}

	protected Boolean renameFiles(Void...params){
		
		for(String path:(ArrayList<String>)mover.paths){
			File from = new File(path);
			File to = new File(mover.destFolder +"/" + from.getName());
			// renameTo signals failure by returning false, for example across filesystems, and the
			// loop carries on with the next path.
			from.renameTo(to);
		}
		
		// True whatever the renames returned, so finishRename never sees a failure.
		return true;
	}
	
	protected void finishRename(Boolean results){
		// Called with the folder only; the callback is not told which paths moved.
		callback.onHidden(mover.destFolder);
		
		super.onPostExecute(results);
	}
	
	@Override
	protected Boolean doInBackground(Void...p) {
		return renameFiles(p);
	}
	
	@Override
	protected void onPostExecute(Boolean results) {
		finishRename(results);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
