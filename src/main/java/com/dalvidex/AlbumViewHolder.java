/*
 * Holds the thumbnail and title views of one album cell, stored as its tag.
 */
package com.dalvidex;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {

	ImageView thumbnail;
	TextView title;
	final AlbumAdapter owner;
	AlbumViewHolder(AlbumAdapter adapter) { owner = adapter; }
}
