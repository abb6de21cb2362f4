/*
 * Timer check that closes MainActivity during a call or when another app's package is in the
 * foreground, and in a separate check closes it and opens Rider_CalculatorActivity whenever the
 * screen is not interactive.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

class MainLockCheckTask extends TimerTask{
	final MainActivity activity;
	MainLockCheckTask(MainActivity activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		try{
			boolean stayOpen=true;
			if(AppLockUtils.isInCall(activity.telephonyManager)){stayOpen=false;}
			else if(!AppLockUtils.getForegroundAppPackage(activity.getApplicationContext()).equals(activity.getPackageName())){stayOpen=false;}
			if(!stayOpen){
				activity.finish();
			}
		}catch(Exception e){
			e.printStackTrace();}
		// Outside the try, so an exception here escapes run().
		if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
			activity.finish();
			Intent home = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);			
			activity.startActivity(home);
		}
		
	}

}
