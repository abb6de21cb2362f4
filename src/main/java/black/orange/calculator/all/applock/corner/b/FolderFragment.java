/*
 * Shows the vault's image folders in a grid and drives the actions on them. onCreate fixes
 * folderPath, builds the view once and starts LoadFoldersTask2, which fills the static items list
 * and the adapter. The listener and task classes in this package then read and change that list,
 * the adapter and the empty-state views through package fields. A tap animates the cell and then
 * opens the album viewer; a long press leads through an action list to the delete, restore or
 * rename dialog. The floating button hides as the grid scrolls forward and returns as it scrolls
 * back.
 */
package black.orange.calculator.all.applock.corner.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.FolderAdapter;
import app.gallery.FolderItem;
import app.gallery.PathListAdapter;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.AppUtils;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class FolderFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Opens a list dialog of three actions for the pressed folder, and ActionItemClickListener
     * handles the chosen row. That listener's cases depend on the order of these labels. Returning
     * true consumes the long press, so onItemClick does not also fire for it.
     */
    @SuppressLint("InlinedApi")
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        String[] actionLabels = {
                "Delete", "Unhide and Restore", "Rename"
        };
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        LayoutInflater myInflater = getActivity().getLayoutInflater();
        View parentView = myInflater.inflate(R.layout.rider_dialog_restore_chooser, null);
        TextView titleText = (TextView) parentView.findViewById(R.id.textView1);
        titleText.setText("Select Action");
        titleText.setTypeface(AppUtils.typeface);
        ListView listView = (ListView) parentView.findViewById(R.id.lvDirs);
        ArrayAdapter actionAdapter = new ArrayAdapter(context, R.layout.rider_list_item_layout, R.id.textView1, actionLabels);
        listView.setAdapter(actionAdapter);
        listView.setOnItemClickListener(new ActionItemClickListener(this, dialog, position));
        dialog.setContentView(parentView);
        dialog.show();
        return true;
    }

    public static FolderFragment instance;

    /**
     * This list is static, so all instances and the helper classes share it. LoadFoldersTask2
     * assigns it a new list, and the adapter is built on that list afterwards.
     */
    public static ArrayList<FolderItem> items = new ArrayList<FolderItem>();
    /**
     * Stays null until LoadFoldersTask2 finishes, which is why onResume checks it.
     */
    FolderAdapter adapter;
    SharedPreferences.Editor prefsEditor;
    TextView emptyText;
    ImageButton addButton;
    MediaPathDatabase database;

    GridView gridView;

    View rootView;
    Context context;
    String folderPath;

    /**
     * Both are loaded once in onCreate and replayed on the fab by FolderScrollListener.
     */
    Animation showAnimation, hideAnimation;
    /**
     * Holds the first visible grid position from the previous scroll callback, starting at 0.
     * FolderScrollListener compares against it to tell the scroll direction.
     */
    int lastFirstVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        // The application context is used for the database, the adapter, the toasts and the file
        // scans in the helper classes.
        context = getActivity().getApplicationContext();
        database = new MediaPathDatabase(context);

        // A vault path that is null or shorter than 5 characters falls back to a folder in the
        // app's private files directory. This gives folderPath a base even when no vault path was
        // set.
        if (AppUtils.vaultPath == null || AppUtils.vaultPath.length() < 5) {
            AppUtils.vaultPath = context.getFilesDir() + "/calculatorlockvoult";
        }
        folderPath = AppUtils.vaultPath + "/Images1769";
        File folder = new File(folderPath);
        if (!folder.exists())
            folder.mkdirs();

        // The root view is built here rather than in onCreateView, so its listeners and data load
        // are set up before any view is requested. onCreateView only returns it.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.rider_layout, null);

        addButton = (ImageButton) rootView.findViewById(R.id.btnAddFolder1);
        emptyText = (TextView) rootView.findViewById(R.id.tvLoading);

        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_to_bottom);
        hideAnimation.setAnimationListener(new HideAnimationListener(this, fab));
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_from_bottom);

        fab.setOnClickListener(new FabClickListener(this));
        new Handler().postDelayed(new ShowFabRunnable2(this, fab), 500);

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = sp.edit();

        // The load runs off the UI thread, and the grid gets its adapter only when the task
        // finishes.
        loadFolders();

        gridView.setOnScrollListener(new FolderScrollListener(this, fab));
    }

    /**
     * Lists every entry directly under folderPath, files as well as folders, as FolderItems. They
     * come in the unsorted order of File.listFiles. This runs on the LoadFoldersTask2 background
     * thread.
     */
    ArrayList listFolders(String folderPath) {
        ArrayList folderList = new ArrayList();
        File dir = new File(folderPath);
        for (File file : dir.listFiles()) {
            FolderItem item = new FolderItem(file.getAbsolutePath(), file.getName());
            folderList.add(item);
        }
        return folderList;
    }

    private void loadFolders() {
        LoadFoldersTask2 task = new LoadFoldersTask2(this);
        task.execute();
    }

    /**
     * Reuses the custom dialog layout in rename mode, with the rename area shown and the create
     * area hidden. The field starts with the current name and the cursor at its end.
     * RenameClickListener then renames using the File and FolderItem captured here.
     */
    void showRenameDialog(int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.rider_custom_dialog, null);
        TextView title = ((TextView) parent.findViewById(R.id.textView1));
        title.setTypeface(AppUtils.typeface);
        title.setText("Rename");
        parent.findViewById(R.id.rlRename).setVisibility(View.VISIBLE);
        parent.findViewById(R.id.rlCreate).setVisibility(View.GONE);
        RelativeLayout cancelBtn = (RelativeLayout) parent.findViewById(R.id.rlCancel);
        FolderItem item = items.get(position);
        final File origFile = new File(item.path);
        String oldName = origFile.getName();
        final EditText nameEditText = (EditText) parent.findViewById(R.id.editText1);
        nameEditText.setText(oldName);
        nameEditText.setTypeface(AppUtils.typeface);
        nameEditText.setSelection(nameEditText.getText().length());
        // Keeps the keyboard open as soon as the dialog shows, so the name can be edited at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        parent.findViewById(R.id.rlRename).setOnClickListener(new RenameClickListener(this, nameEditText, origFile, item, dialog));

        cancelBtn.setOnClickListener(new DismissClickListener2(this, dialog));

        dialog.setContentView(parent);
        dialog.show();
    }

    /**
     * Uses the same layout as showRenameDialog but changes no visibility in it. Its create and
     * cancel areas are wired to CreateFolderClickListener2 and CancelDialogListener.
     */
    final void showCreateFolderDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.rider_custom_dialog, null);
        ((TextView) parent.findViewById(R.id.textView1)).setTypeface(AppUtils.typeface);
        final EditText nameEditText = (EditText) parent.findViewById(R.id.editText1);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        nameEditText.setTypeface(AppUtils.typeface);

        parent.findViewById(R.id.rlCreate).setOnClickListener(new CreateFolderClickListener2(this, nameEditText, dialog));
        parent.findViewById(R.id.rlCancel).setOnClickListener(new CancelDialogListener(this, dialog));


        dialog.setContentView(parent);
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    /**
     * Refreshes the grid and the empty state each time the fragment resumes. Before the first load
     * has finished there is no adapter, and nothing is done.
     */
    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
        super.onResume();
    }

    /* open folder in the album viewer */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Animation itemAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.scale_item);
        // The viewer opens only when the scale animation ends, through
        // OpenViewerAnimationListener.
        itemAnimation.setAnimationListener(new OpenViewerAnimationListener(this, position));
        view.startAnimation(itemAnimation);
    }

    /**
     * Builds the list of places the folder's files can be restored to and shows it in a dialog.
     * The entries, in order, are: the original directory when there is exactly one, the internal
     * restore folder, and an external card folder when one is found. The tapped path goes to
     * RestoreLocationListener together with this position.
     */
    final void showRestoreChooser(int position) {
        File restoreTargetFile = new File(items.get(position).path);
        HashSet<String> origDirsForRestoring = new HashSet<String>();
        String[] fileListInDirectory = restoreTargetFile.list();
        String originalPath = "";
        if (fileListInDirectory != null && fileListInDirectory.length > 0) {
            for (String hiddenFileName : fileListInDirectory) {
                // Each hidden file name is looked up in the media path database. The set keeps one
                // copy of each distinct directory.
                String origDir = database.getRealPath(hiddenFileName);
                origDirsForRestoring.add(origDir);
            }
            // Files from two or more directories give no single original path, so "Original Path"
            // is left out. For example, three files all recorded under the same directory give a
            // one-element set, and that directory is offered.
            if (origDirsForRestoring.size() == 1) {
                originalPath = origDirsForRestoring.iterator().next();
            }
        }
        ArrayList<String> locationText = new ArrayList<String>();
        ArrayList<String> locationPaths = new ArrayList<String>();
        locationText.add("Calculator folder (internal memory)");
        locationPaths.add(AppUtils.restoreDir);
        File[] externalStorages = ContextCompat.getExternalFilesDirs(getActivity().getApplicationContext(), "Calculator");
        // Index 1 of getExternalFilesDirs is the first secondary storage, such as a removable
        // card. That entry is null when the storage is not available.
        if (externalStorages != null && externalStorages.length > 1 && externalStorages[1] != null) {
            File externalStorage = externalStorages[1];
            String sdCardLocation = new File(externalStorage, "").getAbsolutePath();
            // Strips the app-specific part to reach the storage root. For example,
            // /storage/card/Android/data/<package>/files/Calculator becomes
            // /storage/card/Calculator.
            sdCardLocation = sdCardLocation.replace("/Android/data/" + getActivity().getPackageName() + "/files", "");
            // If the package name is still in the path, the stripping did not match, and the entry
            // is left out.
            if (!sdCardLocation.contains(getActivity().getPackageName())) {
                locationText.add("Calculator folder (external sdcard)");
                locationPaths.add(sdCardLocation);
            }
        }
        // The path is inserted at index 0 of both lists, so labels and paths stay paired and this
        // path is listed first. A path of 5 characters or fewer counts as absent, which includes
        // the empty starting value.
        if (originalPath.length() > 5) {
            locationText.add(0, "Original Path");
            locationPaths.add(0, originalPath);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        LayoutInflater myInflater = getActivity().getLayoutInflater();
        View parentView = myInflater.inflate(R.layout.rider_dialog_restore_chooser, null);
        TextView titleText = (TextView) parentView.findViewById(R.id.textView1);
        titleText.setTypeface(AppUtils.typeface);
        ListView listView = (ListView) parentView.findViewById(R.id.lvDirs);
        PathListAdapter pathAdapter = new PathListAdapter(locationText, locationPaths, getActivity().getApplicationContext());
        listView.setAdapter(pathAdapter);
        listView.setOnItemClickListener(new RestoreLocationListener(this, dialog, locationPaths, position));
        dialog.setContentView(parentView);
        dialog.show();
    }

    /**
     * Shows the hint text and the add button only when items is empty, and hides both otherwise.
     * The add button is wired to onClick each time the list is found empty.
     */
    final void updateEmptyState() {
        if (items.size() > 0) {
            emptyText.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getResources().getString(R.string.rider_add_folder_string));
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddFolder1:
                showCreateFolderDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Asks before deleting. The delete area starts DeleteClickListener for this position, and the
     * cancel area only closes the dialog.
     */
    final void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        View parentView = getActivity().getLayoutInflater().inflate(R.layout.rider_delete_dialog, null);
        dialog.setContentView(parentView);
        parentView.findViewById(R.id.rlDelete).setOnClickListener(new DeleteClickListener(this, position, dialog));
        parentView.findViewById(R.id.rlCancel).setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }


    /* Add new folder to list */
    public void addFolder(FolderItem item) {
        // This only appends to the shared list. The adapter is not notified here, so the grid
        // changes only after notifyDataSetChanged is called.
        items.add(item);
    }
}
