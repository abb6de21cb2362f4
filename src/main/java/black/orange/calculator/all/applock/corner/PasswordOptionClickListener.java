/*
 * Click listener that forwards a tap on the password option to the settings activity's
 * onPasswordOptionClicked handler.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class PasswordOptionClickListener implements View.OnClickListener {

    final Rider_SettingActivity activity;

    PasswordOptionClickListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onPasswordOptionClicked();
    }
}
