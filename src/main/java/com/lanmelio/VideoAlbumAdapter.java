/*
 * Feeds the video album grid with one tile per ImageItem in albums. Each tile shows the name cut
 * to twelve characters, the video count, a play icon and a thumbnail loaded by Glide. Sizes come
 * from the screen size cached in CalcUtils, and 720 by 1280 is used when that is unset. For every
 * tile, getView calls countVideos, which queries MediaStore by album name and leaves the newest
 * video's path in thumbnailPath for the Glide call that follows.
 */
package com.lanmelio;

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
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;
import com.dalvidex.ImageItem;
import com.dalvidex.MediaUtils;

import java.util.List;

@SuppressLint({"NewApi"})
public class VideoAlbumAdapter extends BaseAdapter {
    List albums;
    Context context;
    int defaultVisibility = View.GONE;
    FrameLayout.LayoutParams nameParams;
    int screenHeight;
    int screenWidth;
    // Shared between countVideos and getView: the first writes it and the second reads it right
    // after, so those two calls must stay in that order.
    String thumbnailPath;
    FrameLayout.LayoutParams thumbnailParams;
    LayoutInflater inflater;

    public VideoAlbumAdapter(Context context, List list) {
        this.albums = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.screenWidth = CalcUtils.screenWidth < 1 ? 720 : CalcUtils.screenWidth;
        this.screenHeight = CalcUtils.screenHeight < 1 ? 1280 : CalcUtils.screenHeight;
        // Two tiles per row. At width 720 and density 2.0, the thumbnail is 360-50 = 310 px wide
        // and 360-60 = 300 px tall, centered.
        this.thumbnailParams = new FrameLayout.LayoutParams((this.screenWidth / 2) - MediaUtils.dpToPx(this.context, 25), (this.screenWidth / 2) - MediaUtils.dpToPx(this.context, 30));
        this.thumbnailParams.gravity = Gravity.CENTER;
        // The name label is as wide as the thumbnail and 40 dp tall, which is 80 px at density
        // 2.0.
        this.nameParams = new FrameLayout.LayoutParams((this.screenWidth / 2) - MediaUtils.dpToPx(this.context, 25), MediaUtils.dpToPx(this.context, 40));
    }

    // Counts the album's videos and remembers the newest one as thumbnail
    private int countVideos(String bucketName) {
        int count = 0;
        Cursor cursor = null;
        // Reset first, so that an empty or failed query leaves null here instead of the previous
        // album's path.
        this.thumbnailPath = null;
        try {
            // Sorting newest first makes the first row the latest video, and with the full
            // projection column 1 is taken as its path.
            cursor = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ?", new String[]{bucketName}, "datetaken DESC");
            // A null cursor makes getCount throw, and the catch below turns that into a count of
            // 0.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                this.thumbnailPath = cursor.getString(1);
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return this.albums.size();
    }

    @Override
    public Object getItem(int position) {
        return this.albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AlbumViewHolder albumViewHolder;
        View itemView;
        // New tiles are inflated, and their sizes, typeface and scale type are set once. Recycled
        // tiles reuse the holder kept in their tag.
        if (view == null) {
            itemView = this.inflater.inflate(R.layout.rider_raw_item_folders, null);
            albumViewHolder = new AlbumViewHolder(this);
            albumViewHolder.thumbnail = (ImageView) itemView.findViewById(R.id.ivAlbumThumb);
            albumViewHolder.thumbnail.setLayoutParams(this.thumbnailParams);
            albumViewHolder.nameText = (TextView) itemView.findViewById(R.id.tvAlbumName);
            albumViewHolder.playIcon = (ImageView) itemView.findViewById(R.id.ivPlaybtn);
            albumViewHolder.playIcon.setVisibility(View.VISIBLE);
            albumViewHolder.nameText.setTypeface(CalcUtils.typeface);
            albumViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumViewHolder.nameText.setLayoutParams(this.nameParams);
            itemView.setTag(albumViewHolder);
        } else {
            itemView = view;
            albumViewHolder = (AlbumViewHolder) view.getTag();
        }

        // A fifteen-character name keeps its first twelve characters plus two dots, 14 characters
        // in all.
        String name = ((ImageItem) this.albums.get(position)).name;
        if (name.length() > 12) {
            name = name.substring(0, 12) + "..";
        }
        // Queries with the full name, not the cut one. This runs on every bind on the UI thread,
        // because adapters' getView is called there.
        int videos = countVideos(((ImageItem) this.albums.get(position)).name);
        albumViewHolder.nameText.setText(name + " (" + videos + ")");
        // Albums with no videos hide the play icon; the others show it, also on a recycled tile.
        if (videos < 1)
            albumViewHolder.playIcon.setVisibility(View.GONE);
        else
            albumViewHolder.playIcon.setVisibility(View.VISIBLE);
        // Loads thumbnailPath as written by the countVideos call just above, and shows the error
        // drawable if loading fails.
        Glide.with(this.context).load(this.thumbnailPath).centerCrop().crossFade().error(R.drawable.rider_error_video).into(albumViewHolder.thumbnail);
        return itemView;
    }
}
