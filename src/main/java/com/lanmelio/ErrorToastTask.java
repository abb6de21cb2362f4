/*
 * Shows a long toast saying the video albums could not be loaded, using the owning load task's
 * activity.
 */
package com.lanmelio;

import android.widget.Toast;

class ErrorToastTask implements Runnable{
	final AlbumLoadTask task;
	ErrorToastTask(AlbumLoadTask task) {
		this.task=task;
	}
	@Override
	public void run() {
        Toast.makeText(task.activity.getApplicationContext(), "Error getting video albums,try again later", Toast.LENGTH_LONG).show();      
    }
}
