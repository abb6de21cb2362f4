/*
 * Holds the header row of IntruderAdapter; it looks up textView1, but the adapter's bind step
 * never writes to it.
 */
package app.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

class IntruderHeaderHolder extends RecyclerView.ViewHolder {
    TextView headerText;
    final IntruderAdapter adapter;

    public IntruderHeaderHolder(IntruderAdapter a,View v) {
        super(v);
        adapter = a;
        headerText = (TextView) v.findViewById(R.id.textView1);
    }

}
