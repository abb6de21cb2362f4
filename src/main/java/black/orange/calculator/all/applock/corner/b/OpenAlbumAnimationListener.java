/*
 * When the animation ends, opens Rider_AlbumViewerActivity and passes the path of the FolderItem
 * at the stored position as the "path" extra. The item is looked up only at that point, so the
 * list must still hold that position.
 */
package black.orange.calculator.all.applock.corner.b;

import android.content.Intent;
import android.view.animation.Animation;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.Rider_AlbumViewerActivity;

class OpenAlbumAnimationListener implements Animation.AnimationListener {
	private final int position;
	final GalleryFragment owner;

	OpenAlbumAnimationListener( GalleryFragment owner,int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		String folder = ((FolderItem) GalleryFragment.items.get(position))
				.path;
		Intent i = new Intent(owner.context, Rider_AlbumViewerActivity.class);
		i.putExtra("path", folder);
		owner.startActivity(i);
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}

	@Override
	public void onAnimationStart(Animation a) {
	}
}
