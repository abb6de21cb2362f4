package black.orange.calculator.all.applock.corner.applock;

import android.view.View;

/**
 * Locks the newly installed app that NewAppActivity offers.
 */
class AddAppClickListener implements View.OnClickListener {
    // TODO [I]
    final NewAppActivity activity;
    final String packageName;

    AddAppClickListener(NewAppActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
    }
}
