/*
 * Deletes one vault entry off the UI thread and then drops it from the folder list. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground calls deleteItem, which removes the file
 * or the whole directory tree and clears the database rows keyed by each file name. onPostExecute
 * calls onDeleteFinished, which dismisses the dialog, removes the item from FolderFragment.items
 * and refreshes the host's empty state and adapter.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;

import app.gallery.FolderItem;

import java.io.File;

public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    FolderItem item;
    final FolderFragment host;

    public DeleteFilesTask(FolderFragment folderFragment, FolderItem folderItem) {
        super();
        this.host = folderFragment;
        this.item = folderItem;
    }

    /**
     * Works depth-first, so each subdirectory is emptied before its own delete, since File.delete
     * fails on a non-empty directory. Only plain files get a database delete, and that delete is
     * by name alone.
     */
    private void deleteDirectoryContents(File file) {
        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                deleteDirectoryContents(child);
                child.delete();
            } else {
                child.delete();
                this.host.database.deleteFile(child.getName());
            }
        }
    }

    /**
     * Runs on the background thread. The item leaves the shared list in onDeleteFinished, whatever
     * File.delete returns.
     */
    protected Void deleteItem(Void... params) {
        File file = new File(this.item.path);
        // A directory's own name is never passed to the database; only the files inside it are.
        if (file.isDirectory()) {
            deleteDirectoryContents(file);
            file.delete();
        } else {
            file.delete();
            this.host.database.deleteFile(file.getName());
        }
        return null;
    }

    protected void onDeleteFinished(Void result) {
        try {
            // Exceptions from dismiss are swallowed so the list removal and refresh below still
            // run.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }catch (Exception e){}
        // This runs on the UI thread after the background delete, so the adapter is notified only
        // once the list has shrunk.
        FolderFragment.items.remove(this.item);
        this.host.updateEmptyState();
        this.host.adapter.notifyDataSetChanged();
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return deleteItem(params);
    }

    protected void onPreExecute() {
        // API 23 (M) and up get the Material light alert theme; older devices get the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressDialog = new ProgressDialog(this.host.getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            progressDialog = new ProgressDialog(this.host.getActivity());
        }
        
        progressDialog.setTitle("Deleting");
        progressDialog.setMessage("Deleting file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        onDeleteFinished(result);
    }
}
