/*
 * Shows a long toast saying the album list could not be loaded; AlbumLoadTask posts it to the UI
 * thread.
 */
package com.dalvidex;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
	
	final AlbumLoadTask task;
	
		ErrorToastRunnable(AlbumLoadTask albumLoadTask) 
		{
			this.task = albumLoadTask; 
		}

		public void run() {
			Toast.makeText(task.activity.getApplicationContext(), "Error getting Albumbs List,try again", Toast.LENGTH_LONG).show();
		}
	}
