/*
 * Turns single-pointer touch events into drag and fling callbacks on a GestureListener.
 * onTouchEvent keeps the last touch point and a dragging flag from one call to the next.
 * ACTION_DOWN starts a VelocityTracker and records the start point. ACTION_MOVE reports movement
 * once it passes the touch slop. ACTION_UP may report a fling before the tracker is released.
 * Coordinates are read only through getActiveX and getActiveY, so subclasses can change which
 * pointer is followed. setListener must be called before a move passes the slop, because mListener
 * is used without a null check.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements GestureDetector {

	private static final String LOG_TAG = "CupcakeGestureDetector";
	private VelocityTracker mVelocityTracker;
	private boolean mIsDragging;

	/**
	 * Reference point for the next delta. It is set on down and moved only while dragging, so
	 * until the slop is passed the distance is measured from the down point.
	 */
	float mLastTouchX;
	float mLastTouchY;
	/**
	 * Both values are in pixels scaled for the display and are read once from ViewConfiguration
	 * when the detector is built.
	 */
	final float mTouchSlop;
	final float mMinimumVelocity;

	protected GestureListener mListener;

	public BaseGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration
				.get(context);
		mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
		mTouchSlop = configuration.getScaledTouchSlop();
	}

	float getActiveX(MotionEvent ev) {
		return ev.getX();
	}

	float getActiveY(MotionEvent ev) {
		return ev.getY();
	}

	@Override
	public boolean isScaling() {
		return false;
	}

	@Override
	public boolean isDragging() {
		return mIsDragging;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				mVelocityTracker = VelocityTracker.obtain();
				if (null != mVelocityTracker) {
					mVelocityTracker.addMovement(ev);
				}

				mLastTouchX = getActiveX(ev);
				mLastTouchY = getActiveY(ev);
				mIsDragging = false;
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				final float x = getActiveX(ev);
				final float y = getActiveY(ev);
				final float dx = x - mLastTouchX, dy = y - mLastTouchY;

				if (!mIsDragging) {
					// Use Pythagoras to see if drag length is larger than
					// touch slop
					mIsDragging = Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
				}

				// The first delta sent can be bigger than the slop: with slop 8, a move of (6, 8)
				// has length 10, so onDrag(6, 8) is sent at once.
				if (mIsDragging) {
					mListener.onDrag(dx, dy);
					mLastTouchX = x;
					mLastTouchY = y;

					if (null != mVelocityTracker) {
						mVelocityTracker.addMovement(ev);
					}
				}
				break;
			}

			case MotionEvent.ACTION_UP: {
				if (mIsDragging) {
					if (null != mVelocityTracker) {
						mLastTouchX = getActiveX(ev);
						mLastTouchY = getActiveY(ev);

						// Compute velocity in pixels per second
						mVelocityTracker.addMovement(ev);
						mVelocityTracker.computeCurrentVelocity(1000);

						final float vX = mVelocityTracker.getXVelocity();
						final float vY = mVelocityTracker.getYVelocity();

						// If the velocity is greater than minVelocity, call
						// listener
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
							// The larger axis decides: vX 30 and vY -200 with a minimum of 50
							// passes. Velocities are negated, so a finger moving right at 1500
							// px/s gives velocityX -1500.
							mListener.onFling(mLastTouchX, mLastTouchY, -vX,
									-vY);
						}
					}
				}

				// Recycle Velocity Tracker
				if (null != mVelocityTracker) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				break;
			}

			case MotionEvent.ACTION_CANCEL: {
				// Recycle Velocity Tracker
				if (null != mVelocityTracker) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				break;
			}
		}

		// Every event counts as consumed, including actions that no case handles.
		return true;
	}

	@Override
	public void setListener(GestureListener listener) {
		this.mListener = listener;
	}

}
