package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

// class containing the views of each folder
class FolderViewHolder {
   /**
    * Views of one folder row, kept in the row's tag and reused when the row is recycled.
    */
   final FolderAdapter adapter;
	ImageView thumb,playButton;
	TextView nameText;

FolderViewHolder(FolderAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
