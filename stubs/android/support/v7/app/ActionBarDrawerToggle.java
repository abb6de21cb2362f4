// Stand-in for the support library's ActionBarDrawerToggle, written for this project: a drawer
// listener; the callers open and close the drawer themselves.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openDesc, int closeDesc) {}

    /**
     * Does nothing, whereas the support toggle syncs its drawer indicator icon.
     */
    public void syncState() {}

    public void onDrawerOpened(View drawer) {}

    public void onDrawerClosed(View drawer) {}
}
