/*
 * Short-lived service started by the lock service. It posts a notification under the lock
 * service's own id, drops it again and ends at once. It binds nothing and asks not to be
 * recreated.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.R;

public class HelperService extends Service {

    public HelperService() {
    }

    /**
     * Starts this service by explicit intent from any Context.
     */
    public static void startHelper(Context context) {
        context.startService(new Intent(context, HelperService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posts a foreground notification with the lock service's id, then removes it and stops.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        String title = getString(R.string.app_name);
        String msg = getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setSmallIcon(R.drawable.rider_ic_transparent);
        builder.setContentTitle(title);
        builder.setContentText(msg);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(contentIntent);
        builder.setOngoing(true);
        // Uses MyAppLockService.NOTIFICATION_ID rather than an id of its own, so this notification
        // takes the same slot as the lock service's.
        startForeground(MyAppLockService.NOTIFICATION_ID, builder.build());

        stopForeground(true);
        stopSelf();

        // START_NOT_STICKY: the system does not recreate this service if it is killed.
        return START_NOT_STICKY;
    }


}
