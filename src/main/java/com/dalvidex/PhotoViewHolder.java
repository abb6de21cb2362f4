package com.dalvidex;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * holds the views of one item of the photo grid
 */
class PhotoViewHolder {

	ImageView thumbnail;
	/**
	 * Views are found once in getView and reused through the convertView tag.
	 */
	final PhotoAdapter adapter;
	CheckBox checkBox;
	LinearLayout border;
	
	PhotoViewHolder(PhotoAdapter adapter) { 
		this.adapter = adapter; 
	}
	
}
