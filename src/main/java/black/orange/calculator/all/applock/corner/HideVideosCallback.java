package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.widget.Toast;

class HideVideosCallback implements com.ixleza.ResultCallback {

    final Rider_ShareImportActivity activity;

    HideVideosCallback(Rider_ShareImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        CalcUtils.showToast(activity.getApplicationContext(), "Video(s) are locked to InstaSave folder inside locker");
        // On success it returns RESULT_OK with no data. On error it finishes without setting a
        // result, so the caller gets the default canceled result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activity.getApplicationContext(), "Error hiding videos,try again", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
