package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class IntervalDialogListener implements DialogInterface.OnClickListener {

    final Rider_SettingActivity activity;
    private final CharSequence[] labels;
    private final int[] values;

    IntervalDialogListener(Rider_SettingActivity activity, CharSequence[] labels, int[] values) {
        this.activity = activity;
        this.labels = labels;
        this.values = values;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // labels and values are parallel arrays. The label shown at index which is saved as
        // values[which].
        activity.intervalText.setText(this.labels[which]);
        activity.editor.putInt("interval", this.values[which]);
        activity.editor.commit();
    }
}
