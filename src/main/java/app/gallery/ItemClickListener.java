/*
 * Forwards a menu row tap to the owner's listener with the adapter position captured at bind time,
 * where 0 is the header.
 */
package app.gallery;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MenuAdapter owner;
    private final int position;

    ItemClickListener(MenuAdapter owner, int pos) {
        super();
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onMenuItemClick(position);

    }

}
