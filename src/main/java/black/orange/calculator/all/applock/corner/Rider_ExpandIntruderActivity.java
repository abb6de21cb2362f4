/*
 * Shows one intruder photo full size, taking the picture path, time and app name from the starting
 * intent, with Glide loading the file into the image view. The options menu opens a confirm dialog
 * for delete or for save. Each dialog's two rows get listener objects that are handed this
 * activity and the dialog, and those listeners run the action or the dismissal. Leaving the screen
 * schedules a task for half a second later.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Timer;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

/**
 * One intruder photo, large, with its time and app (extras "path", "time", "appName"; "pos" is its
 * index in the intruder list). The menu deletes it or copies it into the vault.
 */
public class Rider_ExpandIntruderActivity extends AppCompatActivity {
    String photoPath;
    int position;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_act_view_selfie);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        Intent intent = getIntent();
        photoPath = intent.getStringExtra("path");
        // pos falls back to 0 when the extra is absent, so a missing index reads as the first
        // entry of the intruder list.
        position = intent.getIntExtra("pos", 0);
        ((TextView) findViewById(R.id.tvAppName)).setText(intent.getStringExtra("appName"));
        ((TextView) findViewById(R.id.tvTime)).setText(intent.getStringExtra("time"));
        Glide.with(this).load(photoPath).into((ImageView) findViewById(R.id.ivImage));
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_selfie, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Both dialogs use the same confirm layout, whose rlDelete row is the confirm button.
            // For Save that row therefore triggers the copy, not a deletion.
            Dialog dialog = CalcUtils.confirmDialog(this, "Delete", "Delete this photo?");
            dialog.findViewById(R.id.rlDelete).setOnClickListener(new DeleteIntruderPhotoListener(this, dialog));
            dialog.findViewById(R.id.rlCancel).setOnClickListener(new ExpandDismissListener(this, dialog));
        } else if (item.getItemId() == R.id.action_save) {
            Dialog dialog = CalcUtils.confirmDialog(this, "Save", "Copy this photo into the locker?");
            dialog.findViewById(R.id.rlDelete).setOnClickListener(new SaveIntruderPhotoListener(this, dialog));
            dialog.findViewById(R.id.rlCancel).setOnClickListener(new ExpandDismissListener2(this, dialog));
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, including ids this method does not match.
        return true;
    }

    @Override
    protected void onPause() {
        // The Timer runs the task on its own thread 500 ms after the pause begins. Nothing is
        // scheduled when the telephony service was unavailable at creation.
        if (telephonyManager != null) new Timer().schedule(new LockCheckTask2(this), 500);
        super.onPause();
    }
}
