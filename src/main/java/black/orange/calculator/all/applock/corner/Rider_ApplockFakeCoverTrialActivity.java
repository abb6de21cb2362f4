package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

/**
 * A practice run of the fake cover: only a swipe on its button gets through.
 */
public class Rider_ApplockFakeCoverTrialActivity extends Activity {
    // TODO [J]
    int pendingCountN;
    int pendingCountP;
    int pendingCountR;
    ImageView imageView;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
}
