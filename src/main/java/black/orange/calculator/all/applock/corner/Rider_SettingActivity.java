/*
 * Presents the vault and app-lock settings. Each setting is read from the default shared
 * preferences when the screen is created and written back through one shared editor. Switches are
 * wired either to this class or to separate toggle listeners, and rows go to onClick. onClick
 * opens choice dialogs or, for uninstall protection, fake cover and intruder, shows an
 * interstitial ad before the screen opens. A freeze schedules an alarm through setUnfreezeAlarm,
 * and the static instance gives other classes a handle to the open screen.
 */
package black.orange.calculator.all.applock.corner;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.applock.AlarmReciever;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.Timer;

/**
 * The settings of the vault and the app lock.
 */
public class Rider_SettingActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // Index 0 enables the app lock now; the others freeze it for that long.
    private static final CharSequence[] FREEZE_LABELS = {"Enable App Lock now", "15 minutes", "30 minutes", "1 hour", "3 hours", "1 day"};
    /**
     * Parallel to FREEZE_LABELS and in milliseconds: 900000 is 15 × 60000, or 15 minutes, and
     * 86400000 is 24 hours. Index 0 has no delay.
     */
    private static final long[] FREEZE_DELAYS = {0, 900000L, 1800000L, 3600000L, 10800000L, 86400000L};
    private static final CharSequence[] INTERVAL_LABELS = {"None", "30 seconds", "1 minute", "5 minutes"};
    /**
     * Parallel to INTERVAL_LABELS and in seconds, so 300 is five minutes. intervalIndex matches
     * the stored "interval" preference against these values.
     */
    private static final int[] INTERVAL_VALUES = {0, 30, 60, 300};
    public static Rider_SettingActivity instance;
    /**
     * Created once and reused for every write in this class, and each write is followed by commit.
     */
    SharedPreferences.Editor editor;
    TextView appLockStatusText;
    TextView intervalText;
    TextView lockTimingText;
    View newFakeCoverBadge;
    View newIntruderBadge;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
    private SharedPreferences preferences;
    private View nightModeView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_setting);
        instance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        nightModeView = findViewById(R.id.viewNightMode);
        AppLockUtils.applyNightModeVisibility(nightModeView);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        reloadAd();

        showSwitch(R.id.night_btn, preferences.getBoolean("isNightMode", false), this);
        showSwitch(R.id.instaUnlock_btn, preferences.getBoolean("instaUnlock", false), new InstaUnlockToggleListener(this));
        showSwitch(R.id.uninstall_btn, preferences.getBoolean("uninstallProtection", false), new UninstallProtectionToggleListener(this));
        showSwitch(R.id.lock_new_btn, preferences.getBoolean("instaLock", false), new InstaLockToggleListener(this));
        showSwitch(R.id.autochange_btn, preferences.getBoolean("autochangeColor", false), new AutoChangeColorToggleListener(this));
        showSwitch(R.id.sound_btn, preferences.getBoolean("sound_flag", true), this);
        showSwitch(R.id.vib_btn, preferences.getBoolean("vib_flag", false), this);

        intervalText = (TextView) findViewById(R.id.tvIntervalTime);
        intervalText.setText(INTERVAL_LABELS[intervalIndex()]);
        appLockStatusText = (TextView) findViewById(R.id.tvFreezeTime);
        // The frozen state is read only once, here; setUnfreezeAlarm updates the label when a
        // freeze is chosen.
        appLockStatusText.setText(preferences.getBoolean("isFrozen", false) ? "App Lock Frozen" : "App Lock Enabled");
        lockTimingText = (TextView) findViewById(R.id.tvImmediately);
        lockTimingText.setText(preferences.getBoolean("immediately", true) ? "Immediately" : "After screen turns off");
        newFakeCoverBadge = findViewById(R.id.tvNewFakeCover);
        // The "new" badges show until their preference is set to false, and both default to
        // showing.
        newFakeCoverBadge.setVisibility(preferences.getBoolean("tvNewFakeCover", true) ? View.VISIBLE : View.GONE);
        newIntruderBadge = findViewById(R.id.tvNewIntruder);
        newIntruderBadge.setVisibility(preferences.getBoolean("tvNewIntruder", true) ? View.VISIBLE : View.GONE);

        findViewById(R.id.rl_changePassword).setOnClickListener(new PasswordOptionClickListener(this));
        findViewById(R.id.rl_recovery).setOnClickListener(new EmailOptionClickListener(this));
        TagToastClickListener tipListener = new TagToastClickListener(this);
        findViewById(R.id.tvInstaUnlock1).setOnClickListener(tipListener);
        findViewById(R.id.tvLockNew1).setOnClickListener(tipListener);
        findViewById(R.id.tvAutochange1).setOnClickListener(tipListener);
        for (int row : new int[]{R.id.rl_interval, R.id.rl_uninstall_protection, R.id.rl_fakecover, R.id.rl_intruder, R.id.rlFreeze, R.id.rlRelock}) {
            findViewById(row).setOnClickListener(this);
        }
    }

    private void showSwitch(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton button = (CompoundButton) findViewById(id);
        // The saved state is set before the listener is attached, so loading it does not fire the
        // listener and write or trigger the setting again.
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    private int intervalIndex() {
        int interval = preferences.getInt("interval", 0);
        for (int i = 0; i < INTERVAL_VALUES.length; i++) {
            if (INTERVAL_VALUES[i] == interval) return i;
        }
        // A stored value not in the table falls back to index 0, "None": 60 returns 2, while 45
        // matches nothing and returns 0.
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_interval:
                new AlertDialog.Builder(this).setTitle("Relock interval")
                        .setSingleChoiceItems(INTERVAL_LABELS, intervalIndex(), new IntervalDialogListener(this, INTERVAL_LABELS, INTERVAL_VALUES)).show();
                break;
            case R.id.rlRelock:
                new AlertDialog.Builder(this).setTitle("Relock")
                        .setItems(new CharSequence[]{"Immediately", "After screen turns off"}, new ScreenOffLockDialogListener(this)).show();
                break;
            case R.id.rlFreeze:
                new AlertDialog.Builder(this).setTitle("Freeze App Lock")
                        .setItems(FREEZE_LABELS, new AlarmDurationDialogListener(this, FREEZE_DELAYS)).show();
                break;
            case R.id.rl_uninstall_protection:
                openBehindAd(new UninstallProtectionAdListener(this));
                break;
            case R.id.rl_fakecover:
                openBehindAd(new FakeCoverAdListener(this));
                break;
            case R.id.rl_intruder:
                openBehindAd(new IntruderAdListener2(this));
                break;
        }
    }

    // The night-mode, key-sound and vibration switches.
    @Override
    public void onCheckedChanged(CompoundButton button, boolean on) {
        switch (button.getId()) {
            case R.id.night_btn:
                // The setting is stored first, then this screen's overlay and the main screen's
                // overlay are updated. MainActivity.instance must exist for the last step.
                AppLockUtils.setNightMode(getApplicationContext(), on);
                AppLockUtils.applyNightModeVisibility(nightModeView);
                MainActivity.instance.setNightModeVisibility(on ? View.VISIBLE : View.GONE);
                break;
            case R.id.sound_btn:
                editor.putBoolean("sound_flag", on);
                editor.commit();
                break;
            case R.id.vib_btn:
                editor.putBoolean("vib_flag", on);
                editor.commit();
                break;
        }
    }

    // The screen opens when a loaded interstitial closes, or at once while none is loaded.
    private void openBehindAd(com.google.android.gms.ads.AdListener listener) {
        // Calling onAdClosed directly runs the same opening code without an ad. After show, the
        // listener stays on the ad object until the next call replaces it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(listener);
            interstitialAd.show();
        } else {
            listener.onAdClosed();
        }
    }

    void reloadAd() {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    void setUnfreezeAlarm(long triggerAtMillis) {
        // Request code 1 and the same intent yield the same PendingIntent every time, so a new
        // freeze replaces the pending alarm instead of adding a second one. RTC_WAKEUP takes a
        // wall-clock time and wakes the device when that time is reached.
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 1, new Intent(getApplicationContext(), AlarmReciever.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, triggerAtMillis, broadcast);
        appLockStatusText.setText("App Lock Frozen");
    }

    void onPasswordOptionClicked() {
        startActivity(new Intent(getApplicationContext(), Rider_SetAppPasswordActivity.class));
    }

    void onEmailOptionClicked() {
        openBehindAd(new ResetEmailAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.item_rate:
            case R.id.item_share:
                // as the vault drawer's rows "Rate us" (2) and "Share app" (3)
                new MenuActionListener(MainActivity.instance).onMenuItemClick(item.getItemId() == R.id.item_rate ? 2 : 3);
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        // As on the other screens, the task runs on a Timer thread 500 ms after the pause, and
        // only when the telephony service was available.
        if (telephonyManager != null) new Timer().schedule(new AppLockCheckTask(this), 500);
        super.onPause();
    }
}
