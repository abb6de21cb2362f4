/*
 * Shows the app's device-admin state on one switch. The switch starts from isAdminActive; turning
 * it on opens the system's add-admin request, and turning it off removes the admin.
 * onActivityResult resets the switch to what the system actually did. stayOpen is true only
 * between that request and the next onResume, and a pause schedules a delayed task handed this
 * activity.
 */
package black.orange.calculator.all.applock.corner;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.welletia.MyAdmin;

import java.util.Timer;

/**
 * Turns the app's device admin on or off, so the app cannot be uninstalled while it is on.
 */
public class Rider_UninstallProtectionActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * onActivityResult matches this request code to tell the add-admin reply from any other
     * result.
     */
    private static final int ADD_ADMIN_REQUEST = 1;
    boolean stayOpen;
    TelephonyManager telephonyManager;
    PowerManager powerManager;
    private DevicePolicyManager devicePolicyManager;
    private ComponentName adminComponent;
    private CompoundButton toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_app_uninstall_protection);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, MyAdmin.class);
        toggle = (CompoundButton) findViewById(R.id.uninstall_toggle);
        // The switch is set before the listener is attached, so opening the screen with the admin
        // already active sends no request.
        toggle.setChecked(devicePolicyManager.isAdminActive(adminComponent));
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean on) {
        // Both branches compare against the real admin state, so a switch change that already
        // matches it does nothing. That is the case when onActivityResult calls setChecked.
        if (on && !devicePolicyManager.isAdminActive(adminComponent)) {
            // the system's screen comes to the front: this one stays open meanwhile
            stayOpen = true;
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.rider_device_policy_text));
            startActivityForResult(intent, ADD_ADMIN_REQUEST);
        } else if (!on && devicePolicyManager.isAdminActive(adminComponent)) {
            devicePolicyManager.removeActiveAdmin(adminComponent);
        }
    }

    // The switch shows what the system did: off again when the request was declined.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD_ADMIN_REQUEST) {
            // setChecked fires onCheckedChanged again. If the request was granted the switch turns
            // on with the admin active, and if declined it turns off with the admin inactive;
            // either way neither branch acts.
            toggle.setChecked(devicePolicyManager.isAdminActive(adminComponent));
        }
    }

    @Override
    protected void onResume() {
        // Reset on every return to the screen, including the return from the system's admin
        // request.
        stayOpen = false;
        super.onResume();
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
        // Runs 500 ms after the pause on a Timer thread, only when the telephony service was
        // available. When the pause came from the admin request, stayOpen remains true until this
        // screen resumes.
        if (telephonyManager != null) new Timer().schedule(new UninstallProtectionCheckTask(this), 500);
        super.onPause();
    }
}
