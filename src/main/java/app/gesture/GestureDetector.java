/*
 * Common contract for the touch detectors, which take events and report to a GestureListener.
 */
package app.gesture;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	boolean isDragging();

	void setListener(GestureListener listener);
}
