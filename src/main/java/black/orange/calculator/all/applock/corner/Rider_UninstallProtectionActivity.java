package black.orange.calculator.all.applock.corner;

import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

/**
 * Turns the app's device admin on or off, so the app cannot be uninstalled while it is on.
 */
public class Rider_UninstallProtectionActivity extends AppCompatActivity {
    // TODO [J]
    boolean stayOpen;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
}
