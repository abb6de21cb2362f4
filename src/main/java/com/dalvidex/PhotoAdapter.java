/*
 * Feeds a grid of image thumbnails, three to a row, with a check box on each, and keeps the
 * selection state. The selection lives in each ImageItem's selected flag. selectedCount and
 * allSelected summarise it and are updated by toggleSelectAll, clearSelection and
 * PhotoClickListener, which finds the item through the position stored in the check box tag. count
 * is only refreshed when getCount runs, so select-all totals reflect the list size at the grid's
 * last count.
 */
package com.dalvidex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import black.orange.calculator.all.applock.corner.AppUtils;
import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * an adapter for android gridview to show list of images
 */
@SuppressLint("NewApi")
public class PhotoAdapter extends BaseAdapter {

	LayoutInflater inflater;
	
	Context context;
	boolean  multiSelect, allSelected;
	FrameLayout.LayoutParams itemParams;
	
	//scale helper data
	int width = AppUtils.screenWidth;
	int height = AppUtils.screenHeight;
	/**
	 * count mirrors items.size() as of the last getCount call; selectedCount is how many items are
	 * marked selected.
	 */
	int count, selectedCount;
	/**
	 * Visibility applied to every check box as cells are bound; a change made through
	 * setCheckVisibility shows on cells bound afterwards.
	 */
	int checkVisibility = View.GONE;
	List  items;
	
	public PhotoAdapter(Context context, List items, boolean multiSelect) {
	
		this.items = items;
		this.multiSelect = multiSelect;

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		
        // A missing screen size falls back to 720 by 1280.
        width = (width<1)?720:width;
        height = (height<1)?1280:height;
        
        // Square cells a third of the width less 30 pixels, e.g. 720 / 3 - 30 = 210 pixels per
        // side, with 1-pixel margins.
        itemParams = new FrameLayout.LayoutParams(width/3-30, width/3-30);
        itemParams.setMargins(1, 1, 1, 1);
        itemParams.gravity = Gravity.CENTER;        
	}
	
	/**
	 * clears the selections made by user on photo gridview
	 */
	public void clearSelection()
	{
		for (ImageItem item : (List<ImageItem>) items)		
			item.setSelected(false);
		
		allSelected = false;
		selectedCount = 0;
		// Rebinding the visible cells lets their check boxes pick up the cleared flags.
		notifyDataSetChanged();
	}
	
	public void setCheckVisibility(int visibility)
	{
		 checkVisibility = visibility;
	}
	
	public void toggleSelectAll() {
		
		// Flips between all and none regardless of a partial selection: with 3 of 10 selected and
		// allSelected false, one call selects all 10.
		allSelected = !allSelected;		
		for (ImageItem item : (List<ImageItem>) items)		
			item.setSelected(allSelected);
		
		// Uses count rather than items.size(), so the total is the one from the last getCount
		// call.
		selectedCount =  allSelected? count : 0;
		
		notifyDataSetChanged();
	}

	/**
	 * Returns a new list each time, in grid order; it is empty when nothing is selected.
	 */
	public ArrayList getSelectedItems() {
		
		ArrayList selectedItem = new ArrayList<ImageItem>();
		for (ImageItem item : (List<ImageItem>) items) {
			
			if(item.isSelected())
				selectedItem.add(item);
		}

		return selectedItem;
	}
	
	public int getCount() {
		count = items.size();
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PhotoViewHolder viewHolder;

		// Cells are inflated only when no recycled view exists; the holder set as the tag keeps
		// the views and the check box listener across reuse.
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.rider_raw_item_images, null);
			viewHolder = new PhotoViewHolder(this);
			viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.ivAlbumThumb);
			viewHolder.thumbnail.setLayoutParams(itemParams);
			viewHolder.thumbnail.setScaleType(ScaleType.CENTER_CROP);
			
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			viewHolder.checkBox.setLayoutParams(itemParams);
			// One listener per recycled cell; it reads the row from the tag set at the end of
			// getView, not from a captured position.
			viewHolder.checkBox.setOnClickListener(new PhotoClickListener(PhotoAdapter.this));			
			
			viewHolder.border = (LinearLayout) convertView.findViewById(R.id.rl_border);
			
			convertView.setTag(viewHolder);
				
		} else {
			
			viewHolder = (PhotoViewHolder) convertView.getTag();
		}
		
		viewHolder.checkBox.setVisibility(checkVisibility);

		String text = ((ImageItem)items.get(position)).name;			
		String text1="";		
		if(text.length()>8){
			text = text.substring(0, 9);			
			text1 = text+"..";
		}
		
		 ImageItem image = (ImageItem)items.get(position);		
       // Only enabled items get an image load. Both branches load the same path with centre crop,
       // cross-fade and no disk cache; only the unflagged branch also resets the border background
       // to an empty drawable.
       if(image.enabled){
        		if(((ImageItem)items.get(position)).flagged)
        		{
        			if((width/3)<1)
        				width = 300;
        			Glide.with(context).load(image.path)
                	.centerCrop()
                	.crossFade()        		
                	.error(R.drawable.rider_error_image)
                	.diskCacheStrategy(DiskCacheStrategy.NONE)
                	.into(viewHolder.thumbnail);            			
        		}
        		else
        		{        			
        			viewHolder.border.setBackgroundDrawable(new BitmapDrawable());
        			
        			 if((width/3)<1 )
     	        		width = 300;
        			        			
                 	Glide.with(context).load(image.path)
                 	.diskCacheStrategy(DiskCacheStrategy.NONE) 	
                 	.error(R.drawable.rider_error_image)                 	             	
                 	.centerCrop()
                 	.crossFade()        		
                 	.into(viewHolder.thumbnail);
        		}                
        }
       
        // The tag is refreshed on every bind because recycled check boxes move between positions,
        // and setChecked restores each item's own selection.
        viewHolder.checkBox.setTag( position );
        viewHolder.checkBox.setChecked(((ImageItem)items.get(position)).selected);
		return convertView;
	}
	
}
