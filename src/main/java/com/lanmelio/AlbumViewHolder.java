/*
 * Keeps one album tile's views in the tile's tag, so VideoAlbumAdapter can reuse recycled tiles.
 */
package com.lanmelio;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    final VideoAlbumAdapter owner;
    ImageView playIcon;
    ImageView thumbnail;
    TextView nameText;

    AlbumViewHolder(VideoAlbumAdapter adapter) {
        this.owner = adapter;
    }
}
