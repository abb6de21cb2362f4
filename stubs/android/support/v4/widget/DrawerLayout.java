// Stand-in for the support library's DrawerLayout, written for this project: a FrameLayout whose
// children with a left or right layout gravity are drawers, hidden until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawerListener(DrawerListener listener) { this.listener = listener; }

    @Override
    public void onViewAdded(View child) {
        if (side(child) != Gravity.HORIZONTAL_GRAVITY_MASK) child.setVisibility(GONE);
    }

    /**
     * Opening and closing only switch visibility at once, with no slide animation or dimmed scrim
     * as in the support DrawerLayout.
     */
    public void openDrawer(int gravity) {
        View d = drawer(gravity);
        if (d.getVisibility() == VISIBLE) return;
        d.setVisibility(VISIBLE);
        if (listener != null) listener.onDrawerOpened(d);
    }

    public void closeDrawer(int gravity) {
        View d = drawer(gravity);
        if (d.getVisibility() != VISIBLE) return;
        d.setVisibility(GONE);
        if (listener != null) listener.onDrawerClosed(d);
    }

    public boolean isDrawerOpen(int gravity) { return isDrawerVisible(gravity); }

    public boolean isDrawerVisible(int gravity) { return drawer(gravity).getVisibility() == VISIBLE; }

    private int side(View child) {
        int g = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return g == -1 ? Gravity.HORIZONTAL_GRAVITY_MASK : side(g);
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View drawer(int gravity) {
        for (int i = 0; ; i++) if (side(getChildAt(i)) == side(gravity)) return getChildAt(i);
    }

    /**
     * Only opened and closed exist here, whereas the support listener also has slide and
     * state-change callbacks.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height, int gravity) { super(width, height, gravity); }
    }
}
