/*
 * Result callback for hiding shared photos. On success it shows a toast, returns RESULT_OK with
 * "moved" set to true and finishes. On failure it shows an error toast and finishes without
 * setting a result.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

class HidePhotosCallback implements com.ixleza.ResultCallback {

    final Rider_ShareImportActivity activity;

    HidePhotosCallback(Rider_ShareImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        CalcUtils.showToast(activity.getApplicationContext(), "Photo(s) are locked to InstaSave folder inside locker");
        Intent intent = new Intent();
        // The caller can read the "moved" extra to tell a completed move from the default canceled
        // result.
        intent.putExtra("moved", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activity.getApplicationContext(), "Error hiding photos", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
