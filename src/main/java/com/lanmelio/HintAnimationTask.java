/*
 * Runs once from the load task's delayed post. If the header is still visible and the album list
 * already has entries, it fades the header in and changes its text to a waiting hint.
 */
package com.lanmelio;

import android.view.View;
import android.view.animation.AnimationUtils;

import black.orange.calculator.all.applock.corner.R;

class HintAnimationTask implements Runnable{
	final AlbumLoadTask task;
	HintAnimationTask(AlbumLoadTask task)
	{
		this.task=task;
	}
	@Override
	public void run(){
		
		
		//only while the albums are still loading
		if((task.activity.albums.size()>0)&&(task.activity.headerText.getVisibility()==View.VISIBLE)){
		
			//start animation
			task.activity.headerText. startAnimation(AnimationUtils.loadAnimation(NewVideoAlbumActivity.instance, R.anim.fade_in));
			task.activity.headerText.setText("just few moments more..");	
		 
		 }
		}
}
