package com.lanmelio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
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
    int defaultVisibility = 8;
    FrameLayout.LayoutParams nameParams;
    int screenHeight;
    int screenWidth;
    String thumbnailPath;
    FrameLayout.LayoutParams thumbnailParams;
    LayoutInflater inflater;

    public VideoAlbumAdapter(Context context, List list) {
        this.albums = list;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.context = context;
        // Falls back to 720x1280 when the screen size is not yet known (below 1).
        this.screenWidth = CalcUtils.screenWidth < 1 ? 720 : CalcUtils.screenWidth;
        this.screenHeight = CalcUtils.screenHeight < 1 ? 1280 : CalcUtils.screenHeight;
        // Two tiles per row. At width 720 and density 2.0, the thumbnail is 360-50 = 310 px wide
        // and 360-60 = 300 px tall, and gravity 17 centers it.
        this.thumbnailParams = new FrameLayout.LayoutParams((this.screenWidth / 2) - MediaUtils.dpToPx(this.context, 25), (this.screenWidth / 2) - MediaUtils.dpToPx(this.context, 30));
        this.thumbnailParams.gravity = 17;
        this.nameParams = new FrameLayout.LayoutParams((this.screenWidth / 2) - MediaUtils.dpToPx(this.context, 25), MediaUtils.dpToPx(this.context, 40));
    }

    // Counts the album's videos and remembers the newest one as thumbnail
    private int countVideos(String str) {
        int i = 0;
        Cursor query = null;
        this.thumbnailPath = null;
        try {
            query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = ?", new String[]{str}, "datetaken DESC");
            if (query.getCount() > 0) {
                query.moveToFirst();
                this.thumbnailPath = query.getString(1);
                i = query.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return i;
    }

    @Override
    public int getCount() {
        return this.albums.size();
    }

    @Override
    public Object getItem(int i) {
        return this.albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlbumViewHolder albumViewHolder;
        View inflate;
        if (view == null) {
            inflate = this.inflater.inflate(R.layout.rider_raw_item_folders, null);
            albumViewHolder = new AlbumViewHolder(this);
            albumViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.ivAlbumThumb);
            albumViewHolder.thumbnail.setLayoutParams(this.thumbnailParams);
            albumViewHolder.nameText = (TextView) inflate.findViewById(R.id.tvAlbumName);
            albumViewHolder.playIcon = (ImageView) inflate.findViewById(R.id.ivPlaybtn);
            albumViewHolder.playIcon.setVisibility(0);
            albumViewHolder.nameText.setTypeface(CalcUtils.typeface);
            albumViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumViewHolder.nameText.setLayoutParams(this.nameParams);
            inflate.setTag(albumViewHolder);
        } else {
            inflate = view;
            albumViewHolder = (AlbumViewHolder) view.getTag();
        }

        String name = ((ImageItem) this.albums.get(i)).name;
        // Names longer than 12 characters are cut to 12 plus "..", so "Camera Uploads Old" becomes
        // "Camera Uploa..".
        if (name.length() > 12) {
            name = new StringBuilder(String.valueOf(name.substring(0, 12))).append("..").toString();
        }
        // Queries the provider on every bind. This call also sets thumbnailPath, which the Glide
        // load below reads, so it must stay before that load.
        int videos = countVideos(((ImageItem) this.albums.get(i)).name);
        albumViewHolder.nameText.setText(new StringBuilder(String.valueOf(name)).append(" (").append(videos).append(")").toString());
        // 8 is GONE, so albums with no videos hide the play icon; the others show it (0 is
        // VISIBLE), also on a recycled tile.
        if (videos < 1)
            albumViewHolder.playIcon.setVisibility(8);
        else
            albumViewHolder.playIcon.setVisibility(0);
        Glide.with(this.context).load(this.thumbnailPath).centerCrop().crossFade().error(R.drawable.rider_error_video).into(albumViewHolder.thumbnail);
        return inflate;
    }
}
