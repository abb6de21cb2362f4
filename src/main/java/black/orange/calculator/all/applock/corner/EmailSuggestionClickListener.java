package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class EmailSuggestionClickListener implements AdapterView.OnItemClickListener {

    final Rider_SetEmailActivity activity;
    private final ArrayList items;

    EmailSuggestionClickListener(Rider_SetEmailActivity activity2, ArrayList arrayList) {
        this.activity = activity2;
        this.items = arrayList;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position i indexes items directly, so items must be in the same order as the adapter's
        // rows.
        activity.emailField.setText((CharSequence) this.items.get(i));
    }
}
