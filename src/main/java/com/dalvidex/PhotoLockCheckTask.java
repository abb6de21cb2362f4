package com.dalvidex;

import android.content.Intent;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import black.orange.calculator.all.applock.corner.Rider_CalculatorActivity;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

/**
 * TimerTask calling by activity when it's going to background, 
 * it closes the gallery screens when a call is active or another app is in front,
 * and loads the calculator unlock activity when the screen is off
 */
class PhotoLockCheckTask extends TimerTask {

	final NewImagePhotoActivity activity;

	PhotoLockCheckTask (NewImagePhotoActivity activity){
		this.activity = activity;
	}

	/**
	 * Runs on the Timer thread 500 ms after onPause. During a call, or when another package is in
	 * the foreground, it finishes the main, album viewer, album list and this activity. Failures
	 * are printed, and the screen check below still runs.
	 */
	public void run() {

		try {

			if (AppLockUtils.isInCall(activity.mTelephonyManager) || 
				!AppLockUtils.getForegroundAppPackage(activity.getApplicationContext()).equals(activity.getPackageName()))
			{
				 MainActivity.instance.finish();
				 Rider_AlbumViewerActivity.instance.finish();
				 NewImageAlbumActivity.instance.finish();
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// When the screen is not interactive, it closes all gallery screens and opens the
		// calculator activity with CLEAR_TOP. This can follow the branch above in the same run.
		if(!AppLockUtils.isScreenInteractive(activity.powerManager))
		{
			 MainActivity.instance.finish();
			 Rider_AlbumViewerActivity.instance.finish();
			 NewImageAlbumActivity.instance.finish();
			Intent i = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i);
			activity.finish();
		}
	}
}
