package black.orange.calculator.all.applock.corner;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the picture shows or hides the viewer's bars. Taps on a shown bar belong to its buttons.
 */
class ControlsTapListener extends GestureDetector.SimpleOnGestureListener {
    final Rider_ImageViewerActivity activity;

    ControlsTapListener(Rider_ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!hits(activity.topBar, e) && !hits(activity.bottomBar, e)) {
            activity.toggleControls();
        }
        return true;
    }

    private static boolean hits(View bar, MotionEvent e) {
        Rect rect = new Rect();
        return bar.isShown() && bar.getGlobalVisibleRect(rect) && rect.contains((int) e.getX(), (int) e.getY());
    }
}
