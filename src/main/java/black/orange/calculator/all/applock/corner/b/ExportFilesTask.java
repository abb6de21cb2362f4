package black.orange.calculator.all.applock.corner.b;

import android.os.AsyncTask;
import android.widget.TextView;

import app.gallery.FolderItem;

/**
 * Moves a video folder's files out of the vault to CalcUtils.exportPath.
 */
class ExportFilesTask extends AsyncTask<Void, Integer, Boolean> {
    // TODO [E]
    final GalleryFragment owner;
    TextView countText;
    int fileCount;
    int copiedCount;

    ExportFilesTask(GalleryFragment owner, FolderItem folder) {
        this.owner = owner;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return null;
    }
}
