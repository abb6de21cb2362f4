/*
 * Handles the size-limit dialog's OK view by telling the activity, through owner, that the limit
 * was acknowledged, then closing the dialog.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class ShareRetryClickListener implements View.OnClickListener {

    final ShareSizeLimitListener owner;

    private final Dialog dialog;

    ShareRetryClickListener(final ShareSizeLimitListener owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, so the dialog is still on screen while the activity
        // reacts.
        owner.activity.onSizeLimitAcknowledged();
        dialog.dismiss();
    }
}
