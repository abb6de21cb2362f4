/*
 * Runs five seconds into album loading. If albums already exist, the status text gets a new
 * message, and it is faded in only while it is still visible.
 */
package com.dalvidex;

import android.view.View;
import android.view.animation.AnimationUtils;

import black.orange.calculator.all.applock.corner.R;

class HintRunnable implements Runnable {

	final AlbumLoadTask task;
	
		HintRunnable (AlbumLoadTask albumLoadTask)
		{
			this.task = albumLoadTask;  
		}

		public void run() {
			if (task.activity.albums.size() > 0) {				
				if(task.activity.statusText.getVisibility() == View.VISIBLE)
					task.activity.statusText.startAnimation(AnimationUtils.loadAnimation(NewImageAlbumActivity.instance, R.anim.fade_in));
				task.activity.statusText.setText("just few moments more..");  
			}
		}
	}
