package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;

import java.util.Timer;

/**
 * Turns on the fake cover over the app-lock code screen (pref "fakeCover", read by the lock
 * screen) or off, and leads to its demo.
 */
public class Rider_AppLockFakeCoverActivity extends AppCompatActivity implements View.OnClickListener {
    public static Rider_AppLockFakeCoverActivity instance;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_applock_fake_cover);
        instance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        findViewById(R.id.flIcon0).setOnClickListener(this);
        findViewById(R.id.flIcon1).setOnClickListener(this);
        findViewById(R.id.llDemo).setOnClickListener(this);
        showChoice(preferences.getBoolean("fakeCover", false));
    }

    private void showChoice(boolean fakeCover) {
        findViewById(R.id.ivTick0).setVisibility(fakeCover ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.ivTick1).setVisibility(fakeCover ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llDemo) {
            startActivity(new Intent(getApplicationContext(), Rider_ApplockFakeCoverTrialActivity.class));
            return;
        }
        boolean fakeCover = view.getId() == R.id.flIcon1;
        preferences.edit().putBoolean("fakeCover", fakeCover).commit();
        showChoice(fakeCover);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onPause() {
        if (telephonyManager != null) new Timer().schedule(new FakeCoverCheckTask(this), 500);
        super.onPause();
    }
}
