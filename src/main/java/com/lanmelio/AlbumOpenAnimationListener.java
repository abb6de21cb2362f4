/*
 * Opens the album at a stored grid index once its open animation ends. It records the index as the
 * activity's selectedPosition and starts NewVidePhotoActivity for a result, passing the album's
 * name and the current path. The start and repeat callbacks do nothing.
 */
package com.lanmelio;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class AlbumOpenAnimationListener implements AnimationListener{
	private final int albumIndex; 
	final NewVideoAlbumActivity activity;
	AlbumOpenAnimationListener(NewVideoAlbumActivity activity,int index){
		
		this.activity=activity;
		albumIndex=index;
	}
	@Override
	public void onAnimationEnd(Animation animation){
		//open album
		activity.selectedPosition = albumIndex;
		Intent i = new Intent(activity.getApplicationContext(),
		NewVidePhotoActivity.class);
		// Each albums entry is cast to com.dalvidex.ImageItem, so the entry at albumIndex must be
		// of that type or this throws ClassCastException.
		i.putExtra("albumName", ((com.dalvidex.ImageItem) activity.albums.get(albumIndex)).name);
		i.putExtra("currentPath", activity.currentPath);
		activity.startActivityForResult(i, activity.requestCode);
		}
		
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
