/*
 * Timer check that closes the intruder settings screen, and the main screen when
 * MainActivity.instance is set, during a call or when another app's package is in the foreground.
 * A separate check runs on every tick: if the screen is not interactive, it closes both and opens
 * Rider_CalculatorActivity.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

class IntruderCheckTask2 extends TimerTask{
	final IntruderSettingActivity activity;
	IntruderCheckTask2(IntruderSettingActivity activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		try{
			boolean stayOpen=true;
			// An active call decides the case first, so the foreground lookup is skipped while one
			// is active.
			if(AppLockUtils.isInCall(activity.telephonyManager)){stayOpen=false;}
			else if(!AppLockUtils.getForegroundAppPackage(activity.getApplicationContext()).equals(activity.getPackageName())){stayOpen=false;}
			if(!stayOpen){
				try{
					if(MainActivity.instance!=null)MainActivity.instance.finish();
				}catch(Exception e){}
				activity.finish();
				}
		}catch(Exception e){
			e.printStackTrace();}
		// This check lies outside the try, so an exception here leaves run(); with java.util.Timer
		// that ends the timer thread and stops later ticks.
		if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
			try{
			if(MainActivity.instance!=null)MainActivity.instance.finish();
			}catch(Exception e){}
			activity.finish();
			Intent home = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);			
			activity.startActivity(home);
		}
		
	}

}
