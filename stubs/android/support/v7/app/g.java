// Stand-in for the support library's ActionBarDrawerToggle base (obfuscated build), written for this
// project: a drawer listener; the callers open and close the drawer themselves.
package android.support.v7.app;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class g implements DrawerLayout.DrawerListener {
    /** syncState */
    public void a() {}

    /** onDrawerOpened */
    public void a(View drawer) {}

    /** onDrawerClosed */
    public void b(View drawer) {}
}
