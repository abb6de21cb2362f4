// Stand-in for the support library's ActionBarDrawerToggle, written for this project.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

public class ActionBarDrawerToggle extends g {
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openDesc, int closeDesc) {}
}
