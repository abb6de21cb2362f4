/*
 * Runs as a timer task that closes the vault screens when the user leaves this app. If a call is
 * active or another package is in the foreground, it finishes MainActivity.instance,
 * Rider_AlbumViewerActivity.instance and this activity. If the screen is not interactive, it does
 * the same and then starts Rider_CalculatorActivity with CLEAR_TOP.
 */
package com.lanmelio;

import android.content.Intent;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import black.orange.calculator.all.applock.corner.Rider_CalculatorActivity;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

class AppLockCheckTask extends TimerTask
{
	final NewVideoAlbumActivity activity;
	AppLockCheckTask(NewVideoAlbumActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() 
	{
		
		try 
		{
			// Any exception from these checks or finish calls, such as a null static instance, is
			// printed, and the screen check below still runs.
			if (AppLockUtils.isInCall(activity.telephonyManager) || !(AppLockUtils.getForegroundAppPackage(activity.getApplicationContext()).equals(activity.getPackageName())))
			{
				
					MainActivity.instance.finish();
					Rider_AlbumViewerActivity.instance.finish();
					activity.finish();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		if (!AppLockUtils.isScreenInteractive(activity.powerManager)) 
		{
			MainActivity.instance.finish();
			Rider_AlbumViewerActivity.instance.finish();
			activity.finish();
			Intent i = new Intent(activity.getApplicationContext(),
					Rider_CalculatorActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i);

		}
	}
}
