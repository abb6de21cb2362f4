package app.gallery;

import android.widget.TextView;

//class containing the views of each path item
class PathViewHolder {
	/**
	 * Text views of one path row, kept in the row's tag for reuse.
	 */
	final PathListAdapter adapter;
	TextView nameText;
	TextView pathText;
	
	
	
	PathViewHolder(PathListAdapter a){
		
		super();
		this.adapter = a;
	}
}
