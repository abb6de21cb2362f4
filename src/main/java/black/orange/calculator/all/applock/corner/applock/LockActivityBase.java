/*
 * Passed by AppLockActivity.takeIntruderPhoto as takePicture's JPEG callback. PhotoSaveTask
 * receives this callback, through which it reaches the activity, together with the raw JPEG bytes.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.hardware.Camera;

/**
 * The lock screen's picture callback: hands the front camera's JPEG to PhotoSaveTask.
 */
class LockActivityBase implements Camera.PictureCallback {
    final AppLockActivity activity;

    LockActivityBase(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        new PhotoSaveTask(this, data).execute();
    }
}
