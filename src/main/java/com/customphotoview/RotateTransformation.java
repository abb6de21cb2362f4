/*
 * A Glide transformation that returns a rotated copy of each loaded bitmap; the angle is fixed in
 * the constructor and is part of the cache id.
 */
package com.customphotoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Turns the loaded bitmap by a fixed angle in degrees, clockwise.
 */
public class RotateTransformation extends BitmapTransformation {

	private final float mAngle;

	public RotateTransformation(Context context, float angle) {
		super(context);
		mAngle = angle;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Matrix matrix = new Matrix();
		matrix.postRotate(mAngle);
		// The new bitmap is sized to fit the rotated bounds, so a 100 × 50 bitmap turned 90
		// degrees comes back as 50 × 100. outWidth and outHeight are not read, and true turns on
		// filtering.
		return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(),
				toTransform.getHeight(), matrix, true);
	}

	@Override
	public String getId() {
		// Glide keys its result cache on this id, so each angle needs its own.
		return "rotate" + mAngle;
	}
}
