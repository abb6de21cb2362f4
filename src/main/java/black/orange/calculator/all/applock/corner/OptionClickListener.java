package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final Rider_ImageViewerActivity activity;
    
    private final Dialog dialog;
    
    OptionClickListener(Rider_ImageViewerActivity imageslider, Dialog dialog) {
        this.activity = imageslider;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The activity's confirm action runs before the dialog is dismissed.
        this.activity.onOptionConfirmed();
        this.dialog.dismiss();
    }
}
