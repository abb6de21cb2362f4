/*
 * Hides the floating button when the grid scrolls toward later items and shows it again when it
 * scrolls toward earlier ones. The direction is judged by the change in the first visible position
 * between callbacks.
 */
package black.orange.calculator.all.applock.corner.b;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AbsListView;

class FolderScrollListener implements AbsListView.OnScrollListener {

    final FolderFragment folderFragment;
    private final FloatingActionButton fab;

    FolderScrollListener(FolderFragment folderFragment, FloatingActionButton fab) {

        this.folderFragment = folderFragment;
        this.fab = fab;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An unchanged first position, as while scrolling within one row, starts no animation.
        if (firstVisibleItem > folderFragment.lastFirstVisible) {
            fab.startAnimation(folderFragment.hideAnimation);
        } else if (firstVisibleItem < folderFragment.lastFirstVisible) {
            // The button is made visible first, because HideAnimationListener set it to GONE when
            // the hide animation ended.
            fab.setVisibility(View.VISIBLE);
            fab.startAnimation(folderFragment.showAnimation);
        }
        folderFragment.lastFirstVisible = firstVisibleItem;
    }
}
