/*
 * Runnable that sets the activity's swipe threshold from the measured width of a button, so a
 * swipe must cover part of that width.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.widget.Button;

class ButtonWidthUpdater implements Runnable {
    final AppLockActivity activity;
    private final Button button;

    ButtonWidthUpdater(AppLockActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void run() {
        // Integer math: a 300-pixel button gives 45*300/100 = 135, and a width of 0 gives 0.
        activity.swipeThreshold = (45 * this.button.getWidth() / 100);
    }
}
