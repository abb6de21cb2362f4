/*
 * Binds the ImageItem entries of one folder to square grid cells, each with a thumbnail and a
 * selection CheckBox. Selection lives in each item's checked flag, while selectedCount,
 * allSelected and checkVisibility summarise it. selectItem, toggleSelectAll, clearSelection,
 * setCheckVisibility and the ImageCheckListener on every CheckBox update these and report counts
 * to the SelectionListener. getSelectedItems and getSelectedPaths read the flags back.
 */
package app.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvidex.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/************
 * Adapter used to bind sections inside each folder (of Gallery) to views
 */
public class ImageAdapter extends BaseAdapter {
	List items;
	Context context;
	FrameLayout.LayoutParams sqrParams;
	boolean hasSelection,allSelected;
	/**
	 * itemCount is refreshed on every getCount call, and toggleSelectAll and ImageCheckListener
	 * compare selectedCount against it.
	 */
	int screenWidth = CalcUtils.screenWidth, screenHeight = CalcUtils.screenHeight, checkVisibility = View.GONE, selectedCount,itemCount;
	LayoutInflater inflater;
	SelectionListener listener;
	boolean isVideo;
	
	public ImageAdapter(Context c, List items,boolean isVideo) {
		super();
		context = c;
		this.items = items;
		this.itemCount = items.size();
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		screenWidth = screenWidth < 1 ? 720 : screenWidth;
		screenHeight = screenHeight < 1 ? 1280 : screenHeight;
		// Three cells per row: at 720 pixels each side is 240 minus MediaUtils.dpToPx(c, 15); the
		// thumb and the CheckBox share this one params object.
		int w = screenWidth / 3 - MediaUtils.dpToPx(c, 15);
		sqrParams = new FrameLayout.LayoutParams(w, w);
		sqrParams.gravity = Gravity.CENTER;
		this.isVideo=isVideo;

	}

	public ArrayList getSelectedItems() {
		ArrayList mSelectedItems = new ArrayList();
		// Returns an empty list whenever selectedCount is below 1, even if some items still carry
		// checked flags.
		if (selectedCount >= 1) {
			for (Object item: items) {
				ImageItem m = (ImageItem) item;
				if (m.checked) 
						mSelectedItems.add(m);
				
			}
		}
		return mSelectedItems;
	}
public void setCheckVisibility(int checkVisibility) {
	this.checkVisibility = checkVisibility;
	// Resets the count without clearing the checked flags; the listener is called without a null
	// check, so it must be set first.
	selectedCount = 0;
	listener.onSelectionChanged(selectedCount);
	notifyDataSetChanged();
}
	public void setSelectionListener(SelectionListener l) {
		this.listener = l;
	}

	public ArrayList getSelectedPaths() {
		ArrayList mSelectedPaths = new ArrayList();
		if (selectedCount >= 1) {
			for (Object item: items) {
				ImageItem m = (ImageItem) item;
				if (m.checked) 
						mSelectedPaths.add(m.path);	
			}
		}
		return mSelectedPaths;
	}

	public void selectItem(int position) {
		((ImageItem) items.get(position)).setChecked(true);
		// The count rises by one on each call regardless of the item's prior state, and the
		// CheckBoxes of all rows become visible.
		selectedCount++;
		checkVisibility = View.VISIBLE;
		if (listener != null)
			listener.onSelectionChanged(selectedCount);
		notifyDataSetChanged();
	}

	public void toggleSelectAll(){
		allSelected = !allSelected;
		boolean checked = allSelected;
		
		for (Object item: items) // for each path in the folder
		{
			((ImageItem) item).checked =checked;
		}
		// After the toggle, the count becomes itemCount or 0 to match the flags just written; the
		// listener must already be set.
		selectedCount = checked ? itemCount : 0;
		// updating other view states
		listener.onSelectionChanged(selectedCount);
		notifyDataSetChanged();
	}
	public void clearSelection() {
		for (Object item: items) // for each path in the folder
		{
			((ImageItem) item).checked = false;
		}

		// updating other view states

		allSelected = false;
		// Unlike the other selection methods, this one does not notify the listener.
		checkVisibility = View.GONE;
		selectedCount = 0;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		itemCount = items.size();
		return itemCount;
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		ImageItem item;
		ImageViewHolder holder;
		// creating a new view
		if (view == null) {
			holder = new ImageViewHolder(this);
			view = inflater.inflate(R.layout.rider_raw_item_images, null);
			// setting up the thumbnail holder
			holder.thumb = (ImageView) view.findViewById(R.id.ivAlbumThumb);
			holder.playButton = (ImageView) view.findViewById(R.id.ivPlaybtn);
			
			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.thumb.setLayoutParams(sqrParams);
			// setting up the selection check box
			holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox1);
			holder.checkBox.setLayoutParams(sqrParams);
			// One listener per new row view; because rows are recycled, the current position
			// reaches it through the CheckBox tag set below.
			holder.checkBox.setOnClickListener(new ImageCheckListener(this));
			view.setTag(holder);
		} else
			{
			holder = (ImageViewHolder) view.getTag();
			}

		item = (ImageItem) getItem(index);
		
		// The play button is only ever made visible here, never hidden.
		if(isVideo)
		holder.playButton.setVisibility(View.VISIBLE);

		Glide.with(context).load(item.path)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.error(isVideo ? R.drawable.rider_error_video : R.drawable.rider_error_image).crossFade().into(holder.thumb);
		
		holder.checkBox.setVisibility(checkVisibility);
		holder.checkBox.setTag(index);
		holder.checkBox.setChecked(item.checked);

		return view;
	}

}
