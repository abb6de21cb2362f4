/*
 * View click handler that closes the dialog passed in at construction; the clicked view is
 * ignored, so any view can share it.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener{
	private final Dialog dialog;
	final IntruderSettingActivity activity;
	DialogDismissListener(IntruderSettingActivity activity,Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
