package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class EmailSuggestionClickListener implements AdapterView.OnItemClickListener {

    final Rider_SetEmailActivity activity;
    private final ArrayList items;

    EmailSuggestionClickListener(Rider_SetEmailActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes items directly, so items must be in the same order as the adapter's
        // rows.
        activity.emailField.setText((CharSequence) this.items.get(position));
    }
}
