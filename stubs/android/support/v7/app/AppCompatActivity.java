// Stand-in for the support library's AppCompatActivity (obfuscated build), written for this project:
// hands on to android.app.Activity's own action bar and fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void a(Toolbar toolbar) { setActionBar(toolbar); }

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    public ActionBar l() { return new ActionBar(getActionBar()); }

    public ActionBar getSupportActionBar() { return l(); }

    public FragmentManager j() { return new FragmentManager(getFragmentManager()); }
}
