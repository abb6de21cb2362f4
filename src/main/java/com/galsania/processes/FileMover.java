/*
 * Collects an activity, a destination folder and a path list for a rename-only move, then hands
 * itself to a RenameTask. That task reads paths and destFolder straight from this object on its
 * worker thread, so they should not change while it runs.
 */
package com.galsania.processes;

import android.app.Activity;

import com.ixleza.FileStateCallback;

import java.util.ArrayList;

/**
 * Moves paths into destFolder by renaming them, without copying.
 */
public class FileMover {

	Activity activity;
	String oldRoot;
	String destFolder;
	ArrayList paths = new ArrayList();
	
	public FileMover(Activity activity,String oldRoot,String newFolder,ArrayList paths) {
		this.activity = activity;
		this.oldRoot = oldRoot;
		this.destFolder = newFolder;
		this.paths = paths; 
		
	}
		
	/**
	 * Each call starts a fresh background task, and the callback fires only after every path has
	 * been tried.
	 */
	public void renameAll(FileStateCallback callback){
		
		RenameTask renameTask = new RenameTask(this,callback);
		renameTask.execute();
		
	}
	
}
