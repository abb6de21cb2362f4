package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class IntervalDialogListener implements DialogInterface.OnClickListener {

    final Rider_SettingActivity activity;
    private final CharSequence[] labels;
    private final int[] values;

    IntervalDialogListener(Rider_SettingActivity activity, CharSequence[] charSequenceArr, int[] iArr) {
        this.activity = activity;
        this.labels = charSequenceArr;
        this.values = iArr;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // labels and values are parallel arrays. The label shown at index i is saved as values[i].
        activity.intervalText.setText(this.labels[i]);
        activity.editor.putInt("interval", this.values[i]);
        activity.editor.commit();
    }
}
