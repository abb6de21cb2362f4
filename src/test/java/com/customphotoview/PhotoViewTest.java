/*
 * Drives a PhotoView inside a FrameLayout under Robolectric with hand-built touch events, and
 * reads the results from its image matrix. setUp builds the view and a parent that records each
 * requestDisallowInterceptTouchEvent call in disallowed. touch turns a list of x positions into
 * one MotionEvent and dispatches it to the view, and matrix reads one of the nine matrix values.
 * The tests check pinch scaling, drag translation and motion that continues after a quick release.
 * They also check when the view gives touch interception back to its parent.
 */
package com.customphotoview;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Touches on a PhotoView reach its image matrix through the app.gesture detectors. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    private PhotoView view;
    private Boolean disallowed; // what the view last asked of its parent (the pager)

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Plays the pager. The override lets the test see whether the view last asked to keep the
        // touch stream or give it up, and the super call keeps the normal behaviour.
        FrameLayout pager = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed = disallow;
                super.requestDisallowInterceptTouchEvent(disallow);
            }
        };
        view = new PhotoView(activity);
        // The 300 by 300 bitmap matches the 300 by 300 layout below, so the fitted image starts at
        // scale 1 and translation 0, which both tests rely on.
        view.setImageBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        pager.addView(view, new FrameLayout.LayoutParams(300, 300));
        activity.setContentView(pager);
        // Runs pending main-looper work so that layout is done before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index is one of Matrix's value slots, such as MSCALE_X or MTRANS_X, in the 3 by 3 values
     * array.
     */
    private float matrix(int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    /** One event with a pointer (ids 0, 1, ...) at each x, all at y 150. */
    private void touch(int action, long time, float... xs) {
        PointerProperties[] props = new PointerProperties[xs.length];
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            props[i].toolType = TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 150;
        }
        // Every event has down time 0, no meta or button state, precision 1 and a touchscreen
        // source, so only the event time, action and pointers vary.
        MotionEvent ev = MotionEvent.obtain(0, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void pinchZoomsDragPansFlingGlides() {
        assertEquals(1f, matrix(Matrix.MSCALE_X), 0.01f);
        // Pinch: the span 200 grows to 240 (the scale starts), then to 300.
        touch(ACTION_DOWN, 0, 50);
        touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 10, 50, 250);
        touch(ACTION_MOVE, 20, 30, 270);
        touch(ACTION_MOVE, 30, 0, 300);
        touch(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 40, 0, 300);
        touch(ACTION_UP, 1000, 0);
        // Scaling counts only from span 240, so 300 / 240 gives 1.25, and the first 40 px of
        // spread add no scale.
        assertEquals(300f / 240, matrix(Matrix.MSCALE_X), 0.01f);

        // Drag 30 px right, slowly released: no fling.
        float x = matrix(Matrix.MTRANS_X);
        touch(ACTION_DOWN, 2000, 150);
        touch(ACTION_MOVE, 2010, 170);
        touch(ACTION_MOVE, 2020, 180);
        // The finger rests 980 ms before lifting, so the release is too slow to fling, and the
        // whole 150 to 180 move shows as 30 px of translation.
        touch(ACTION_UP, 3000, 180);
        assertEquals(x + 30, matrix(Matrix.MTRANS_X), 0.5f);

        // A quick swipe left: the image glides on after the finger lifts.
        touch(ACTION_DOWN, 4000, 250);
        touch(ACTION_MOVE, 4010, 230);
        touch(ACTION_MOVE, 4020, 210);
        // The finger moves 60 px left in 30 ms, about 2000 px/s.
        touch(ACTION_UP, 4030, 190);
        x = matrix(Matrix.MTRANS_X);
        // Two seconds of looper time let the posted animation frames run, and the image must end
        // at least 1 px further left than at release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(matrix(Matrix.MTRANS_X) < x - 1);
        assertTrue(disallowed);
    }

    @Test
    public void dragOnFittedImageLeavesSwipeToPager() {
        touch(ACTION_DOWN, 0, 150);
        // The view claims the touch stream as soon as a finger goes down.
        assertTrue(disallowed);
        // A 30 px move left on the fitted image, which has no room to pan, gives interception back
        // to the parent and leaves translation at 0.
        touch(ACTION_MOVE, 10, 120);
        assertFalse(disallowed);
        assertEquals(0f, matrix(Matrix.MTRANS_X), 0.01f);
    }
}
