/*
 * Handles the confirm tap of a delete dialog by starting a DeleteFilesTask on the given items and
 * then closing the dialog.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

class DeleteClickListener implements View.OnClickListener 
{
	final Rider_AlbumViewerActivity activity;
	private final ArrayList files;
	private final Dialog dialog;
	
	DeleteClickListener(Rider_AlbumViewerActivity albumViewerActivity, ArrayList files, Dialog dialog){
		activity=albumViewerActivity;
		this.files=files;
		this.dialog=dialog;
	}
	
	public void onClick(View view) 
	{
		// execute returns at once, so the dialog closes while the task shows its own progress
		// dialog.
		new DeleteFilesTask(activity, files).execute(new Void[0]);
		dialog.dismiss();
	}
	
}
