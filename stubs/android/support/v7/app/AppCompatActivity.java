// Stand-in for the support library's AppCompatActivity, written for this project: hands on to
// android.app.Activity's own action bar and fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    /**
     * Never null: with no action bar it wraps null, unlike the support method, which returns null.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }

    public FragmentManager getSupportFragmentManager() { return new FragmentManager(getFragmentManager()); }
}
