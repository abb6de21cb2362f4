package black.orange.calculator.all.applock.corner;

import android.content.SharedPreferences;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

/**
 * The settings of the vault and the app lock.
 */
public class Rider_SettingActivity extends AppCompatActivity {
    // TODO [J]
    public static Rider_SettingActivity instance;
    SharedPreferences.Editor editor;
    TextView appLockStatusText;
    TextView intervalText;
    TextView lockTimingText;
    View newFakeCoverBadge;
    View newIntruderBadge;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    void reloadAd() {
    }

    void setUnfreezeAlarm(long triggerAtMillis) {
    }

    void onPasswordOptionClicked() {
    }

    void onEmailOptionClicked() {
    }
}
