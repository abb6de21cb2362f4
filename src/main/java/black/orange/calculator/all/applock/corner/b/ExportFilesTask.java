/*
 * Moves every file under one vault folder, or a single vault file, to the export location on a
 * background thread, deleting directories once they are empty. doInBackground counts the files and
 * then walks them through exportDirectory and exportFile. The per-file percentage reaches the
 * dialog through publishProgress; counts and failures are posted as runnables to the UI thread.
 * onPreExecute builds the progress dialog. onPostExecute closes it and, on success, drops the
 * folder from GalleryFragment.items and refreshes the grid. fileCount, copiedCount and
 * lastProgress are shared between the worker thread and the UI callbacks.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Moves a video folder's files out of the vault to CalcUtils.exportPath, as MoveFilesTask does for
 * pictures: "<folderPath>/Trip/a.mp4" becomes "<exportPath>/Trip/a.mp4". Afterwards the vault
 * folder and its tile are gone. The result is false for an empty folder, which stays.
 */
class ExportFilesTask extends AsyncTask<Void, Integer, Boolean> {
    final GalleryFragment owner;
    FolderItem folder;
    ProgressDialog progressDialog;
    TextView countText, percentText;
    ProgressBar progressBar;
    // every file to move; copiedCount counts every file moved so far, nested ones included in both
    int fileCount;
    int copiedCount;
    // highest percent shown for the file being copied
    int lastProgress = -1;

    ExportFilesTask(GalleryFragment owner, FolderItem folder) {
        this.owner = owner;
        this.folder = folder;
    }

    private void exportDirectory(File dir) {
        // The walk is depth-first: the recursive call empties each subdirectory before it is
        // deleted, because File.delete does not remove a directory that still holds files.
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                exportDirectory(child);
                child.delete();
            } else {
                exportFile(child);
            }
        }
    }

    private void exportFile(File f) {
        // Counted as the first step for each file, before any move is tried.
        copiedCount++;
        // Example: with folderPath "/v" and exportPath "/e", "/v/Trip/a.mp4" maps to
        // "/e/Trip/a.mp4", and mkdirs creates "/e/Trip" when it is missing.
        File target = new File(f.getAbsolutePath().replace(owner.folderPath, CalcUtils.exportPath));
        target.getParentFile().mkdirs();
        // A rename works only on the same filesystem; otherwise the file is copied with progress.
        if (!f.renameTo(target)) {
            try (InputStream in = new FileInputStream(f);
                 OutputStream out = new FileOutputStream(target)) {
                // Each 1 KiB read publishes nread * 100 / size, computed in long so large files do
                // not overflow int; for example, 512 of 2048 bytes read gives 25. A zero-length
                // file returns -1 on the first read, so the division never runs with size 0.
                byte[] buffer = new byte[1024];
                int length;
                long size = f.length(), nread = 0L;
                // Progress starts over for every file: lastProgress goes back to -1 and a 0 is
                // published before the first read.
                lastProgress = -1;
                publishProgress(0);
                while ((length = in.read(buffer)) != -1) {
                    nread += length;
                    publishProgress((int) ((nread * 100) / size));
                    out.write(buffer, 0, length);
                }
                // Both streams are closed before the source is deleted; try-with-resources closes
                // them a second time on exit.
                out.close();
                in.close();
                // The vault copy is deleted only after the whole copy has finished; an IOException
                // thrown earlier leaves the source in place.
                f.delete();
            } catch (IOException e) {
                // moveFile refuses an existing target, so a partial copy of a file still in the
                // vault goes first.
                try {
                    if (f.exists())
                        target.delete();
                    FileUtils.moveFile(f, target);
                } catch (IOException ex) {
                    // If the fallback move also fails, the failure is reported on the UI thread
                    // and this file skips the database and media-scan steps; the caller goes on to
                    // the next file.
                    owner.getActivity().runOnUiThread(new ExportFailedRunnable(this));
                    return;
                }
            }
        }
        // The file has left the vault: its original-path record goes and the gallery learns of it.
        owner.database.deleteFile(f.getName());
        CalcUtils.scanFile(owner.context, target, "video/*");
        // Posted once per file after its move, so the count shown follows copiedCount.
        owner.getActivity().runOnUiThread(new ShowProgressRunnable(this));
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File file = new File(folder.path);
        if (file.isDirectory()) {
            // file.list() counts only direct children; a folder with none returns false before any
            // total is posted, and onPostExecute then shows the empty-folder message.
            fileCount = file.list().length;
            if (fileCount == 0) {
                return false;
            }
            // The real total walks all subfolders (null extensions means every file), so nested
            // files are counted. A folder that holds only empty subfolders passes the check above
            // but gives 0 here.
            fileCount = FileUtils.listFiles(file, null, true).size();
            owner.getActivity().runOnUiThread(new ShowTotalCountRunnable(this));
            exportDirectory(file);
            // The folder itself goes last, after exportDirectory has emptied it.
            file.delete();
        } else {
            // A FolderItem whose path is a plain file is moved on its own and counted as one.
            fileCount = 1;
            exportFile(file);
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(owner.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = owner.getActivity().getLayoutInflater().inflate(R.layout.rider_progress_dialog, null);
        progressDialog.show();
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        TextView text = (TextView) view.findViewById(R.id.textView2);
        TextView title = (TextView) view.findViewById(R.id.tvTitle);
        title.setText("Please wait..Unhiding video(s)");
        title.setTypeface(CalcUtils.typeface);
        text.setTypeface(CalcUtils.typeface);
        countText = (TextView) view.findViewById(R.id.tvCount);
        percentText = (TextView) view.findViewById(R.id.tvProgress);
        text.startAnimation(AnimationUtils.loadAnimation(owner.getActivity(), R.anim.textslidedown));
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // a file's opening 0 always shows, as the previous file's 100 may be drawn after the reset
        if (progress > lastProgress || progress == 0) {
            progressBar.setProgress(progress);
            percentText.setText(progress + "%");
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Boolean restored) {
        // Checking isShowing first means a dialog that is already closed is not dismissed again.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (restored) {
            // The folder leaves the static list before refreshView and notifyDataSetChanged run,
            // so the redrawn grid no longer includes it.
            GalleryFragment.items.remove(folder);
            owner.refreshView();
            owner.adapter.notifyDataSetChanged();
            Toast.makeText(owner.getActivity(), "Files are restored", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.getActivity(), "Empty Folder! nothing to restore", Toast.LENGTH_LONG).show();
        }
    }
}
