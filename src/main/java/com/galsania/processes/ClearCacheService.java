package com.galsania.processes;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the alarm a share sets: deletes the temporary share copies.
 */
public class ClearCacheService extends Service {
    // TODO [F]

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
