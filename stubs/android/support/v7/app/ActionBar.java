// Stand-in for the support library's ActionBar, written for this project: wraps the activity's
// android.app.ActionBar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setElevation(float elevation) { bar.setElevation(elevation); }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }

    public void setTitle(CharSequence title) { bar.setTitle(title); }
}
