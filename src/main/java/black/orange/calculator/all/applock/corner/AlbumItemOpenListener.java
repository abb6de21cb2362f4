package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.view.animation.Animation;

import java.util.ArrayList;

import app.gallery.ImageItem;

/**
 * Opens the tapped item only after its animation ends. position must be a valid index into
 * items at that time.
 */
class AlbumItemOpenListener implements Animation.AnimationListener {

    final Rider_AlbumViewerActivity activity;

    private final int position;

    AlbumItemOpenListener(final Rider_AlbumViewerActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.isVideo) {
            Intent intent = new Intent(activity, Rider_VideoViewNEWActivity.class);
            // In video mode every item must be an ImageItem, or the cast throws.
            intent.putExtra("videoPath", ((ImageItem) activity.items.get(position)).path);
            activity.startActivity(intent);
        } else {
            // The whole list travels through a static field instead of the intent. A fresh copy
            // keeps later changes to items from reaching the viewer.
            Rider_ImageViewerActivity.images = new ArrayList<>();
            Rider_ImageViewerActivity.images.addAll(activity.items);
            Intent intent = new Intent(activity.getApplicationContext(), Rider_ImageViewerActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("currentPath", activity.currentPath);
            activity.startActivity(intent);
            // The full-screen ad is shown only after the viewer has started, and only if it has
            // already loaded.
            if (activity.fullScreenAd.isLoaded()) {
                activity.fullScreenAd.show();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }
}
