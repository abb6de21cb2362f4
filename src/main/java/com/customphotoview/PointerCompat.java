/*
 * Extracts the pointer index from a MotionEvent action value using the framework's mask and shift.
 */
package com.customphotoview;

import android.view.MotionEvent;

/**
 * Reads the pointer index packed into a full action code.
 */
public final class PointerCompat {

	/**
	 * For ACTION_POINTER_UP (or DOWN) the index of the pointer that changed sits in the action's
	 * high bits.
	 */
	public static int getPointerIndex(int action) {
		// Example: an action with 1 in its pointer-index bits gives 1 after the mask and the shift
		// right by ACTION_POINTER_INDEX_SHIFT.
		return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	}
}
