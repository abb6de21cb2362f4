/*
 * Persists the insta-lock switch under "instaLock". It commits synchronously on every toggle, so
 * the value is written before the callback returns.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.CompoundButton;

class InstaLockToggleListener implements CompoundButton.OnCheckedChangeListener {

    final Rider_SettingActivity activity;

    InstaLockToggleListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("instaLock", isChecked);
        activity.editor.commit();
    }
}
