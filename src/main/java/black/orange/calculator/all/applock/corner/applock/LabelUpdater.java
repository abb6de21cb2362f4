/*
 * Runnable that IconLoadTask posts to the UI thread. It sets the lock screen's title text to the
 * locked app's label.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.pm.ApplicationInfo;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

class LabelUpdater implements Runnable {
    final IconLoadTask task;
    private final ApplicationInfo appInfo;

    LabelUpdater(IconLoadTask task, ApplicationInfo appInfo) {
        this.task = task;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        // Wi-Fi and Bluetooth take precedence over the app label, in that order, as in
        // IconLoadTask.showIcon.
        String s = task.activity.isWifi ? "Wifi" : task.activity.isBluetooth ? "Bluetooth" : appInfo.loadLabel(task.activity.getPackageManager()).toString();
        ((TextView) task.activity.findViewById(R.id.lock_textView1)).setText(s);

    }
}
