package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import app.gallery.FolderAdapter;

import com.ixleza.ListLoadCallback;

import java.util.ArrayList;

class FolderLoadCallback implements ListLoadCallback{
	final MoveActivity activity;
	FolderLoadCallback(MoveActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onLoadStart() {
		activity.loadingText.setVisibility(View.VISIBLE);		
	}

	/**
	 * Binds the loaded folders to the grid. The loading label doubles as the empty-state label.
	 */
	@Override
	public void onLoadFinish(ArrayList folders) {
		
		activity.gridView= (GridView) activity.findViewById(R.id.gridView1);
		activity.gridView.setOnItemClickListener(activity);
		FolderAdapter adapter=new FolderAdapter(activity, folders, activity.isVideo);
		activity.gridView.setVisibility(View.VISIBLE);
		activity.gridView.setAdapter(adapter);
		// The loading label is hidden when folders exist and kept visible with "No Folders" otherwise.
		if(folders.size()>0){
			activity.loadingText.setVisibility(View.GONE);
		
		}else{
			activity.loadingText.setVisibility(View.VISIBLE);
			activity.loadingText.setText("No Folders");
		}
		
	}

	@Override
	public void onLoadCancel() {
		// A cancelled load ends the screen with RESULT_CANCELED, so the caller sees that no move
		// happened.
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		Toast.makeText(activity.getApplicationContext(), "error occured,try again..",Toast.LENGTH_LONG).show();
	}

}
