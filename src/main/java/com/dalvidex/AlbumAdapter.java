/*
 * Supplies one grid cell per album in the given list, each showing the album's name with its image
 * count and a thumbnail of its newest image. The constructor sizes the thumbnail and label from
 * the screen width once, and getView reuses those layout parameters for every cell. For each cell
 * it binds, countImages queries the media store for that album and leaves the newest image's path
 * in thumbnailPath. getView then hands that path to Glide, so the two must run in that order on
 * the same thread.
 */
package com.dalvidex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.AppUtils;
import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

@SuppressLint("NewApi")
public class AlbumAdapter extends BaseAdapter {

    //scale helper data

	int width = AppUtils.screenWidth;
	int height = AppUtils.screenHeight;
	 /**
	  * Entries are cast to ImageItem in getView; only each item's name is read, and it is used as
	  * the album's bucket name.
	  */
	 List albums;
    LayoutInflater inflater;
    Context context;
    boolean multiSelect;
	FrameLayout.LayoutParams labelParams;
	FrameLayout.LayoutParams imageParams;
	/**
	 * Scratch value shared by countImages and getView; each countImages call overwrites it, so it
	 * only holds the right path straight after the call for the same cell.
	 */
	String thumbnailPath;
    public AlbumAdapter(Context context, List albums, boolean multiSelect) {       
            this.albums = albums;
            this.multiSelect = multiSelect;
            this.inflater = (LayoutInflater) context
                            .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            this.context = context;       
           
            //scale helper data
            
            width = (width<1)?720:width;
            height = (height<1)?1280:height;
            // Two albums fit per row. The image is half the width less 25 dp wide and half the
            // width less 30 dp high, e.g. on a 720-pixel screen 360 pixels less the pixel size of
            // 25 dp; the label has the same width and is 40 dp tall.
            imageParams = new FrameLayout.LayoutParams(width/2 - MediaUtils.dpToPx(this.context, 25), width/2 - MediaUtils.dpToPx(this.context, 30));
            imageParams.gravity = Gravity.CENTER;
            labelParams = new FrameLayout.LayoutParams(width/2 - MediaUtils.dpToPx(this.context, 25), MediaUtils.dpToPx(this.context, 40));
    }
	/**
	 * Returns the bucket's image count and also stores its newest image path in thumbnailPath
	 * (null when it has none), which getView reads immediately afterwards.
	 */
	private int countImages(String bucketName)
	{	
		int count = 0;
		Cursor imageCursor = null;
		thumbnailPath = null;
		try {
			// Selects images whose bucket display name equals the album name, newest first by date
			// taken, so the first row is the thumbnail source; column index 1 is read as its path.
			imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ?", new String[] { bucketName }, "datetaken DESC");
			if (imageCursor.getCount() > 0) {
				imageCursor.moveToFirst();
				thumbnailPath =  imageCursor.getString(1);
				count = imageCursor.getCount();				
			}
		} catch (Exception e) {
			// Any failure leaves count at 0, and the cell still renders with whatever
			// thumbnailPath holds.
			e.printStackTrace();
		} finally {
			if (imageCursor != null)
				imageCursor.close();
		}
		
		return count;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);   
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the album itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder viewHolder;
		
        // A new cell is inflated only when the grid offers no recycled view; the holder stored as
        // the tag avoids repeated findViewById calls on reuse.
        if(convertView==null){
        		convertView = inflater.inflate(R.layout.rider_raw_item_folders, null);
        		viewHolder = new AlbumViewHolder(this);
        		viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.ivAlbumThumb);
        		viewHolder.thumbnail.setLayoutParams(imageParams);
        		viewHolder.title = (TextView) convertView.findViewById(R.id.tvAlbumName);      
        		viewHolder.title.setTypeface(AppUtils.typeface);        		
        		viewHolder.thumbnail.setScaleType(ScaleType.CENTER_CROP);
        		viewHolder.title.setLayoutParams(labelParams);
        		convertView.setTag(viewHolder);
        }
        else{
        		viewHolder = (AlbumViewHolder) convertView.getTag();
        }
      
		String name = ((ImageItem)albums.get(position)).name;
		String label;
		
		// Names over 12 characters are cut to 12 and marked with "..", e.g. "Screenshots_01" (14
		// characters) shows as "Screenshots_..".
		if(name.length()>12){
		name=name.substring(0, 12);
		label=name+"..";
		}
		else{
			
			
		
		    label=name;}
        // countImages runs here, before the Glide call below, because it is what sets
        // thumbnailPath; the query uses the full untruncated name. An album with 14 images reads
        // "Camera (14)".
        viewHolder.title.setText( label +  " (" + countImages(((ImageItem)albums.get(position)).name) + ")" );
                
		// No disk caching is used, and a failed load shows the error drawable.
		Glide.with(context).load(thumbnailPath)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .centerCrop()
        .crossFade()
        .error(R.drawable.rider_error_image)
        .into(viewHolder.thumbnail);
        		
        return convertView;
	}
}
