package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Timer;

import app.gallery.IntruderAdapter;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.cache.IntruderRecordStore;

/**
 * The list of intruder photos, newest first, under a header. A row opens the photo large; the menu
 * leads to the intruder settings. Opening it clears "isNew", so the vault opens it again only after
 * the next photo.
 */
public class Rider_AppIntruderActivity extends AppCompatActivity {
    public static Rider_AppIntruderActivity instance;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
    private ArrayList intruders;
    private IntruderAdapter adapter;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_applock_intruder);
        instance = this;
        setTitle("Intruders");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isNew", false).commit();
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new IntruderAdListener(this));
        requestInterstitialAd();
        intruders = new IntruderRecordStore(this).getRecords();
        adapter = new IntruderAdapter(this, intruders, true);
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    void removeItem(int index) {
        intruders.remove(index);
        adapter.notifyDataSetChanged();
    }

    void requestInterstitialAd() {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.intruder, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // behind the interstitial when one is loaded (IntruderAdListener opens it when it closes)
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(getApplicationContext(), IntruderSettingActivity.class));
            }
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onPause() {
        if (telephonyManager != null) new Timer().schedule(new IntruderCheckTask(this), 500);
        super.onPause();
    }
}
