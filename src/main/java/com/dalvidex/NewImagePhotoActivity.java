/*
 * Shows the images of one album, named by the albumName extra, in a grid, and lets the user select
 * them and move the selection with ImageMoveTask. onCreate reads the extras, prepares system
 * services and the path database, and starts LoadPhotosTask for the album. The select-all and lock
 * actions do nothing while imageAdapter is null. The screen is kept on while the activity lives,
 * and each onPause schedules a lock check half a second later when the telephony service is
 * available.
 */
package com.dalvidex;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import com.galsania.processes.ImageMoveTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

/**
 * This activity shows a grid of images of a perticular selected(by user) album on device
 */
public class NewImagePhotoActivity extends AppCompatActivity {

	PhotoAdapter imageAdapter;
		
	MediaPathDatabase settings;
	GridView gridView = null;
	/**
	 * Path received as the currentPath extra and handed on to ImageMoveTask.
	 */
	String currentPath;
	ArrayList images;
	boolean active; 
	PowerManager powerManager;
 
	TelephonyManager mTelephonyManager;
	
	//loads list of images under one directory from database
	ArrayList queryAlbumImages(String bucketName) {
		
		// Every image becomes enabled and flagged and is named after its file. On an empty result
		// or any exception, the returned list holds whatever was collected, possibly nothing.
		ArrayList<ImageItem> localImages = new ArrayList<ImageItem>();
		
		Cursor imageCursor = null;
		
		try {
			
			// Same bucket query as the album grid: matching images, newest first, with column
			// index 1 read as the file path.
			imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ?", new String[] { bucketName }, "datetaken DESC");
			
			if (imageCursor.getCount() > 0) {
				imageCursor.moveToFirst();
				
				// A do-while is used because moveToFirst already placed the cursor on the first
				// row; moveToNext returning false after the last row ends the loop.
				do{
					String path = imageCursor.getString(1);
					File file = new File(path);
					ImageItem item = new ImageItem(path, true, file.getName(), true);
					localImages.add(item);
				}
				while (imageCursor.moveToNext());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (imageCursor != null)
				imageCursor.close();
		}			
		
		return localImages;		
	}
	
	/**
	 * will load album's all images from device memory( list of images which are to be shown by this activity)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		
		// Both extras come from the album screen's click handler; a missing extra gives null.
		currentPath = getIntent().getStringExtra("currentPath");
		// Keeps the display on while this screen is shown; onDestroy clears the flag.
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		setContentView(R.layout.rider_activity_video_images);		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);			
		settings = new MediaPathDatabase(getApplicationContext());			
		
		AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
		powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);		
		mTelephonyManager = (TelephonyManager)					getSystemService(Context.TELEPHONY_SERVICE);
		
		gridView = (GridView)findViewById(R.id.gridview);
			
		String albumName = getIntent().getStringExtra("albumName");
		getSupportActionBar().setTitle(albumName);
		
		LoadPhotosTask task = new LoadPhotosTask(NewImagePhotoActivity.this, albumName);
		task.execute(new Void[0]);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		getMenuInflater().inflate(R.menu.activity_video_photo, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {		
			 return super.onCreateView(parent, name, context, attrs);
	      }
	  
	  @Override
	  public View onCreateView(String name, Context context, AttributeSet attrs) {
	      return super.onCreateView(name, context, attrs);
	  }
	  	  
		/**
		 * Removes 'activity always on' flag when Activity's onDestroy gets called
		 */
		protected void onDestroy() {
		    	getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		    		     
		    	 
		    super.onDestroy();
		  }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		
		// Each branch still falls through to the superclass call at the end, whose result is
		// returned.
		if(item.getItemId() == android.R.id.home ) {
			onBackPressed();
		}	
		else if(item.getItemId() == R.id.item_selectall && imageAdapter != null) {
			imageAdapter.toggleSelectAll();
		}	
		else if(item.getItemId() == R.id.item_lock && imageAdapter != null) {
			// Selection state lives in the ImageItem objects, so the adapter rebuilds the list of
			// selected items on each press.
			ArrayList <ImageItem> selectedItems = imageAdapter.getSelectedItems();
			// Nothing is moved when the selection is empty; the toast asks for at least one image
			// instead.
			if(selectedItems.isEmpty())				
				Toast.makeText(NewImagePhotoActivity.this, "must select atleast One Image", Toast.LENGTH_LONG).show();
			else
			{
				ImageMoveTask imageHideTask = new ImageMoveTask(NewImagePhotoActivity.this, selectedItems, currentPath, settings, new PhotoHideCallback(NewImagePhotoActivity.this));
				imageHideTask.execute();				
			}
		}
	
		return super.onOptionsItemSelected(item);		
	}
	@Override
    protected void onPause() { 		
    	// The lock check runs 500 ms after pausing on a Timer thread, and only when the telephony
    	// service was obtained, since the check reads call state from it.
    	if(mTelephonyManager !=null)
    		new Timer().schedule(new PhotoLockCheckTask(NewImagePhotoActivity.this), 500);
    	
        super.onPause();
	}
}
