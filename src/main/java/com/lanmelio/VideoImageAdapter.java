package com.lanmelio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;
import com.dalvidex.ImageItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi"})
public class VideoImageAdapter extends BaseAdapter {
    boolean allSelected;
    ImageView footerThumb;
    ImageView headerThumb;
    LinearLayout container;
    FrameLayout.LayoutParams checkParams;
    Context context;
    int screenWidth;
    int screenHeight;
    int checkVisibility = 8;
    int itemCount;
    int selectedCount;
    LayoutInflater inflater;
    List items;
    ToggleButton selectAllToggle;

    public VideoImageAdapter(Context context, List list) {
        this.items = list;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.context = context;
        this.screenWidth = CalcUtils.screenWidth;
        this.screenHeight = CalcUtils.screenHeight;
        this.screenWidth = this.screenWidth < 1 ? 720 : this.screenWidth;
        this.screenHeight = this.screenHeight < 1 ? 1280 : this.screenHeight;
        // Three cells per row. At width 720, each thumbnail and checkbox is 720/3 - 30 = 210 px
        // square, with 2 px margins, centered.
        this.checkParams = new FrameLayout.LayoutParams((this.screenWidth / 3) - 30, (this.screenWidth / 3) - 30);
        this.checkParams.setMargins(2, 2, 2, 2);
        this.checkParams.gravity = 17;
    }

    public void deselectAll() {
        for (ImageItem imageItem : (List<ImageItem>) this.items) {
            imageItem.selected = false;
        }
        this.selectedCount = 0;
        this.allSelected = false;
        notifyDataSetChanged();
    }

    // Takes a View visibility value, which is applied to every checkbox on the next bind.
    public void setCheckVisibility(int i) {
        this.checkVisibility = i;
    }

    // Flips between all and none. selectedCount takes itemCount, which is only refreshed in
    // getCount.
    public void toggleSelectAll() {
        boolean z = true;
        boolean z2;
        if (this.allSelected) {
            z2 = false;
        } else {
            z2 = true;
        }
        this.allSelected = z2;
        for (ImageItem imageItem : (List<ImageItem>) this.items) {
            imageItem.selected = this.allSelected;
        }
        if (!this.allSelected) {
            z = false;
        }
        this.selectedCount = z ? this.itemCount : 0;
        notifyDataSetChanged();
    }

    // Walks items in order, so the result follows grid order. It is empty when nothing is
    // selected.
    public ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        for (ImageItem imageItem : (List<ImageItem>) this.items) {
            if (imageItem.isSelected()) {
                arrayList.add(imageItem);
            }
        }
        return arrayList;
    }

    @Override
    public int getCount() {
        // Caches the size for the selection counters.
        this.itemCount = this.items.size();
        return this.itemCount;
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        ImageViewHolder imageViewHolder;
        if (view == null) {
            imageViewHolder = new ImageViewHolder(this);
            inflate = this.inflater.inflate(R.layout.rider_raw_item_images, null);
            imageViewHolder.playIcon = (ImageView) inflate.findViewById(R.id.ivPlaybtn);
            imageViewHolder.playIcon.setVisibility(0);
            imageViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.ivAlbumThumb);
            imageViewHolder.thumbnail.setLayoutParams(this.checkParams);
            imageViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewHolder.checkBox = (CheckBox) inflate.findViewById(R.id.checkBox1);
            imageViewHolder.checkBox.setLayoutParams(this.checkParams);
            imageViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this));
            inflate.setTag(imageViewHolder);
        } else {
            inflate = view;
            imageViewHolder = (ImageViewHolder) view.getTag();
        }
        ImageItem imageItem = (ImageItem) getItem(i);
        Glide.with(this.context).load(imageItem.path).centerCrop().crossFade().error(R.drawable.rider_error_video).into(imageViewHolder.thumbnail);
        imageViewHolder.checkBox.setVisibility(this.checkVisibility);
        // The tag carries the position so the shared click listener knows which item to toggle.
        imageViewHolder.checkBox.setTag(Integer.valueOf(i));
        imageViewHolder.checkBox.setChecked(imageItem.selected);
        return inflate;
    }
}
