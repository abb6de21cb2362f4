/*
 * Runs on a dialog button press. It totals the sizes of the chosen files and either hands them to
 * shareFiles or, above 200 whole megabytes, shows a size-limit dialog whose two buttons are
 * handled by ShareRetryClickListener and ShareCancelClickListener.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

class ShareSizeLimitListener implements DialogInterface.OnClickListener {

    final Rider_AlbumViewerActivity activity;

    /**
     * Elements must be String file paths; the cast in onClick throws for anything else.
     */
    private final ArrayList paths;

    ShareSizeLimitListener(final Rider_AlbumViewerActivity activity, final ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        long size = 0;
        // File.length returns 0 for a missing file, so absent paths add nothing; an empty list
        // totals 0 and goes straight to sharing.
        for (Object p : paths) {
            File file = new File((String) p);
            size += file.length();
        }

        // Integer division truncates to whole megabytes. For example, 210,763,775 bytes is 200 MB
        // plus 1,048,575 bytes, becomes 200, and is still shared; only 201 whole MB or more shows
        // the dialog.
        size = size / (1024 * 1024);

        if (size > 200) {
            Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.rider_delete_dialog, null);
            dialog.setContentView(dialogView);
            TextView textView1 = (TextView) dialogView.findViewById(R.id.textView1);
            textView1.setText("Size Limit!!!!");
            TextView tvDialogText = (TextView) dialogView.findViewById(R.id.tv_dialogText);
            tvDialogText.setText("sorry, you can not share more than 200 MB of total files size directly from locker at a time. \n" +
                    "you tried to share " + size + " MB from " + paths.size() + " files.");
            tvDialogText.setTypeface(AppUtils.typeface);
            TextView tvDelete = (TextView) dialogView.findViewById(R.id.tvDelete);
            tvDelete.setText("OK");
            // OK reports back to the activity through onSizeLimitAcknowledged before closing;
            // cancel only closes.
            dialogView.findViewById(R.id.rlDelete).setOnClickListener(new ShareRetryClickListener(this, dialog));
            dialogView.findViewById(R.id.rlCancel).setOnClickListener(new ShareCancelClickListener(this, dialog));
            dialog.show();
        } else {
            Rider_AlbumViewerActivity.shareFiles(activity, paths);
        }
    }
}
