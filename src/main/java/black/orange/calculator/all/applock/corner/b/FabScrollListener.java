/*
 * Hides or shows the floating action button as the list scrolls, by comparing the first visible
 * row with the one from the previous scroll callback.
 */
package black.orange.calculator.all.applock.corner.b;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AbsListView;

class FabScrollListener implements AbsListView.OnScrollListener {
	private final FloatingActionButton fab;
	/**
	 * Starts at 0, so the first callback whose first visible row is above 0 plays the hide
	 * animation.
	 */
	private int lastFirstVisibleItem;
	final GalleryFragment owner;

	FabScrollListener( GalleryFragment owner,FloatingActionButton fab) {
		this.owner = owner;
		this.fab = fab;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Moving down, for example from row 2 to row 3, plays hideAnimation. Moving up makes the
		// button visible before showAnimation plays. An equal row does nothing.
		if (firstVisibleItem > this.lastFirstVisibleItem) {
			this.fab.startAnimation(owner.hideAnimation);
		} else if (firstVisibleItem < this.lastFirstVisibleItem) {
			this.fab.setVisibility(View.VISIBLE);
			this.fab.startAnimation(owner.showAnimation);
		}
		this.lastFirstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
