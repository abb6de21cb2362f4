/*
 * On click, dismisses the dialog it was given and does nothing else; the GalleryFragment it holds
 * is not changed.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	final GalleryFragment owner;
	private final Dialog dialog;

	CloseDialogClickListener( GalleryFragment owner,Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
