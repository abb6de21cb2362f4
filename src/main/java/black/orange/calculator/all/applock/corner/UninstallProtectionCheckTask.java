package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import java.util.TimerTask;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

class UninstallProtectionCheckTask extends TimerTask {

    final Rider_UninstallProtectionActivity activity;

    UninstallProtectionCheckTask(Rider_UninstallProtectionActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // This is the same check as the settings screen, but stayOpen suppresses closing on a
            // call or app switch. Screen-off below still closes and returns to the calculator.
            // A null foreground package (no usage access) names no other package.
            String foreground = AppLockUtils.getForegroundAppPackage(activity.getApplicationContext());
            if ((AppLockUtils.isInCall(activity.telephonyManager) || foreground != null && !foreground.equals(activity.getPackageName())) && !activity.stayOpen) {
                MainActivity.instance.finish();
                activity.finish();
            }
            if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
                MainActivity.instance.finish();
                activity.finish();
                Intent intent = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
