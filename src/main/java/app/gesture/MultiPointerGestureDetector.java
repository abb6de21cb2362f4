/*
 * Extends the base detector so that it follows one chosen pointer among several. Before each event
 * goes to the superclass, onTouchEvent updates the active pointer id from the down, up, cancel and
 * pointer-up actions. It then turns that id into mActivePointerIndex, which getActiveX and
 * getActiveY read. When the followed pointer lifts, another pointer takes over and the last touch
 * point moves to it, so the next drag delta does not jump.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.customphotoview.PointerCompat;

@TargetApi(5)
public class MultiPointerGestureDetector extends BaseGestureDetector {

    private static final int INVALID_POINTER_ID = -1;
    /**
     * The id stays the same across events, but its index can change, so the index is looked up
     * again on every event.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    private int mActivePointerIndex = 0;

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getActiveX(MotionEvent ev) {
        // If the indexed read throws for any reason, the value of the event's first pointer is
        // used instead.
        try {
            return ev.getX(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = PointerCompat.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);

                // The active pointer went up, so continue with another one
                if (pointerId == mActivePointerId) {
                    // Only indexes 0 and 1 are chosen from: if index 0 lifted, index 1 takes over,
                    // otherwise index 0 does.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);

                }
                break;
        }

        // After up or cancel the id is invalid, so the index of pointer id 0 is looked up instead.
        mActivePointerIndex = ev.findPointerIndex(mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0);
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            return true;
        }
    }
}
