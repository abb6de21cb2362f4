/*
 * Dialog button handler that just dismisses the dialog it is attached to, whatever button index it
 * receives.
 */
package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MoveActivity activity;
	 CancelDialogListener(MoveActivity activity) {
		 this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}

}
