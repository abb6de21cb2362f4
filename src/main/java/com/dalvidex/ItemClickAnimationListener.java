package com.dalvidex;

import android.content.Intent;
import android.view.animation.Animation;

class ItemClickAnimationListener implements Animation.AnimationListener {
	
	private final int position;
	final NewImageAlbumActivity activity;
	
	ItemClickAnimationListener (NewImageAlbumActivity activity, int postion) {
		this.activity =  activity;
		this.position =  postion;
	}
 
	/**
	 * The photo grid opens only after the tap animation ends. It receives the album name for its
	 * title and load, plus currentPath. selectedPosition records which album was opened.
	 */
	public void onAnimationEnd(Animation animation) {
		this.activity.selectedPosition  = this.position;
		Intent inten = new Intent(this.activity.getApplicationContext(), NewImagePhotoActivity.class);
   	    inten.putExtra("albumName", ((ImageItem)this.activity.albums.get(position)).name);
   	    inten.putExtra("currentPath", this.activity.currentPath);   	    
		this.activity.startActivityForResult(inten, this.activity.requestCode);
	}
   
	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
		
	}
}
