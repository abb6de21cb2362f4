// Stand-in for the support library's FragmentManager, written for this project: holds the activity's
// android.app.FragmentManager.
package android.support.v4.app;

/**
 * Has no methods, unlike the support FragmentManager.
 */
public class FragmentManager {
    final android.app.FragmentManager fm;

    public FragmentManager(android.app.FragmentManager fm) { this.fm = fm; }
}
