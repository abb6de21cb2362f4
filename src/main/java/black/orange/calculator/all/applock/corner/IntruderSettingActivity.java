package black.orange.calculator.all.applock.corner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Timer;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

/**
 * The intruder photo settings, read by the lock screen: photo on or off (pref "intruderSelfie"),
 * how many wrong codes before it ("tryCount", 3 unless set), shutter sound ("shutterSound").
 */
public class IntruderSettingActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    SharedPreferences.Editor editor;
    TextView tryCountText;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_applock_intruder_setting);
        setTitle("Intruder Selfie");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        CompoundButton enable = (CompoundButton) findViewById(R.id.enable_btn);
        enable.setChecked(prefs.getBoolean("intruderSelfie", false));
        enable.setOnCheckedChangeListener(this);
        CompoundButton shutter = (CompoundButton) findViewById(R.id.shutter_btn);
        shutter.setChecked(prefs.getBoolean("shutterSound", false));
        shutter.setOnCheckedChangeListener(this);
        tryCountText = (TextView) findViewById(R.id.tvCount);
        tryCountText.setText(prefs.getInt("tryCount", 3) + " times");
        findViewById(R.id.rl_tryCount).setOnClickListener(this);
        findViewById(R.id.rl_help).setOnClickListener(this);
        // the rows fade in, then the help row
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        fadeIn.setAnimationListener(new FadeInAnimationListener2(this, findViewById(R.id.rl_help)));
        findViewById(R.id.rlEnable).startAnimation(fadeIn);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        editor.putBoolean(button.getId() == R.id.enable_btn ? "intruderSelfie" : "shutterSound", checked);
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_tryCount) {
            new AlertDialog.Builder(this).setTitle("Wrong codes before the photo")
                    .setSingleChoiceItems(new String[]{"1", "2", "3", "4", "5"}, prefs.getInt("tryCount", 3) - 1,
                            new IntruderTryCountListener(this)).show();
        } else {
            Dialog dialog = new Dialog(this, R.style.Theme_Dialog_noActionBar);
            dialog.setContentView(R.layout.selfie_dialog);
            dialog.findViewById(R.id.rlOk).setOnClickListener(new DialogDismissListener(this, dialog));
            dialog.show();
        }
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
        if (telephonyManager != null) new Timer().schedule(new IntruderCheckTask2(this), 500);
        super.onPause();
    }
}
