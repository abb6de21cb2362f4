/*
 * Saves the auto-change-color switch state under "autochangeColor". It commits synchronously on
 * every toggle, so the setting is stored before the callback returns.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.CompoundButton;

class AutoChangeColorToggleListener implements CompoundButton.OnCheckedChangeListener {

    final Rider_SettingActivity activity;

    AutoChangeColorToggleListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("autochangeColor", isChecked);
        activity.editor.commit();
    }
}
