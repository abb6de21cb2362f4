package black.orange.calculator.all.applock.corner;

import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

/**
 * The list of intruder photos.
 */
public class Rider_AppIntruderActivity extends AppCompatActivity {
    // TODO [K]
    public static Rider_AppIntruderActivity instance;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    void removeItem(int index) {
    }

    void requestInterstitialAd() {
    }
}
