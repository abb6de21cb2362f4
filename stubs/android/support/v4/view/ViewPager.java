// Stand-in for the support library's ViewPager, written for this project: the framework's hidden copy.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public interface PageTransformer extends com.android.internal.widget.ViewPager.PageTransformer {
    }
}
