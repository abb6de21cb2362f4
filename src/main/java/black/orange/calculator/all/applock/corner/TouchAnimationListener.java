/*
 * Plays the scale_btn animation on a view when a finger goes down on it.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

public class TouchAnimationListener implements View.OnTouchListener {

    Context context; 
    public TouchAnimationListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) { 
            case MotionEvent.ACTION_DOWN: {
                v.startAnimation(AnimationUtils.loadAnimation(context,R.anim.scale_btn));
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }

}
