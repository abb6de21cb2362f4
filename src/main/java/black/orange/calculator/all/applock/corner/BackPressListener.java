/*
 * Click listener that sends a button tap to the password screen's back handling, just as a back
 * key press would.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class BackPressListener implements View.OnClickListener {

    final Rider_SetAppPasswordActivity activity;

    BackPressListener(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
