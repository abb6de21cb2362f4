package app.gallery;

import android.widget.CheckBox;
import android.widget.ImageView;

//class containing the views of each image
class ImageViewHolder {
	/**
	 * Views of one grid tile, kept in the row's tag. checkBox's tag holds the bound position.
	 */
	final ImageAdapter adapter;
	ImageViewHolder(ImageAdapter a){
		
		super();
		this.adapter = a;
	}
	ImageView thumb,playButton;
	CheckBox checkBox;
}
