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
		activity.actionBar.setVisibility(View.VISIBLE);		
	}

	/**
	 * Binds the loaded folders to the grid. The action bar text serves as the empty-state label.
	 */
	@Override
	public void onLoadFinish(ArrayList folders) {
		
		activity.gridView= (GridView) activity.findViewById(R.id.gridView1);
		activity.gridView.setOnItemClickListener(activity);
		FolderAdapter adapter=new FolderAdapter(activity, folders, activity.itemType);
		activity.gridView.setVisibility(View.VISIBLE);
		activity.gridView.setAdapter(adapter);
		// The bar is hidden when folders exist and kept visible with "No Folders" otherwise.
		if(folders.size()>0){
			activity.actionBar.setVisibility(View.GONE);
		
		}else{
			activity.actionBar.setVisibility(View.VISIBLE);
			activity.actionBar.setText("No Folders");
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
