package com.galsania.processes;

import android.app.Activity;

import com.ixleza.FileStateCallback;

import java.util.ArrayList;

/**
 * Moves paths into destFolder by renaming them, without copying. title holds the oldRoot argument.
 */
public class FileMover {

	Activity activity;
	String title;
	String destFolder;
	ArrayList paths = new ArrayList();
	
	public FileMover(Activity activity,String oldRoot,String newFolder,ArrayList paths) {
		this.activity = activity;
		this.title = oldRoot;
		this.destFolder = newFolder;
		this.paths = paths; 
		
	}
		
	public void renameAll(FileStateCallback callback){
		
		RenameTask renameTask = new RenameTask(this,callback);
		renameTask.execute();
		
	}
	
}
