/*
 * Passes the platform's scale factor and focus point on to the owning detector's GestureListener.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	final ScaleAwareGestureDetector owner;

	ScaleListener(ScaleAwareGestureDetector detector) {
		this.owner = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		final float scaleFactor = detector.getScaleFactor();
		// A NaN or infinite factor is not passed on. Returning false lets the platform keep
		// accumulating movement until it gets a usable factor.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
			return false;
		this.owner.mListener.onScale(scaleFactor, detector.getFocusX(),
				detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the platform detector go on to call onScale.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
