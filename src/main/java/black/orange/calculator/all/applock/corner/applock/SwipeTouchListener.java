/*
 * Touch listener for a swipe-to-dismiss view on the lock screen. ACTION_DOWN records the start x.
 * ACTION_UP measures the rightward distance against the activity's swipeThreshold and hides the
 * view once it is reached. The start and end x are kept on the activity.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class SwipeTouchListener implements View.OnTouchListener {
    final AppLockActivity activity;
    private final View view;

    SwipeTouchListener(AppLockActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View touchedView, MotionEvent event) {
        switch (event.getAction()) {
            // Moves and all other actions are not consumed.
            default:
                return false;
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = ((int) event.getX());
                // A threshold under 50, such as 0 from a button of width 0, falls back to 200
                // pixels.
                if (activity.swipeThreshold < 50) {
                    activity.swipeThreshold = 200;
                }
                return false;
            // ACTION_UP falls out of the switch into the distance check below.
            case MotionEvent.ACTION_UP:
        }
        activity.touchEndX = ((int) event.getX());
        // Only rightward moves count: from x 100 to 350 with a threshold of 135, the distance is
        // 250, so the view hides.
        if (activity.touchEndX - activity.touchStartX >= activity.swipeThreshold) {
            this.view.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.window = activity.getWindow();
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Sets the status bar to the colour held by the activity once the view is gone.
                activity.window.setStatusBarColor(activity.statusBarColor);
            }
            return true;
        }
        // A shorter rightward move of at least 50 pixels is still consumed, without hiding the
        // view.
        if (activity.touchEndX - activity.touchStartX >= 50) {
            return true;
        }
        return false;
    }
}
