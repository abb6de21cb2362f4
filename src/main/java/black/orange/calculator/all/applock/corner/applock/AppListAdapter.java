/*
 * Builds the Applock tab's rows asynchronously. The constructor starts LoadTask, which queries and
 * sorts launchable apps on a background thread. Its onPostExecute appends a title row, the Wi-Fi
 * and Bluetooth rows, then each category's apps under their title, and notifies the list. getView
 * draws two row kinds matched by getItemViewType, so recycled views keep a fitting layout.
 * onPostExecute calls hideStatus on the listener given to setListener, so that listener has to be
 * set before loading ends.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import black.orange.calculator.all.applock.corner.R;

/**
 * The Applock tab's list: a header, the Wi-Fi and Bluetooth rows, then the installed apps.
 */
public class AppListAdapter extends BaseAdapter {
    // The store keeps the Wi-Fi and Bluetooth rows under these names; a real package name has a dot.
    static final String WIFI_PACKAGE = "wifi";
    static final String BLUETOOTH_PACKAGE = "bluetooth";
    // the order of the categories after the Wi-Fi and Bluetooth rows
    private static final int[] CATEGORIES = {R.string.rider_applist_tit_important, R.string.rider_applist_tit_social,
            R.string.rider_applist_tit_apps, R.string.rider_applist_tit_system};
    private final Context context;
    /**
     * Rows in display order. They are appended only in onPostExecute on the UI thread, so getCount
     * is 0 until loading ends.
     */
    private final ArrayList<AppItem> items = new ArrayList<AppItem>();
    private AppListListener listener;

    public AppListAdapter(Context context) {
        this.context = context;
        new LoadTask().execute();
    }

    public void setListener(AppListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a category title; type 1 is an app, Wi-Fi or Bluetooth row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isToggleable() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItem item = items.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (!item.isToggleable()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.rider_applist_item_category, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.applist_item_category)).setText(item.label);
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rider_applist_item_app, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.listIcon)).setImageDrawable(item.icon);
        ((TextView) convertView.findViewById(R.id.listName)).setText(item.label);
        // The icon is chosen from item.locked on every bind, so a changed flag shows after
        // notifyDataSetChanged.
        convertView.findViewById(R.id.applist_item_image)
                .setBackgroundResource(item.locked ? R.drawable.rider_app_lock : R.drawable.rider_app_unlock);
        return convertView;
    }

    /**
     * category stays 0 and icon stays null until the caller sets them.
     */
    private AppItem item(String packageName, String label, boolean locked) {
        AppItem item = new AppItem();
        item.packageName = packageName;
        item.label = label;
        item.locked = locked;
        return item;
    }

    /**
     * Reads the launchable apps with their labels and icons off the UI thread; the rows are built
     * on the UI thread, after the tab has marked its excluded packages.
     */
    private class LoadTask extends AsyncTask<Void, Void, ArrayList<AppItem>> {
        @Override
        protected ArrayList<AppItem> doInBackground(Void... params) {
            PackageManager pm = context.getPackageManager();
            // Packages answering the Settings action are placed in the important category.
            HashSet<String> settings = new HashSet<String>();
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Settings.ACTION_SETTINGS), 0)) {
                settings.add(info.activityInfo.packageName);
            }
            Intent launcher = new Intent(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            HashSet<String> seen = new HashSet<String>();
            // Seeding with this app's own package keeps it out of the list. The set also drops
            // apps that have several launcher activities.
            seen.add(context.getPackageName());
            ArrayList<AppItem> apps = new ArrayList<AppItem>();
            for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                ApplicationInfo app = info.activityInfo.applicationInfo;
                if (!seen.add(app.packageName)) {
                    continue;
                }
                AppItem item = item(app.packageName, app.loadLabel(pm).toString(), false);
                item.icon = app.loadIcon(pm);
                // Order of the checks matters. Settings wins first, then social
                // (ApplicationInfo.category exists from API 26), then the system flag, else apps.
                // A preinstalled social app on API 26+ therefore lands in social, not system.
                if (settings.contains(app.packageName)) {
                    item.category = R.string.rider_applist_tit_important;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && app.category == ApplicationInfo.CATEGORY_SOCIAL) {
                    item.category = R.string.rider_applist_tit_social;
                } else if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    item.category = R.string.rider_applist_tit_system;
                } else {
                    item.category = R.string.rider_applist_tit_apps;
                }
                apps.add(item);
            }
            // Case-insensitive by label. Since onPostExecute walks this sorted list once per
            // category, the rows inside each category stay alphabetical.
            Collections.sort(apps, new Comparator<AppItem>() {
                @Override
                public int compare(AppItem a, AppItem b) {
                    return a.label.compareToIgnoreCase(b.label);
                }
            });
            return apps;
        }

        @Override
        protected void onPostExecute(ArrayList<AppItem> apps) {
            LockedAppStore store = new LockedAppStore(context);
            ArrayList<String> locked = store.getLockedPackages();
            ArrayList<String> excluded = store.getExcludedPackages();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            items.add(item(null, context.getString(R.string.rider_applist_tit_advanced), false));
            // Wi-Fi and Bluetooth take their lock state from prefs wifiLock and btLock, not from
            // the store.
            AppItem wifi = item(WIFI_PACKAGE, "Wifi", prefs.getBoolean("wifiLock", false));
            wifi.icon = context.getResources().getDrawable(R.drawable.rider_wifi);
            items.add(wifi);
            AppItem bluetooth = item(BLUETOOTH_PACKAGE, "Bluetooth", prefs.getBoolean("btLock", false));
            bluetooth.icon = context.getResources().getDrawable(R.drawable.rider_bluetooth);
            items.add(bluetooth);
            // The whole sorted list is walked for each category. A title is added only before that
            // category's first non-excluded app, so a category with no apps gets no title.
            for (int category : CATEGORIES) {
                boolean titled = false;
                for (AppItem app : apps) {
                    if (app.category != category || excluded.contains(app.packageName)) {
                        continue;
                    }
                    if (!titled) {
                        items.add(item(null, context.getString(category), false));
                        titled = true;
                    }
                    // App lock state is taken from the store's locked list at load time.
                    app.locked = locked.contains(app.packageName);
                    items.add(app);
                }
            }
            notifyDataSetChanged();
            listener.hideStatus();
        }
    }
}
