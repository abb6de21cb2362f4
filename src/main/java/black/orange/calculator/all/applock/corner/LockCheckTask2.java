/*
 * Timer check for the intruder-photo screen. When a call is active or the foreground package
 * differs from this app, it finishes the intruder list and MainActivity if they exist, then this
 * screen. When the screen is no longer interactive, it does the same and then opens the calculator
 * screen.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import java.util.TimerTask;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

class LockCheckTask2 extends TimerTask {
    final Rider_ExpandIntruderActivity activity;
    
    LockCheckTask2(Rider_ExpandIntruderActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            // A null foreground package makes equals throw here, and the outer catch prints the
            // error and skips the finish calls.
            if (AppLockUtils.isInCall(activity.telephonyManager)
                    || !AppLockUtils
                    .getForegroundAppPackage(
                            activity.getApplicationContext())
                    .equals(activity.getPackageName())) {
                
                try {
                    if (Rider_AppIntruderActivity.instance != null)
                        Rider_AppIntruderActivity.instance.finish();
                    if (MainActivity.instance != null)
                        MainActivity.instance.finish();
                } catch (Exception e) {
                    
                }
                
                activity.finish();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This check sits outside the try, so it still runs after the first check throws.
        if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
            
            try {
                if (Rider_AppIntruderActivity.instance != null)
                    Rider_AppIntruderActivity.instance.finish();
                if (MainActivity.instance != null)
                    MainActivity.instance.finish();
            } catch (Exception e) {
                
            }
            
            activity.finish();
            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    Rider_CalculatorActivity.class);
            activity.startActivity(intent);
        }
        
    }
    
}
