/*
 * Picks a detector by the running API level and sets the listener before returning it. Below
 * ECLAIR it is the single-pointer base, below FROYO the multi-pointer one, and otherwise the
 * scale-aware one.
 */
package app.gesture;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {

	public static GestureDetector create(Context context, GestureListener listener) {

		final int sdkVersion = Build.VERSION.SDK_INT;
		GestureDetector detector;
		if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
			detector = new BaseGestureDetector(context);
		} else if (sdkVersion < Build.VERSION_CODES.FROYO) {
			detector = new MultiPointerGestureDetector(context);
		} else {
			detector = new ScaleAwareGestureDetector(context);
		}
		detector.setListener(listener);
		return detector;

	}
}
