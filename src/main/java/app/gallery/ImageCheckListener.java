/*
 * Handles a click on a grid CheckBox. It animates the cell, flips the checked flag of the item
 * whose index is in the CheckBox tag, keeps the owner's selectedCount and allSelected in step, and
 * reports the new count to the owner's listener.
 */
package app.gallery;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import black.orange.calculator.all.applock.corner.R;

class ImageCheckListener implements View.OnClickListener {

final ImageAdapter owner;

ImageCheckListener(ImageAdapter owner) {
        super();
        this.owner = owner;
    }

        @Override
        public void onClick(View v) {
            boolean checked = true;
            // The CheckBox's parent must be a FrameLayout or this cast fails.
            FrameLayout p=(FrameLayout)v.getParent();
            p.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.scale_item2));
            
            int pos = ((Integer) v.getTag()).intValue();
            checked = !((ImageItem) owner.items.get(pos)).checked;
            ((ImageItem) owner.items.get(pos)).setChecked(checked);
            // updating count of selected items
            if (checked)
                owner.selectedCount++;
            else {
                owner.selectedCount--;

            }

            owner.allSelected = owner.selectedCount == owner.itemCount;
            owner.listener.onSelectionChanged(owner.selectedCount);

        }
    }
