/*
 * Persists the insta-unlock switch under "instaUnlock". It commits synchronously on every toggle,
 * so the value is written before the callback returns.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.CompoundButton;

class InstaUnlockToggleListener implements CompoundButton.OnCheckedChangeListener {

    final Rider_SettingActivity activity;

    InstaUnlockToggleListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("instaUnlock", isChecked);
        activity.editor.commit();
    }
}
