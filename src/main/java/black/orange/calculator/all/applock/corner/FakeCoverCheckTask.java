/*
 * A timer task that decides whether the fake cover screen may stay up, and closes it together with
 * the settings and main screens when it may not. Each run checks the call state, the foreground
 * package and whether the screen is interactive. Any exception is printed and ends that run
 * without closing anything.
 */
package black.orange.calculator.all.applock.corner;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

class FakeCoverCheckTask extends TimerTask
{
	final Rider_AppLockFakeCoverActivity activity;
	
	FakeCoverCheckTask(Rider_AppLockFakeCoverActivity appLockFakeCoverActivity){
		activity=appLockFakeCoverActivity;
	}
	
	public void run() {
		try {
			// A null foreground package (no usage access) names no other package.
			String foreground = AppLockUtils.getForegroundAppPackage(activity.getApplicationContext());
			// && binds tighter than ||, so a call alone is enough, while a foreground package
			// counts only if it is non-null and not this app. The screen test runs only when
			// neither holds.
			if (AppLockUtils.isInCall(activity.telephonyManager) || foreground != null && !foreground.equals(activity.getPackageName())) {
				// These static instances are null when those screens are not open, hence each null
				// check before finish.
				if (Rider_SettingActivity.instance != null)
					Rider_SettingActivity.instance.finish();
				if (MainActivity.instance != null)
					MainActivity.instance.finish();
				activity.finish();
			} else if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
				if (Rider_SettingActivity.instance != null)
					Rider_SettingActivity.instance.finish();
				if (MainActivity.instance != null)
					MainActivity.instance.finish();
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
