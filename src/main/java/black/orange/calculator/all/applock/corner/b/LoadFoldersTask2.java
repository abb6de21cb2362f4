/*
 * Loads the vault folder list off the UI thread, then on the UI thread installs a new
 * FolderAdapter on the grid and updates the empty state. doInBackground and onPostExecute only
 * forward to loadFolders and showFolders.
 */
package black.orange.calculator.all.applock.corner.b;

import android.os.AsyncTask;
import android.view.View;

import app.gallery.FolderAdapter;

class LoadFoldersTask2 extends AsyncTask<Void, Void, Void> {

    final FolderFragment folderFragment;

    LoadFoldersTask2(FolderFragment folderFragment) {

        super();
        this.folderFragment = folderFragment;
    }

    protected Void loadFolders(Void... params) {
        // Replaces FolderFragment.items with a new list rather than refilling the old one.
        // showFolders builds the adapter on this new list afterwards.
        FolderFragment.items = folderFragment.listFolders(folderFragment.folderPath);
        return null;
    }

    protected void showFolders(Void result) {
        folderFragment.adapter = new FolderAdapter(folderFragment.context, FolderFragment.items, false);
        folderFragment.gridView.setVisibility(View.VISIBLE);
        folderFragment.gridView.setAdapter(folderFragment.adapter);
        folderFragment.updateEmptyState();
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadFolders(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showFolders(result);
    }
}
