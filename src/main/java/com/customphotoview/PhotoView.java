/*
 * Shows a drawable with pinch zoom, drag and fling, driven by callbacks from the app.gesture
 * detector. Every gesture changes the user matrix and then calls checkAndDisplay. That method
 * applies the user matrix after the base matrix, clamps the image to the view and records whether
 * it touches the left or right edge. onDrag reads those edge flags to hand horizontal swipes back
 * to the parent, and a fling runs as a per-frame runnable that reads an OverScroller. A new
 * drawable or a size change rebuilds the base matrix and discards the user's zoom and pan.
 */
package com.customphotoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.OverScroller;

import app.gesture.GestureDetector;
import app.gesture.GestureDetectorFactory;
import app.gesture.GestureListener;

/**
 * Shows its image fitted and centred, then lets the user zoom, pan and fling it. The image matrix
 * is the fit-center base matrix followed by the user's own matrix, which the gesture callbacks
 * change.
 */
public class PhotoView extends ImageView implements GestureListener {

	/**
	 * This is the upper limit of the user matrix's scale, relative to the fitted size, so onScale
	 * keeps the scale within 1 to 3.
	 */
	private static final float MAX_SCALE = 3f;

	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	private final RectF mDisplayRect = new RectF();
	/**
	 * A scratch array for Matrix.getValues, reused so no array is allocated on each scale event.
	 */
	private final float[] mValues = new float[9];
	private final OverScroller mScroller;
	private final GestureDetector mDetector;

	// Whether the shown image touches the view's left and right edges (both when it fits the width).
	private boolean mAtLeft = true, mAtRight = true;
	/**
	 * The scroller position applied last, so each fling frame translates only by the change since
	 * then.
	 */
	private int mCurrX, mCurrY;

	private final Runnable mFlingStep = new Runnable() {
		@Override
		public void run() {
			// computeScrollOffset returns false once the fling has ended or forceFinished has
			// stopped it; the runnable then stops without reposting itself.
			if (!mScroller.computeScrollOffset()) {
				return;
			}
			final int x = mScroller.getCurrX(), y = mScroller.getCurrY();
			// The scroll offset grows as the image moves left or up.
			mSuppMatrix.postTranslate(mCurrX - x, mCurrY - y);
			checkAndDisplay();
			mCurrX = x;
			mCurrY = y;
			// The runnable posts itself for the next frame until the scroller reports it is done.
			postOnAnimation(this);
		}
	};

	public PhotoView(Context context) {
		super(context);
		// With the MATRIX scale type, ImageView draws using setImageMatrix, which checkAndDisplay
		// sets.
		setScaleType(ScaleType.MATRIX);
		mScroller = new OverScroller(context);
		mDetector = GestureDetectorFactory.create(context, this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBaseMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateBaseMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The pager keeps off until a drag runs into an image edge.
			getParent().requestDisallowInterceptTouchEvent(true);
			// A new touch stops any running fling where it is.
			mScroller.forceFinished(true);
		}
		return mDetector.onTouchEvent(ev);
	}

	@Override
	public void onDrag(float dx, float dy) {
		// The fingers of a pinch move too; only the scale counts then.
		if (mDetector.isScaling()) {
			return;
		}
		mSuppMatrix.postTranslate(dx, dy);
		checkAndDisplay();
		// At the edge the drag heads past, the pager may take the swipe to the next page.
		if (mAtLeft && dx >= 1f || mAtRight && dx <= -1f) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		// The velocities come negated, in the direction of the scroll offset: the part of the image
		// left of and above the view. An image that fits an axis keeps its place on it.
		mCurrX = Math.round(-mDisplayRect.left);
		mCurrY = Math.round(-mDisplayRect.top);
		// The maximum offset is the overflow (image size minus view size), but never less than the
		// current offset. The minimum is never more than the current offset either, so on an axis
		// where the image fits, the range holds only its current position. Example: a 1500 px wide
		// image in a 1000 px view with left at -200 gives currX 200 and a range of 0 to 500.
		final int maxX = Math.max(mCurrX, Math.round(mDisplayRect.width()) - getWidth());
		final int maxY = Math.max(mCurrY, Math.round(mDisplayRect.height()) - getHeight());
		mScroller.fling(mCurrX, mCurrY, Math.round(velocityX), Math.round(velocityY),
				Math.min(0, mCurrX), maxX, Math.min(0, mCurrY), maxY);
		// The first step runs on the next animation frame, and mFlingStep reposts itself from
		// there.
		postOnAnimation(mFlingStep);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		// The user's zoom stays between the fitted size and MAX_SCALE times it.
		mSuppMatrix.getValues(mValues);
		// Only MSCALE_X is read, because every postScale in this class scales both axes by the
		// same factor.
		final float scale = mValues[Matrix.MSCALE_X];
		// Example: at scale 2.5, a factor of 1.6 asks for 4.0, which is clamped to 3, so the
		// matrix is scaled by 3 / 2.5 = 1.2 around the focus point.
		final float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
		mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
		checkAndDisplay();
	}

	/**
	 * Fits the drawable in the view, centred, and drops the user's zoom and pan.
	 */
	private void updateBaseMatrix() {
		final Drawable d = getDrawable();
		// Any running fling is stopped first so it cannot move the new image.
		mScroller.forceFinished(true);
		mSuppMatrix.reset();
		mBaseMatrix.reset();
		if (d != null) {
			// mDisplayRect serves here as the source rectangle for setRectToRect; checkAndDisplay
			// refills it right after.
			mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			// Before layout, getWidth and getHeight are 0; onSizeChanged calls this method again
			// once the real size is known.
			mBaseMatrix.setRectToRect(mDisplayRect, new RectF(0, 0, getWidth(), getHeight()),
					Matrix.ScaleToFit.CENTER);
		}
		checkAndDisplay();
	}

	/**
	 * Keeps the image on screen (one smaller than the view is centred, a larger one leaves no gap
	 * at an edge), then shows base × user matrix.
	 */
	private void checkAndDisplay() {
		final Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// postConcat applies the user matrix after the base matrix, so the user's pans and zooms
		// are measured in view pixels.
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		final RectF r = mDisplayRect;
		r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mDrawMatrix.mapRect(r);

		final int w = getWidth(), h = getHeight();
		float dx = 0, dy = 0;
		// Example: in a 1000 px view, an image 1500 px wide with its left at 100 gets dx = -100,
		// which puts its left edge on the view's edge.
		if (r.width() <= w) {
			dx = (w - r.width()) / 2 - r.left;
		} else if (r.left > 0) {
			dx = -r.left;
		} else if (r.right < w) {
			dx = w - r.right;
		}
		if (r.height() <= h) {
			dy = (h - r.height()) / 2 - r.top;
		} else if (r.top > 0) {
			dy = -r.top;
		} else if (r.bottom < h) {
			dy = h - r.bottom;
		}
		// The correction is also written into the user matrix, so the next gesture starts from the
		// clamped position instead of carrying the offset along.
		mSuppMatrix.postTranslate(dx, dy);
		mDrawMatrix.postTranslate(dx, dy);
		r.offset(dx, dy);
		// Rounding to whole pixels lets a fractional remainder left by clamping still count as
		// touching the edge.
		mAtLeft = Math.round(r.left) >= 0;
		mAtRight = Math.round(r.right) <= w;
		setImageMatrix(mDrawMatrix);
	}
}
