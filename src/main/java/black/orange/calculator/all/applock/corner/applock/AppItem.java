/*
 * Plain row data filled by AppListAdapter. A row without a package is a category title: it is
 * drawn with the title layout and has no lock icon.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.graphics.drawable.Drawable;

/**
 * One row of the app-lock list: an app, the Wi-Fi or Bluetooth row, or a category title (no
 * package).
 */
public class AppItem {
    public String packageName;
    public boolean locked;
    String label;
    Drawable icon;
    // the title string of the app's category
    int category;

    public boolean isToggleable() {
        return packageName != null;
    }
}
