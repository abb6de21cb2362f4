/*
 * Loads the activity's video albums on a background thread, then fills the grid or shows a "No
 * Videos" header. onPreExecute shows a loading header and schedules HintAnimationTask for 5000 ms
 * later. doInBackground calls loadAlbums and, on any exception, posts ErrorToastTask to the UI
 * thread. onPostExecute only reads activity.albums, so loadAlbums must fill that list.
 */
package com.lanmelio;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

class AlbumLoadTask extends AsyncTask<Void, Void, Void> 
{
	final NewVideoAlbumActivity activity;
	AlbumLoadTask(NewVideoAlbumActivity activity)
	{
		this.activity=activity;
	}
	@Override
	protected Void doInBackground(Void... params) 
	{
		try
		{
			activity.loadAlbums();
			
		}
		catch(Exception e)
		{
			//got exception, show message on ui thread
			activity.runOnUiThread(new ErrorToastTask(this));
			
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) 
	{

  		// An empty list, including one left empty by a failed load, keeps the header visible and
  		// sets the no-videos text.
  		if(activity.albums.size()<1)
  			activity. headerText.setText("No Videos");
  		else
  		{   			
            // Set the albums to the adapter
  			activity.albumAdapter = new VideoAlbumAdapter(activity, activity.albums);
  			activity.gridView.setAdapter(activity.albumAdapter);
  			
  			activity.headerText. setVisibility(View.GONE);
  		
  		}
	}

	@Override
	protected void onPreExecute() 
	{
		//show a animation hint,if it doesn't finishes in 5 seconds
		activity. headerText.setVisibility(View.VISIBLE);
		activity.headerText.setText("Loading gallery...");
		
		// The Handler is created on the UI thread here, so the hint runs there after 5000 ms
		// whether or not loading has finished.
		new Handler().postDelayed(new HintAnimationTask(this), 5000);
		
		super.onPreExecute();
	}
}
