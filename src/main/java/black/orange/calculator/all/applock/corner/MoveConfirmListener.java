package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

import com.ixleza.FileStateCallback;

class MoveConfirmListener implements
DialogInterface.OnClickListener{

private final String name;
final MoveActivity activity;
MoveConfirmListener(MoveActivity activity,String path) {
	 this.activity=activity;
	// The target path for the move is kept in name.
	name=path;}

@Override
public
void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	// Moves the activity's selected files to the chosen path. The outcome arrives through
	// MoveResultCallback.
	com.galsania.processes.FileMover fm=new com.galsania.processes.FileMover(activity , activity.selectedFiles, name, activity.fileType);
	FileStateCallback c=new MoveResultCallback(this);
	fm.renameAll(c);
}

}
