package black.orange.calculator.all.applock.corner;

import android.content.SharedPreferences;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.TextView;

/**
 * The intruder photo settings.
 */
public class IntruderSettingActivity extends AppCompatActivity {
    // TODO [K]
    SharedPreferences.Editor editor;
    TextView tryCountText;
    TelephonyManager mediaStore;
    PowerManager powerManager;
}
