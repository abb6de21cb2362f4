package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SureAppReciever extends BroadcastReceiver {
    String packageName;

    @Override
    public void onReceive(Context context, Intent intent) {
        packageName = intent.getDataString();
        // Strip the "package:" scheme prefix
        packageName = packageName.replace(packageName.substring(0,
                        packageName.lastIndexOf(":") + 1),
                "");
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            LockedAppStore appStore = new LockedAppStore(context);
            appStore.removePackage(packageName);
        }
    }
}
