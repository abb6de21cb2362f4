/*
 * Saves the lock timing chosen in a two-item dialog. Index 0 stores "immediately" as true and
 * index 1 stores false, and the timing label is updated to match.
 */
package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class ScreenOffLockDialogListener implements DialogInterface.OnClickListener {

    final Rider_SettingActivity activity;

    ScreenOffLockDialogListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                activity.editor.putBoolean("immediately", true);
                activity.lockTimingText.setText("Immediately");
                break;
            case 1:
                activity.editor.putBoolean("immediately", false);
                activity.lockTimingText.setText("After screen turns off");
                break;
        }
        // The commit runs for every index. Any index other than 0 or 1 leaves both the preference
        // and the label unchanged.
        activity.editor.commit();
    }
}
