/*
 * Opens Rider_AlbumViewerActivity for the tapped grid folder once the cell's scale animation ends.
 * The folder's path goes in the "path" extra.
 */
package black.orange.calculator.all.applock.corner.b;

import android.content.Intent;
import android.view.animation.Animation;

import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;

class OpenViewerAnimationListener implements Animation.AnimationListener {

    final FolderFragment folderFragment;
    private final int position;

    OpenViewerAnimationListener(FolderFragment folderFragment,int position) {

        this.folderFragment = folderFragment;

        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The path is read when the animation ends, so it belongs to whatever entry holds this
        // position at that moment.
        final String path = FolderFragment.items.get(position).path;
        final Intent albumViewerIntent = new Intent(folderFragment.context, Rider_AlbumViewerActivity.class);
        albumViewerIntent.putExtra("path", path);
        folderFragment.startActivity(albumViewerIntent);
    }
}
