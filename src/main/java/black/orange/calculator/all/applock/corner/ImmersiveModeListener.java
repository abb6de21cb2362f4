package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

class ImmersiveModeListener implements View.OnClickListener {
    
    final Rider_ImageViewerActivity activity;
    
    private final Dialog dialog;
    
    ImmersiveModeListener(Rider_ImageViewerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // hideSystemUi is called only on API 19 and up, where immersive mode exists. On older
        // versions the dialog just closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.hideSystemUi();
        }
    }
}
