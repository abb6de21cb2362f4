// Stand-in for the support library's PagerAdapter, written for this project: the framework's hidden
// copy (its ViewGroup-typed methods hand on to the View-typed ones).
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
