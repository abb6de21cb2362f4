/*
 * Handles a pick from the freeze-duration dialog on the settings screen. It either unfreezes the
 * app lock at once or freezes it until an alarm time. Both branches write the "startApplock" and
 * "isFrozen" flags through the activity's shared editor and commit them. Only then do they start
 * the lock service or broadcast to it.
 */
package black.orange.calculator.all.applock.corner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import black.orange.calculator.all.applock.corner.applock.AlarmReciever;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.applock.MyAppLockService;

class AlarmDurationDialogListener implements DialogInterface.OnClickListener {

    final Rider_SettingActivity activity;
    private final long[] delays;

    AlarmDurationDialogListener(Rider_SettingActivity activity, long[] delays) {
        this.activity = activity;
        this.delays = delays;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Index 0 means unfreeze now. Any other index freezes the lock for delays[which] milliseconds,
        // so delays[0] is never read.
        if (which == 0) {
            // Rebuilding a broadcast with request code 1 and the same receiver intent matches any
            // pending intent made that way. Cancelling it and its alarm stops a scheduled unfreeze
            // from firing later.
            PendingIntent broadcast = PendingIntent.getBroadcast(activity.getApplicationContext(), 1, new Intent(activity.getApplicationContext(), AlarmReciever.class), PendingIntent.FLAG_UPDATE_CURRENT);
            broadcast.cancel();
            ((AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
            activity.appLockStatusText.setText("App Lock Enabled");
            activity.editor.putBoolean("startApplock", true);
            activity.editor.putBoolean("isFrozen", false);
            activity.editor.commit();
            activity.startService(new Intent(activity.getApplicationContext(), MyAppLockService.class));
            activity.sendBroadcast(new Intent(AppLockUtils.refreshListAction));
            return;
        }
        // The alarm time is absolute wall-clock time. For example, which = 2 with delays[2] =
        // 3600000 sets it to now plus one hour.
        activity.setUnfreezeAlarm(System.currentTimeMillis() + this.delays[which]);
        activity.editor.putBoolean("startApplock", false);
        activity.editor.putBoolean("isFrozen", true);
        activity.editor.commit();
        activity.sendBroadcast(new Intent(AppLockUtils.stopServiceAction));
    }
}
