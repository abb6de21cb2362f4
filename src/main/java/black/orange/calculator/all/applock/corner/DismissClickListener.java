/*
 * Closes the given dialog when its view is tapped and changes nothing else.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener 
{
	final Rider_AlbumViewerActivity activity;
	private final Dialog dialog;
	
	DismissClickListener(Rider_AlbumViewerActivity albumViewerActivity, Dialog dialog){
		activity=albumViewerActivity;
		this.dialog=dialog;
	}
	
	public void onClick(View view) 
	{
		dialog.dismiss();
	}

}
