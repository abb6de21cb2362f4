/*
 * Dismisses the options dialog. Option 0 then opens the delete dialog, and options 1 and 2 both
 * open the restore chooser for the stored item position. Any other option only closes the dialog.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class FileOptionsClickListener implements AdapterView.OnItemClickListener {
	private final int position;
	private final Dialog dialog;
	final GalleryFragment owner;

	FileOptionsClickListener( GalleryFragment owner,Dialog dialog,int position) {
		this.owner = owner;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int optionPosition, long id) {
		dialog.dismiss();
		switch (optionPosition) {
			case 0:
				owner.showDeleteDialog(position);
				break;
			case 1:
				owner.showRestoreChooser(position);
				break;
			case 2:
				owner.showRestoreChooser(position);
				break;
		}
	}
}
