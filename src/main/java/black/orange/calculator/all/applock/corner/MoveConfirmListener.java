/*
 * Confirm-button handler for a move: it dismisses the dialog, then passes the activity's source
 * folder and file paths, plus the destination given here, to FileMover and reports through
 * MoveResultCallback.
 */
package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class MoveConfirmListener implements
DialogInterface.OnClickListener{

private final String destFolder;
final MoveActivity activity;
MoveConfirmListener(MoveActivity activity,String path) {
	 this.activity=activity;
	// The folder the files are moved into.
	destFolder=path;}

@Override
public
void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	com.galsania.processes.FileMover fm=new com.galsania.processes.FileMover(activity , activity.sourceFolder, destFolder, activity.filePaths);
	fm.renameAll(new MoveResultCallback(this));
}

}
