/*
 * Reveals the floating button with its pop-up animation. FolderFragment.onCreate posts this with a
 * 500 ms delay.
 */
package black.orange.calculator.all.applock.corner.b;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import black.orange.calculator.all.applock.corner.R;

class ShowFabRunnable2 implements Runnable {

    final FolderFragment folderFragment;
    private final FloatingActionButton fab;

    ShowFabRunnable2(FolderFragment folderFragment, FloatingActionButton fab) {

        this.folderFragment = folderFragment;
        this.fab = fab;
    }

    @Override
    public void run() {
        // The button is made visible before the animation starts, so it appears even if it was
        // hidden.
        fab.setVisibility(View.VISIBLE);
        Animation fabAnimation = AnimationUtils.loadAnimation(folderFragment.getActivity(), R.anim.fab_popup);
        fab.startAnimation(fabAnimation);
    }
}
