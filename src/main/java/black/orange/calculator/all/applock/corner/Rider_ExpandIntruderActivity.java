package black.orange.calculator.all.applock.corner;

import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

/**
 * One intruder photo, large, with its time and app.
 */
public class Rider_ExpandIntruderActivity extends AppCompatActivity {
    // TODO [K]
    String photoPath;
    int position;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
}
