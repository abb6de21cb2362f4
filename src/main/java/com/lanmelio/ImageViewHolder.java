/*
 * Keeps one video tile's views in the tile's tag, so VideoImageAdapter can reuse recycled tiles.
 */
package com.lanmelio;

import android.widget.CheckBox;
import android.widget.ImageView;

class ImageViewHolder {
    final VideoImageAdapter owner;
    ImageView thumbnail;
    ImageView playIcon;
    CheckBox checkBox;

    ImageViewHolder(VideoImageAdapter adapter) {
        this.owner = adapter;
    }
}
