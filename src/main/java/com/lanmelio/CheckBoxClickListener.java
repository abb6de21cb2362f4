/*
 * Toggles the selection of the video tile whose check box was tapped and keeps the adapter's
 * selection counters in step.
 */
package com.lanmelio;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import black.orange.calculator.all.applock.corner.R;
import com.dalvidex.ImageItem;

class CheckBoxClickListener implements View.OnClickListener {
    final VideoImageAdapter adapter;

    CheckBoxClickListener(VideoImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        boolean selected;
        ((FrameLayout) view.getParent()).startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.scale_item2));
        // The position comes from the tag that VideoImageAdapter.getView sets on every bind, so a
        // recycled check box acts on the item it currently shows.
        int position = (Integer) view.getTag();
        selected = !((ImageItem) this.adapter.items.get(position)).selected;
        ((ImageItem) this.adapter.items.get(position)).setSelected(selected);
        if (selected) {
            this.adapter.selectedCount++;
        } else {
            this.adapter.selectedCount--;
        }
        // allSelected turns true only when the count equals itemCount, the size cached by the
        // adapter's last getCount: with 3 items, the tap that selects the third gives 3 == 3.
        this.adapter.allSelected = this.adapter.selectedCount == this.adapter.itemCount;
    }
}
