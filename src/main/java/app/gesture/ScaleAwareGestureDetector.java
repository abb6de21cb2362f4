/*
 * Adds pinch scaling on top of multi-pointer dragging. Each event goes first to a platform
 * ScaleGestureDetector, whose ScaleListener reports to this detector's listener, and then to the
 * drag handling. isScaling tells whether a pinch is in progress.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public class ScaleAwareGestureDetector extends MultiPointerGestureDetector {

	protected final ScaleGestureDetector mScaleDetector;

	public ScaleAwareGestureDetector(Context context) {
		super(context);
		ScaleListener scaleListener = new ScaleListener(this);
		mScaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	@Override
	public boolean isScaling() {
		return mScaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			mScaleDetector.onTouchEvent(ev);
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException iae) {
			return true;
		}
	}

}
