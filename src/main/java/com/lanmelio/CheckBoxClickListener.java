package com.lanmelio;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import black.orange.calculator.all.applock.corner.R;
import com.dalvidex.ImageItem;

class CheckBoxClickListener implements View.OnClickListener {
    final VideoImageAdapter adapter;

    CheckBoxClickListener(VideoImageAdapter VideoImageAdapter) {
        this.adapter = VideoImageAdapter;
    }

    @Override
    public void onClick(View view) {
        boolean z;
        ((FrameLayout) view.getParent()).startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scale_item2));
        // The position comes from the tag set in getView.
        int intValue = ((Integer) view.getTag()).intValue();
        if (((ImageItem) this.adapter.items.get(intValue)).selected) {
            z = false;
        } else {
            z = true;
        }
        ((ImageItem) this.adapter.items.get(intValue)).setSelected(z);
        if (z) {
            this.adapter.selectedCount = this.adapter.selectedCount + 1;
        } else {
            this.adapter.selectedCount = this.adapter.selectedCount - 1;
        }
        // allSelected holds only while the running count equals itemCount, so select-all state
        // follows individual clicks.
        this.adapter.allSelected = this.adapter.selectedCount == this.adapter.itemCount;
    }
}
