/*
 * Closes the size-limit dialog when its cancel view is tapped, without notifying the activity,
 * unlike the OK handler.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {

    final ShareSizeLimitListener owner;

    private final Dialog dialog;

    ShareCancelClickListener(final ShareSizeLimitListener owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
