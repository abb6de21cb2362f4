// Stand-in for the design library's TabLayout, written for this project: a row of tabs, one
// per page of a ViewPager, kept in step with it.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public Tab getTabAt(int index) { return (Tab) getChildAt(index); }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Sets the pager's page listener rather than adding one, so any earlier listener is
        // replaced, whereas the design library's TabLayout adds its listener beside the others.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { select(position); }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }

    public static class Tab extends TextView {
        Tab(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        public void setIcon(int icon) { setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0); }
    }
}
