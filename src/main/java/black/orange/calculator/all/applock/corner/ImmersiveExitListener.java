package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

class ImmersiveExitListener implements View.OnClickListener {
    final Rider_ImageViewerActivity activity;
    
    private final Dialog dialog;
    
    ImmersiveExitListener(Rider_ImageViewerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // hideSystemUi is called only on API 19 and up. Below that the click only dismisses the
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.hideSystemUi();
        }
    }
}
