/*
 * Background task for the lock screen. Off the UI thread it picks the icon for the static
 * MyAppLockService.currentPackage, or a fixed Wi-Fi or Bluetooth icon. Back on the UI thread it
 * shows that icon. The raw doInBackground and onPostExecute only forward to the typed loadIcon and
 * showIcon. The app's label is pushed to the UI early through LabelUpdater while the icon is still
 * loading.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

class IconLoadTask extends AsyncTask {
    final AppLockActivity activity;

    IconLoadTask(AppLockActivity activity) {
        this.activity = activity;
    }

    protected Drawable loadIcon(Void... params) {
        // Wi-Fi wins over Bluetooth when both flags are set, and neither case touches the package
        // manager.
        if (activity.isWifi) {
            return activity.getResources().getDrawable(R.drawable.rider_wifi);
        } else if (activity.isBluetooth) {
            return activity.getResources().getDrawable(R.drawable.rider_bluetooth);
        }
        ApplicationInfo applicationInfo;
        Drawable icon = null;
        try {
            applicationInfo = activity.getPackageManager().getApplicationInfo(MyAppLockService.currentPackage, 0);
            // Views may only be changed on the UI thread, so the label is posted there now, while
            // the icon follows later through onPostExecute.
            activity.runOnUiThread(new LabelUpdater(this, applicationInfo));
            icon = applicationInfo.loadIcon(activity.getPackageManager());
        } catch (PackageManager.NameNotFoundException ex) {
        }
        // Stays null when the package is not found, and showIcon then leaves the current image in
        // place.
        return icon;
    }

    protected void showIcon(Drawable icon) {
        if (icon != null) {
            ((ImageView) activity.findViewById(R.id.iv_appicon)).setBackgroundDrawable(icon);
        }

        // Sets the label for Wi-Fi and Bluetooth here, because loadIcon returns before posting
        // LabelUpdater in those cases.
        if (activity.isWifi) {
            ((TextView) activity.findViewById(R.id.lock_textView1))
                    .setText("Wifi");
        } else if (activity.isBluetooth) {
            ((TextView) activity.findViewById(R.id.lock_textView1))
                    .setText("Bluetooth");
        }

        super.onPostExecute(icon);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Forwards to loadIcon, which ignores its parameters.
        return loadIcon((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showIcon((Drawable) result);
    }
}
