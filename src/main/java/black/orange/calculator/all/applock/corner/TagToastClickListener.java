/*
 * Shows the clicked view's tag as a long toast. The tag must be a String, or the cast throws
 * ClassCastException.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.widget.Toast;

class TagToastClickListener implements View.OnClickListener {

    final Rider_SettingActivity activity;

    TagToastClickListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Toast.makeText(activity.getApplicationContext(), (String) view.getTag(), Toast.LENGTH_LONG).show();
    }
}
