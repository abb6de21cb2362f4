// Stand-in for the support library's FragmentPagerAdapter, written for this project: pages are
// fragments of the framework FragmentManager, kept by tag and detached when off.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager fm;
    private FragmentTransaction transaction;
    private android.app.Fragment primary;

    public FragmentPagerAdapter(FragmentManager fm) { this.fm = fm.fm; }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = fm.beginTransaction();
        // The tag uses the position itself, whereas the support adapter uses getItemId(position),
        // which subclasses can override.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment f = fm.findFragmentByTag(tag);
        if (f != null) transaction.attach(f);
        else transaction.add(container.getId(), f = getItem(position), tag);
        if (f != primary) f.setUserVisibleHint(false);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = fm.beginTransaction();
        transaction.detach((android.app.Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object == primary) return;
        // Only the user-visible hint is switched here, whereas the support adapter also toggles
        // each fragment's menu visibility.
        if (primary != null) primary.setUserVisibleHint(false);
        primary = (android.app.Fragment) object;
        primary.setUserVisibleHint(true);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction == null) return;
        transaction.commitNowAllowingStateLoss();
        transaction = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
