package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The end of an app-lock freeze.
 */
public class AlarmReciever extends BroadcastReceiver {
    // TODO [J]

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
