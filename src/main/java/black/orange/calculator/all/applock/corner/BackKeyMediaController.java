/*
 * Media controller for the video screen that finishes the owning activity when the back key
 * reaches it.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.MediaController;

class BackKeyMediaController extends MediaController {

    final Rider_VideoViewNEWActivity activity;

    BackKeyMediaController(Rider_VideoViewNEWActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The event is still passed to the superclass afterwards, so the controller's own back
        // handling also runs.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
