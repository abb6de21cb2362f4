/*
 * A timer task for the trial cover screen. The screens stay open only while there is no call, the
 * foreground package is this app or unknown, and the screen is interactive. If any of these fails,
 * the run finishes the fake cover, settings and main screens and then this activity. Exceptions
 * are printed and end that run.
 */
package black.orange.calculator.all.applock.corner;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

class FakeCoverTrialCheckTask extends TimerTask
{
	final Rider_ApplockFakeCoverTrialActivity activity;
	
	FakeCoverTrialCheckTask(Rider_ApplockFakeCoverTrialActivity applockFakeCoverTrialActivity){
		activity=applockFakeCoverTrialActivity;
	}
	
	public void run()
	{
		try {
			// Both failing branches run the same cleanup.
			// A null foreground package (no usage access) names no other package.
			String foreground = AppLockUtils.getForegroundAppPackage(activity.getApplicationContext());
			// This is the negation of FakeCoverCheckTask's first condition. A null foreground
			// package counts as this app, so missing usage access alone never closes anything.
			if (!AppLockUtils.isInCall(activity.telephonyManager) && (foreground == null || foreground.equals(activity.getPackageName()))) {
				if (AppLockUtils.isScreenInteractive(activity.powerManager)) {
					// The only path that leaves every screen open.
					return;
				} else {
					if (Rider_AppLockFakeCoverActivity.instance != null)
						Rider_AppLockFakeCoverActivity.instance.finish();
					if (Rider_SettingActivity.instance != null)
						Rider_SettingActivity.instance.finish();
					if (MainActivity.instance != null)
						MainActivity.instance.finish();
					activity.finish();
					return;
				}
			} else {
				if (Rider_AppLockFakeCoverActivity.instance != null)
					Rider_AppLockFakeCoverActivity.instance.finish();
				if (Rider_SettingActivity.instance != null)
					Rider_SettingActivity.instance.finish();
				if (MainActivity.instance != null)
					MainActivity.instance.finish();
				activity.finish();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
