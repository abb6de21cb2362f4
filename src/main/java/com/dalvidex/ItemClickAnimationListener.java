/*
 * Opens the tapped album once its click animation ends, so the animation plays out first. It
 * records the position in the activity and starts NewImagePhotoActivity for a result, passing the
 * album's name and the activity's current path as extras.
 */
package com.dalvidex;

import android.content.Intent;
import android.view.animation.Animation;

class ItemClickAnimationListener implements Animation.AnimationListener {
	
	private final int position;
	final NewImageAlbumActivity activity;
	
	ItemClickAnimationListener (NewImageAlbumActivity activity, int position) {
		this.activity =  activity;
		this.position =  position;
	}
 
	public void onAnimationEnd(Animation animation) {
		this.activity.selectedPosition  = this.position;
		Intent intent = new Intent(this.activity.getApplicationContext(), NewImagePhotoActivity.class);
   	    intent.putExtra("albumName", ((ImageItem)this.activity.albums.get(position)).name);
   	    intent.putExtra("currentPath", this.activity.currentPath);   	    
		this.activity.startActivityForResult(intent, this.activity.requestCode);
	}
   
	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
		
	}
}
