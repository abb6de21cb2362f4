/*
 * Toggles the selection of the image whose position is stored in the clicked check box's tag,
 * animates its cell and keeps the adapter's counters in step. allSelected becomes true exactly
 * when selectedCount reaches count, e.g. on the fifth pick in a five-image grid.
 */
package com.dalvidex;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import black.orange.calculator.all.applock.corner.R;

/**
 * handles event of pressing checkbox in photo grid view 
 */
class PhotoClickListener implements View.OnClickListener {
	
	final PhotoAdapter adapter;

	PhotoClickListener(PhotoAdapter adapter){
		this.adapter = adapter;
	}
	
	public void onClick(View view)
	{
		 ((FrameLayout)(view.getParent())).startAnimation(AnimationUtils.loadAnimation ( this.adapter.context, R.anim.scale_item2 ));
		boolean selected;
		int position = (Integer) view.getTag();
		selected = !((ImageItem) this.adapter.items.get(position)).selected;					
		
		((ImageItem) this.adapter.items.get(position)).setSelected(selected);
		
		if(selected)
			this.adapter.selectedCount++;
		else 
			this.adapter.selectedCount--;		
		
		this.adapter.allSelected = this.adapter.selectedCount == this.adapter.count;
	}
}
