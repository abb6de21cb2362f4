package black.orange.calculator.all.applock.corner;

import android.view.View;

/**
 * Which handler runs depends on isVideo at the moment of the click, not at the time this
 * listener was created.
 */
class ModeToggleClickListener implements View.OnClickListener {

    final Rider_AlbumViewerActivity activity;

    ModeToggleClickListener(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * Handlers are invoked on the activity, which owns the mode state.
     */
    @Override
    public void onClick(View view) {
        if (activity.isVideo) {
            activity.captureVideo();
        } else {
            activity.captureImage();
        }
    }
}
