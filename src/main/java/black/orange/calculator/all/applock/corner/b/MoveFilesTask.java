/*
 * Moves a vault folder's files, or a single file, to AppUtils.restoreDir while a progress dialog
 * shows per-file percentages. On the background thread, restoreItem counts the files and walks the
 * tree. moveFile tries a rename first and falls back to a streamed copy, then drops the file's
 * database entry and passes the new file to AppUtils.scanFile. Finally, onRestoreFinished resets
 * restoreDir, closes the dialog and removes the item from the grid.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

// Restores the files of a hidden folder to the chosen location while showing a progress dialog
class MoveFilesTask extends AsyncTask<Void, Integer, File> {

    final FolderFragment folderFragment;
    /**
     * fileCount counts every file to move and copiedCount every file moved so far, nested ones
     * included in both.
     */
    int fileCount, copiedCount = 0;
    /**
     * Created in onPreExecute, where the bar and text fields below are also set. Progress updates
     * rely on onPreExecute having run.
     */
    ProgressDialog progressDialog;
    TextView countText, percentText;
    ProgressBar progressBar;
    /**
     * The last percentage drawn for the current file; -1 means none has been drawn yet.
     */
    int lastProgress = -1;
    FolderItem item;

    public MoveFilesTask(FolderFragment folderFragment, FolderItem item) {
        super();
        this.folderFragment = folderFragment;
        this.item = item;
    }

    /**
     * Works depth-first, so each subdirectory is emptied before its delete is tried. That delete
     * succeeds only if every file inside moved. restoreItem deletes the top folder itself.
     */
    private void moveDirectory(File dir) {
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                moveDirectory(child);
                child.delete();
            } else {
                moveFile(child);
            }
        }
    }

    private void moveFile(File f) {
        String fn = f.getAbsolutePath();
        // Counted before the move is tried, so a file whose move fails is still counted.
        copiedCount++;
        // Maps a vault path to the same relative path under restoreDir. For example,
        // folderPath/Trip/a.jpg with restoreDir /storage/emulated/0/Calc becomes
        // /storage/emulated/0/Calc/Trip/a.jpg, keeping the folder name.
        String np = fn.replace(folderFragment.folderPath, String.valueOf(AppUtils.restoreDir));
        // restore directory was unset, fall back to the file name on external storage
        if (AppUtils.restoreDir == null) {
            np = Environment.getExternalStorageDirectory().getAbsolutePath();
            np += "/" + f.getName();
        }
        folderFragment.getActivity().runOnUiThread(new PageProgressLabelUpdater(this));
        File nf = new File(np);
        File pf = nf.getParentFile();
        if (!pf.exists())
            pf.mkdirs();
        // renameTo fails across storage volumes, for example from app-private internal storage to
        // a card, and that failure leads to the byte copy.
        if (!f.renameTo(nf)) {
            try (InputStream in = new FileInputStream(f);
                 OutputStream out = new FileOutputStream(nf)) {
                byte[] buffer = new byte[1024];
                int length;
                lastProgress = -1;
                // lastProgress is reset so updateProgress accepts this file's values from 0 again.
                publishProgress(0);
                final int size = in.available();
                long nread = 0L;
                while ((length = in.read(buffer)) != -1) {
                    nread += length;
                    // nread is a long, so nread * 100 cannot overflow int range for large files.
                    // For example, with size 2048, the first 1024-byte read gives 1024 * 100 /
                    // 2048 = 50.
                    int progress = (int) ((nread * 100) / size);
                    publishProgress(progress);
                    out.write(buffer, 0, length);
                }
                out.flush();
                out.close();
                in.close();
                // If File.delete fails, commons-io deleteQuietly tries again without throwing.
                if (!f.delete())
                    FileUtils.deleteQuietly(f);
                // The entry is keyed by the hidden file name and is removed only after the copy
                // has completed.
                folderFragment.database.deleteFile(f.getName());
                AppUtils.scanFile(folderFragment.context, nf, "image/*");
            } catch (Exception e) {
                // If the copy throws, commons-io moveFile is tried. If that also fails, a toast is
                // posted on the UI thread. moveFile refuses an existing target, so a partial copy
                // of a file still in the vault goes first.
                try {
                    if (f.exists())
                        nf.delete();
                    FileUtils.moveFile(f, nf);
                    folderFragment.database.deleteFile(f.getName());
                    AppUtils.scanFile(folderFragment.context, nf, "image/*");
                } catch (IOException ex) {
                    folderFragment.getActivity().runOnUiThread(new UnhideFailedToast(this));
                }
            }
        } else {
            folderFragment.database.deleteFile(f.getName());
            AppUtils.scanFile(folderFragment.context, nf, "image/*");
        }
    }

    /**
     * Returns null only for a folder with no entries, which onRestoreFinished reports as empty.
     * Otherwise it returns the starting File, even though its contents have moved.
     */
    protected File restoreItem(Void... params) {
        File file = new File(item.path);
        if (file.isDirectory()) {
            // A top-level count comes first, so an empty folder is caught without walking it. The
            // recursive count of regular files then replaces it: a.jpg plus a subfolder with two
            // files gives 2 here and 3 after.
            fileCount = file.list().length;
            if (fileCount > 0) {
                fileCount = FileUtils.listFiles(file, null, true).size();
                folderFragment.getActivity().runOnUiThread(new SinglePageLabelUpdater(this));
                moveDirectory(file);
                file.delete();
            } else {
                file = null;
            }
        } else {
            fileCount = 1;
            moveFile(file);
            folderFragment.database.deleteFile(file.getName());
        }
        return file;
    }

    /**
     * Runs on the UI thread. Whatever location was chosen, restoreDir is reset to the app-named
     * folder on external storage. The item is removed from the shared list only when result is
     * non-null.
     */
    protected void onRestoreFinished(File result) {
        try {
            AppUtils.restoreDir = Environment.getExternalStorageDirectory() + "/" + folderFragment.context.getResources().getString(R.string.app_name);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (result != null) {
                FolderFragment.items.remove(item);
                folderFragment.updateEmptyState();
                folderFragment.adapter.notifyDataSetChanged();
                Toast.makeText(folderFragment.getActivity(), "Files are restored", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(folderFragment.getActivity(), "Empty Folder! nothing to restore", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
        super.onPostExecute(result);
    }

    protected void updateProgress(Integer... values) {
        int progress = values[0];
        // Values not above the last shown one are dropped, so the bar only moves forward within a
        // file; a file's opening 0 always shows, as the previous file's 100 may be drawn after the
        // reset.
        if ((progress - lastProgress) > 0 || progress == 0) {
            progressBar.setProgress(progress);
            percentText.setText(progress + "%");
            lastProgress = progress;
        }
        super.onProgressUpdate(values);
    }

    @Override
    protected File doInBackground(Void... params) {
        return restoreItem(params);
    }

    @Override
    protected void onPostExecute(File result) {
        onRestoreFinished(result);
    }

    @Override
    protected void onPreExecute() {

        progressDialog = new ProgressDialog(folderFragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = folderFragment.getActivity().getLayoutInflater().inflate(R.layout.rider_progress_dialog, null);
        progressDialog.show();
        progressDialog.setContentView(view);
        // The dialog cannot be cancelled, so it stays up until onRestoreFinished dismisses it.
        progressDialog.setCancelable(false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        TextView text = (TextView) view.findViewById(R.id.textView2);
        TextView title = (TextView) view.findViewById(R.id.tvTitle);
        title.setText("Please wait..Unhiding image(s)");
        title.setTypeface(AppUtils.typeface);
        text.setTypeface(AppUtils.typeface);
        countText = (TextView) view.findViewById(R.id.tvCount);
        percentText = (TextView) view.findViewById(R.id.tvProgress);
        text.startAnimation(AnimationUtils.loadAnimation(folderFragment.getActivity(), R.anim.textslidedown));
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }


}
