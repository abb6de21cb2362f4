package black.orange.calculator.all.applock.corner;

import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

/**
 * Turns on the fake cover over the app-lock code screen.
 */
public class Rider_AppLockFakeCoverActivity extends AppCompatActivity {
    // TODO [J]
    public static Rider_AppLockFakeCoverActivity instance;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
}
