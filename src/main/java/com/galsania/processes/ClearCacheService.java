/*
 * Deletes the share folder under the external cache directory and then stops itself; shareDir
 * supplies the one path that both the writers and this cleaner use.
 */
package com.galsania.processes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Started by the alarm a share sets: deletes the temporary share copies.
 */
public class ClearCacheService extends Service {

    /**
     * The one folder the album viewer and the picture viewer copy shared files into. It is on
     * external storage, so the app that receives a file:// share can read the copy.
     */
    public static File shareDir(Context context) {
        // Built from this app's external cache directory; the folder is not created here.
        return new File(context.getExternalCacheDir(), "share");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // deleteQuietly removes the folder and everything in it and swallows any error, including
        // when the folder does not exist.
        FileUtils.deleteQuietly(shareDir(this));
        stopSelf();
        // With START_NOT_STICKY, the system does not restart this service after its process is
        // killed unless a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so there is no binder to return.
        return null;
    }
}
