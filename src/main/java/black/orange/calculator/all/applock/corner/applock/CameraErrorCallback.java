/*
 * Camera error callback that releases the activity's shared camera and reopens the same camera id
 * in its place.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.hardware.Camera;

class CameraErrorCallback implements Camera.ErrorCallback {
    final AppLockActivity activity;
    private final int cameraId;

    CameraErrorCallback(AppLockActivity activity, int cameraId) {
        this.activity = activity;
        this.cameraId = cameraId;
    }

    @Override
    public void onError(int ecode, Camera camera) {
        activity.camera.release();
        // The reopened camera replaces the field, so later users of activity.camera get the new
        // instance.
        activity.camera = Camera.open(this.cameraId);
    }
}
