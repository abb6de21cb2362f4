/*
 * Loads the album list off the UI thread for the album activity and reports progress in its status
 * text. onPreExecute shows a loading message and schedules a hint five seconds later.
 * doInBackground fills the activity's albums through fetchAlbums, and onPostExecute either reports
 * an empty gallery or binds a new AlbumAdapter to the grid.
 */
package com.dalvidex;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

class AlbumLoadTask extends AsyncTask<Void, Void, Void> {

	final NewImageAlbumActivity activity;

	AlbumLoadTask(NewImageAlbumActivity activity)
	{

	this.activity =  activity;
  
	}

	protected Void loadAlbums (Void... values) {

		try {   	        			        		
			activity.fetchAlbums();                  		        		
		} catch (Exception e) {

			// The failure toast is posted to the UI thread from this background thread.
			activity.runOnUiThread(new ErrorToastRunnable(this));
		}

		return null;
	}


	protected void showAlbums (Void result) {

		if(activity.albums.size() < 1)
			activity.statusText.setText("No Images");
		else
		{
					
			activity.statusText.setVisibility(View.GONE);		
			
			activity.albumAdapter  = new AlbumAdapter(activity, activity.albums, true);                  		        		
			activity.gridView.setAdapter(activity.albumAdapter);  
		}
	}

	protected Void doInBackground(Void[] params) {	   

		return this.loadAlbums(params);
	}

	protected void onPostExecute(Void result) {
		showAlbums(result);
	}

	protected void onPreExecute() {
		activity.statusText.setVisibility(View.VISIBLE);
		activity.statusText.setText("Loading gallery...");    	        	    	        	    	     
		Handler handler = new Handler();
		handler.postDelayed(new HintRunnable(this), 5000);   	 

		super.onPreExecute();
	}
}
