/*
 * Long-running lock service. On creation it goes foreground and resolves the home launcher
 * package. It registers a receiver for refresh, stop and remove-app commands, loads the locked
 * package list and schedules AppCheckTask every 500 ms. The locked list, current package and lock
 * flags are static, so other lock classes can read and write them without a reference to the
 * service. shutdown() and onDestroy() both unregister the receiver, and isStopping makes sure only
 * one of them does it.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MyAppLockService extends Service {
    /**
     * Shared with HelperService, which posts and removes a notification under this same id.
     */
    public static final int NOTIFICATION_ID = 11259186;
    public static boolean isScreenLocked;
    public static int sdkVersion = 0;
    public static boolean isUnlocked;
    /**
     * Raw list of package names: loadLockedPackages replaces it, and removePackage edits it in
     * place.
     */
    public static ArrayList lockedPackages;
    public static Thread monitorThread;
    public static String currentPackage;
    static boolean wasStarted = false;
    UsageStatsManager usageStatsManager;
    ActivityManager activityManager;
    PowerManager powerManager;
    BroadcastReceiver commandReceiver;
    SharedPreferences preferences;
    boolean isStopping;
    String homePackage;
    TimerTask timerTask;
    Timer timer;
    /**
     * Never assigned in this class, so startHelperIfNeeded starts HelperService on every call.
     */
    private boolean isHelperStarted;
    public boolean isEnabled = true;
    boolean isLoaded;

    public MyAppLockService() {
    }

    static {
        // Read once at class load, and onCreate uses it to fetch UsageStatsManager only on
        // Lollipop and later.
        sdkVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Does nothing when the name is absent, and needs lockedPackages to be loaded first.
     */
    final void removePackage(String packageName) {
        lockedPackages.remove(packageName);
    }

    @SuppressLint("InlinedApi")
    private void startForegroundNotification() {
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
        builder.setPriority(Notification.PRIORITY_DEFAULT);

        startForeground(NOTIFICATION_ID, builder.build());
    }

    private void startHelperIfNeeded() {

        // Goes foreground before starting the helper, so the helper's notification with the same
        // id lands on the slot posted here.
        startForegroundNotification();

        if (!isHelperStarted) {
            HelperService.startHelper(this);
        }
    }

    /**
     * Sets isStopping first, so onDestroy, which runs after stopSelf, neither unregisters the
     * receiver again nor sends the sure.unstoppable.service broadcast.
     */
    final void shutdown() {
        isStopping = true;
        unregisterReceiver(commandReceiver);
        stopForeground(true);
        stopSelf();
    }

    public void loadLockedPackages() {
        LockedAppStore appStore = new LockedAppStore(getApplicationContext());
        lockedPackages = appStore.getLockedPackages();
        // An empty list stops the service at once, and isLoaded is still set afterwards.
        if (lockedPackages.size() == 0) {
            shutdown();
        }
        isLoaded = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);

        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            usageStatsManager = (UsageStatsManager) getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
        }
        startHelperIfNeeded();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final ResolveInfo res = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Asks which activity handles the HOME intent and keeps its package, the launcher, in
        // homePackage.
        homePackage = res.activityInfo.packageName;

        // Registered before the list is loaded, because loadLockedPackages may call shutdown,
        // which unregisters this receiver.
        commandReceiver = new AppLockReceiver(this);
        IntentFilter actions = new IntentFilter(AppLockUtils.refreshListAction);
        actions.addAction(AppLockUtils.stopServiceAction);
        actions.addAction(AppLockUtils.removeAppAction);
        registerReceiver(commandReceiver, actions);
        loadLockedPackages();
        timerTask = new AppCheckTask(this);
        timer = new Timer();
        // The first check runs after 500 ms and then every 500 ms on the Timer's own thread.
        timer.schedule(timerTask, 500, 500);


        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All setup happens in onCreate. START_STICKY asks the system to recreate the service
        // after it is killed.
        return START_STICKY;

    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped in try, so a failure here does not skip the receiver cleanup below.
            timer.cancel();
            timerTask.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skipped after shutdown(), which has already unregistered the receiver.
        if (!isStopping) {
            unregisterReceiver(commandReceiver);
            Intent intent = new Intent("sure.unstoppable.service");
            sendBroadcast(intent);
        }
    }


}
