package black.orange.calculator.all.applock.corner;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.gallery.FolderItem;

import com.galsania.processes.FileListLoader;

import java.util.ArrayList;

/**
 * Moves the files selected in the album viewer into another vault folder of the same kind. Extras:
 * "currentPath" (the album's folder), "paths" (the files), "isVideo".
 */
public class MoveActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    GridView gridView;
    // the loading / "No Folders" label
    TextView loadingText;
    // true when the files are videos
    boolean isVideo;
    // the folder the files come from
    String sourceFolder;
    // the paths of the files to move
    ArrayList filePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_movefile);
        loadingText = (TextView) findViewById(R.id.tvLoading);
        sourceFolder = getIntent().getStringExtra("currentPath");
        filePaths = getIntent().getStringArrayListExtra("paths");
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        // FileListTask lists CalcUtils.vaultPath; MoveResultCallback and onDestroy set it back
        CalcUtils.vaultPath = getFilesDir() + "/calculatorlockvoult/" + (isVideo ? "Videos1769" : "Images1769");
        new FileListLoader(this, CalcUtils.vaultPath).loadFiles(new FolderLoadCallback(this));
    }

    @Override
    protected void onDestroy() {
        CalcUtils.vaultPath = getFilesDir() + "/calculatorlockvoult";
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FolderItem folder = (FolderItem) parent.getItemAtPosition(position);
        new AlertDialog.Builder(this).setTitle("Move")
                .setMessage("Move " + filePaths.size() + " file(s) to " + folder.name + "?")
                .setPositiveButton("Move", new MoveConfirmListener(this, folder.path))
                .setNegativeButton("Cancel", new CancelDialogListener(this)).show();
    }
}
