/*
 * Starts an activity for a result when tapped, first closing the floating menu. It chooses the
 * video or image branch from isVideo at click time and passes currentPath along either way.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.view.View;

import com.dalvidex.NewImageAlbumActivity;
import com.lanmelio.NewVideoAlbumActivity;

class OpenGalleryClickListener implements View.OnClickListener {

    final Rider_AlbumViewerActivity activity;

    OpenGalleryClickListener(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.floatingMenu.close(false);
        if (activity.isVideo) {
            // An implicit intent with a custom action is tried first. If no activity handles it,
            // startActivityForResult throws ActivityNotFoundException and the catch falls back to
            // NewVideoAlbumActivity. Both routes use videoRequestCode, so the result arrives the
            // same way.
            try {
                Intent i = new Intent("ACTION_SECRET_CUSTOM_GALLERY_VIDEOS");
                i.putExtra("currentPath", activity.currentPath);
                activity.startActivityForResult(i, activity.videoRequestCode);
            } catch (Exception e) {
                Intent intent = new Intent(activity.getApplicationContext(), NewVideoAlbumActivity.class);
                intent.putExtra("currentPath", activity.currentPath);
                activity.startActivityForResult(intent, activity.videoRequestCode);
            }
        } else {
            // The same two-step launch for images: the custom action is tried first, then
            // NewImageAlbumActivity, both keyed by imageRequestCode.
            try {
                Intent i = new Intent();
                i.setAction("ACTION_SECRET_CUSTOM_GALLERY_IMAGES");
                i.putExtra("currentPath", activity.currentPath);
                activity.startActivityForResult(i, activity.imageRequestCode);
            } catch (Exception e) {
                Intent intent = new Intent(activity.getApplicationContext(), NewImageAlbumActivity.class);
                intent.putExtra("currentPath", activity.currentPath);
                activity.startActivityForResult(intent, activity.imageRequestCode);
            }
        }
    }
}
