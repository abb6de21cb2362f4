/*
 * Bound to the new-app offer's cancel button: it only finishes the activity, writing nothing to
 * LockedAppStore or the prefs.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.view.View;

/**
 * The new app is left unlocked: the offer closes.
 */
class CancelClickListener implements View.OnClickListener {
    final NewAppActivity activity;

    CancelClickListener(NewAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
