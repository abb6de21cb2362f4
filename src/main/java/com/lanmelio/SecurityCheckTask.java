/*
 * Runs once on a Timer thread, scheduled from NewVidePhotoActivity.onPause. It first checks for an
 * ongoing call or another app in front, then separately checks whether the screen is no longer
 * interactive. Either case finishes MainActivity, Rider_AlbumViewerActivity, NewVideoAlbumActivity
 * and the video screen through their static instances. Only the screen-off case also starts
 * Rider_CalculatorActivity.
 */
package com.lanmelio;

import android.content.Intent;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;
import black.orange.calculator.all.applock.corner.Rider_CalculatorActivity;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

// Closes the hidden gallery when a call comes in, another app is in front or the screen turns off
class SecurityCheckTask extends TimerTask {
    final NewVidePhotoActivity activity;

    SecurityCheckTask(NewVidePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A failure here, such as a null static instance, is caught and printed, so the screen
            // check below still runs.
            if (AppLockUtils.isInCall(this.activity.telephonyManager) || !AppLockUtils.getForegroundAppPackage(this.activity.getApplicationContext()).equals(this.activity.getPackageName())) {
                MainActivity.instance.finish();
                Rider_AlbumViewerActivity.instance.finish();
                NewVideoAlbumActivity.instance.finish();
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!AppLockUtils.isScreenInteractive(this.activity.powerManager)) {
            MainActivity.instance.finish();
            Rider_AlbumViewerActivity.instance.finish();
            NewVideoAlbumActivity.instance.finish();
            this.activity.finish();
            Intent intent = new Intent(this.activity.getApplicationContext(), Rider_CalculatorActivity.class);
            // An existing calculator activity is brought back instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
        }
    }
}
