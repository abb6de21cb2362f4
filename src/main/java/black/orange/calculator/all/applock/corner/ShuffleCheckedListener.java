/*
 * Turns shuffle on or off from a toggle. Checked sets slideDelay to 2000 and shuffle to true,
 * unchecked sets 0 and false, and a toast reports the new state.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.CompoundButton;

class ShuffleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
    final Rider_ImageViewerActivity activity;
    
    ShuffleCheckedListener(Rider_ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.slideDelay = isChecked ? 2000 : 0;
        CalcUtils.showToast(
                activity,
                "Shuffle Pictures " + (isChecked ? "ON" : "OFF"));
        activity.shuffle = isChecked;
    }
    
}
