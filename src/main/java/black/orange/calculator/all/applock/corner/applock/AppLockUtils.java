/*
 * Static helpers whose only shared state is nightMode. setNightMode and loadNightMode write it and
 * applyNightModeVisibility reads it. In a fresh process nightMode starts false, so loadNightMode
 * has to run before applyNightModeVisibility or the overlay stays hidden. The other checks wrap
 * system services, and callers pass in the manager they already hold.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.app.KeyguardManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;

/**
 * Broadcast actions of the app-lock service, the checks the vault screens run when they pause,
 * the intruder photo sample size and the night-mode flag.
 */
public final class AppLockUtils {
    // Sent to MyAppLockService's receiver: reload the locked packages, stop, drop one package.
    public static final String refreshListAction = "black.orange.calculator.all.applock.corner.REFRESH_LIST";
    public static final String stopServiceAction = "black.orange.calculator.all.applock.corner.STOP_SERVICE";
    public static final String removeAppAction = "black.orange.calculator.all.applock.corner.REMOVE_APP";

    private static boolean nightMode;

    private AppLockUtils() {
    }

    public static boolean isInCall(TelephonyManager telephonyManager) {
        // Both ringing and off-hook count as in a call.
        return telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * The package that came to the front last in the past minute, from the usage events (needs
     * usage access); null when they tell nothing, so callers comparing it with their own package
     * fail into their catch.
     */
    public static String getForegroundAppPackage(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Only the last 60000 ms are queried. An app brought forward earlier, with no later event,
        // yields null.
        long now = System.currentTimeMillis();
        UsageEvents events = usageStatsManager.queryEvents(now - 60000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String foreground = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            // Each later MOVE_TO_FOREGROUND overwrites the one before; other event types are
            // skipped.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            }
        }
        return foreground;
    }

    public static boolean isScreenInteractive(PowerManager powerManager) {
        return powerManager.isInteractive();
    }

    // true while the keyguard locks the phone
    public static boolean isKeyguardLocked(KeyguardManager keyguardManager) {
        return keyguardManager.isKeyguardLocked();
    }

    // the largest power of two that keeps the decoded bitmap at least reqWidth x reqHeight
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Example: a 4000 x 3000 image with 1000 x 750 requested gives halves 2000 x 1500. The
        // size goes 1 to 2 (2000 and 1500 still fit), then 2 to 4 (1000 and 750 still fit), then
        // stops at 500, returning 4 for a 1000 x 750 decode.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than requested in both sides keeps sample size 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // sets the night mode and keeps it in the preference the calculator reads at start
    public static void setNightMode(Context context, boolean on) {
        nightMode = on;
        // commit writes synchronously, so the stored value matches nightMode when this returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isNightMode", on).commit();
    }

    public static void loadNightMode(Context context) {
        nightMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isNightMode", false);
    }

    // shows the dark overlay of a screen while night mode is on
    public static void applyNightModeVisibility(View nightModeView) {
        if (nightMode) {
            nightModeView.setVisibility(View.VISIBLE);
            // Alpha is set back to full every time the overlay is shown.
            nightModeView.setAlpha(1);
        } else {
            nightModeView.setVisibility(View.GONE);
        }
    }
}
