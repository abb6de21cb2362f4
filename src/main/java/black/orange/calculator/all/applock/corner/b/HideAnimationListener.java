/*
 * Sets the floating button to GONE once the hide animation ends, so it no longer takes taps.
 * FolderScrollListener makes it visible again before playing the show animation.
 */
package black.orange.calculator.all.applock.corner.b;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final FolderFragment folderFragment;
    private final FloatingActionButton fab;

    HideAnimationListener(FolderFragment folderFragment, FloatingActionButton fab) {

        this.folderFragment = folderFragment;
        this.fab = fab;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        fab.setVisibility(View.GONE);
    }
}
