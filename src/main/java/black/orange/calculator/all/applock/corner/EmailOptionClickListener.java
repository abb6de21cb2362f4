/*
 * Click listener that forwards a tap on the email option to the settings activity's
 * onEmailOptionClicked handler.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class EmailOptionClickListener implements View.OnClickListener {

    final Rider_SettingActivity activity;

    EmailOptionClickListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onEmailOptionClicked();
    }
}
