// Stand-in for the support library's FragmentActivity, written for this project: Glide 3.7.0 links to it.
package android.support.v4.app;

/**
 * No getSupportFragmentManager here, unlike the support class.
 */
public class FragmentActivity extends android.app.Activity {
}
