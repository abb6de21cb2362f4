/*
 * Backs the video grid where the user picks videos to hide, with one square tile per ImageItem
 * showing a Glide thumbnail and a check box that CheckBoxClickListener toggles. Selection lives in
 * each item's selected flag, while selectedCount, itemCount and allSelected summarize it. getCount
 * refreshes itemCount, and toggleSelectAll, deselectAll and the listener keep the other two in
 * step. getSelectedItems collects the flagged items for the move.
 */
package com.lanmelio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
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
    // True after toggleSelectAll selects everything, or once the listener's count reaches
    // itemCount.
    boolean allSelected;
    ImageView footerThumb;
    ImageView headerThumb;
    LinearLayout container;
    FrameLayout.LayoutParams itemParams;
    Context context;
    int screenWidth;
    int screenHeight;
    int checkVisibility = View.GONE;
    // Cached by getCount, so it stays 0 until the grid first asks for the count.
    int itemCount;
    int selectedCount;
    LayoutInflater inflater;
    List items;
    ToggleButton selectAllToggle;

    public VideoImageAdapter(Context context, List list) {
        this.items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.screenWidth = CalcUtils.screenWidth;
        this.screenHeight = CalcUtils.screenHeight;
        this.screenWidth = this.screenWidth < 1 ? 720 : this.screenWidth;
        this.screenHeight = this.screenHeight < 1 ? 1280 : this.screenHeight;
        // Three tiles per row, each 30 px less than a third of the width: width 720 gives 240 - 30
        // = 210 px squares.
        this.itemParams = new FrameLayout.LayoutParams((this.screenWidth / 3) - 30, (this.screenWidth / 3) - 30);
        this.itemParams.setMargins(2, 2, 2, 2);
        this.itemParams.gravity = Gravity.CENTER;
    }

    // Clears the flags but leaves every item in the list, and notifyDataSetChanged redraws the
    // check boxes from the cleared flags.
    public void deselectAll() {
        for (ImageItem imageItem : (List<ImageItem>) this.items) {
            imageItem.selected = false;
        }
        this.selectedCount = 0;
        this.allSelected = false;
        notifyDataSetChanged();
    }

    // Applies to tiles bound after the call. LoadVideosTask sets VISIBLE before attaching the
    // adapter, so every tile shows its check box.
    public void setCheckVisibility(int visibility) {
        this.checkVisibility = visibility;
    }

    // Flips the stored state instead of looking at the items. If the user selected every tile by
    // hand, allSelected is already true, so this call clears them all. When selecting,
    // selectedCount becomes itemCount, the size from the last getCount.
    public void toggleSelectAll() {
        this.allSelected = !this.allSelected;
        for (ImageItem imageItem : (List<ImageItem>) this.items) {
            imageItem.selected = this.allSelected;
        }
        this.selectedCount = this.allSelected ? this.itemCount : 0;
        notifyDataSetChanged();
    }

    // Builds a new list of the flagged items in grid order, which is empty when nothing is
    // selected.
    public ArrayList getSelectedItems() {
        ArrayList selectedItems = new ArrayList();
        for (ImageItem imageItem : (List<ImageItem>) this.items) {
            if (imageItem.isSelected()) {
                selectedItems.add(imageItem);
            }
        }
        return selectedItems;
    }

    @Override
    public int getCount() {
        this.itemCount = this.items.size();
        return this.itemCount;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View itemView;
        ImageViewHolder imageViewHolder;
        if (view == null) {
            imageViewHolder = new ImageViewHolder(this);
            itemView = this.inflater.inflate(R.layout.rider_raw_item_images, null);
            imageViewHolder.playIcon = (ImageView) itemView.findViewById(R.id.ivPlaybtn);
            imageViewHolder.playIcon.setVisibility(View.VISIBLE);
            imageViewHolder.thumbnail = (ImageView) itemView.findViewById(R.id.ivAlbumThumb);
            imageViewHolder.thumbnail.setLayoutParams(this.itemParams);
            imageViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox1);
            imageViewHolder.checkBox.setLayoutParams(this.itemParams);
            // Each new tile gets its own listener, which reads the position from the check box's
            // tag when tapped.
            imageViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this));
            itemView.setTag(imageViewHolder);
        } else {
            itemView = view;
            imageViewHolder = (ImageViewHolder) view.getTag();
        }
        ImageItem imageItem = (ImageItem) getItem(position);
        Glide.with(this.context).load(imageItem.path).centerCrop().crossFade().error(R.drawable.rider_error_video).into(imageViewHolder.thumbnail);
        imageViewHolder.checkBox.setVisibility(this.checkVisibility);
        // Rewritten on every bind, so the listener of a recycled tile updates the item that tile
        // now shows.
        imageViewHolder.checkBox.setTag(position);
        // Reflects the item's flag, so changes made by toggleSelectAll or deselectAll show up once
        // notifyDataSetChanged rebinds the tiles.
        imageViewHolder.checkBox.setChecked(imageItem.selected);
        return itemView;
    }
}
