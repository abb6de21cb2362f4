/*
 * Shows the folders inside the vault's folder directory as a grid and drives every folder action
 * from it. onCreate resolves the vault path, creates the directory, inflates the layout once and
 * starts loading; onCreateView only returns that view. The static items list is the shared state:
 * positions from grid clicks index it in the rename, restore and delete dialogs, and refreshView
 * switches between the empty hint and the grid by its size. Each dialog hands its rows to small
 * listener classes that receive this fragment plus the dialog and, where needed, the position.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

public class GalleryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Static, so it is reached through the class rather than an instance; the raw list holds
     * FolderItem objects, as the casts below rely on.
     */
    public static ArrayList items = new ArrayList();
    FolderAdapter adapter;
    ImageButton addFolderButton;
    Context context;
    String folderPath;
    GridView gridView;
    Animation hideAnimation;
    TextView loadingText;
    MediaPathDatabase database;
    View rootView;
    Animation showAnimation;

    /**
     * Builds one FolderItem per direct child of folderPath, files and subfolders alike, from its
     * absolute path and name, in whatever order File.listFiles returns them.
     */
    ArrayList getFolderItems(String folderPath) {
        ArrayList folderList = new ArrayList();
        for (File file : new File(folderPath).listFiles()) {
            folderList.add(new FolderItem(file.getAbsolutePath(), file.getName()));
        }
        return folderList;
    }

    private void loadItems() {
        // Loading is delegated to LoadFoldersTask with this fragment instead of scanning the
        // directory here.
        new LoadFoldersTask(this).execute();
    }

    /**
     * Reuses the shared dialog layout with only the rename row visible. The position indexes
     * items.
     */
    void showRenameDialog(int position) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        View dialogView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rider_custom_dialog, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.textView1);
        textView.setTypeface(AppUtils.typeface);
        ((TextView) dialogView.findViewById(R.id.tvCancel)).setTypeface(AppUtils.typeface);
        ((TextView) dialogView.findViewById(R.id.tvRename)).setTypeface(AppUtils.typeface);
        textView.setText("Rename");
        dialogView.findViewById(R.id.rlRename).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.rlCreate).setVisibility(View.GONE);
        RelativeLayout cancelButton = (RelativeLayout) dialogView.findViewById(R.id.rlCancel);
        FolderItem folderItem = (FolderItem) items.get(position);
        File file = new File(folderItem.path);
        String name = file.getName();
        EditText editText = (EditText) dialogView.findViewById(R.id.editText1);
        // Prefills the current name and puts the cursor after its last character; for example, a
        // name of five letters gives selection 5.
        editText.setText(name);
        editText.setTypeface(AppUtils.typeface);
        editText.setSelection(editText.getText().length());
        // Keeps the soft keyboard open with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // RenameFolderClickListener gets the field, the current File and name, the item and the
        // dialog, and runs when the rename row is tapped.
        dialogView.findViewById(R.id.rlRename).setOnClickListener(new RenameFolderClickListener(this, editText, file, folderItem, name, dialog));
        cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    final void showCreateDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        // Uses the same layout as rename but keeps the layout's own row visibility; only the
        // create and cancel rows get listeners.
        View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rider_custom_dialog, null);
        ((TextView) dialogView.findViewById(R.id.textView1)).setTypeface(AppUtils.typeface);
        EditText editText = (EditText) dialogView.findViewById(R.id.editText1);
        editText.setTypeface(AppUtils.typeface);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialogView.findViewById(R.id.rlCreate).setOnClickListener(new CreateFolderClickListener(this, editText, dialog));
        dialogView.findViewById(R.id.rlCancel).setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    final void showRestoreChooser(int position) {
        File file = new File(((FolderItem) items.get(position)).path);
        // Collects the distinct source directories recorded for the folder's file names; the
        // HashSet drops repeats.
        HashSet originalDirs = new HashSet();
        String[] names = file.list();
        String originalPath;
        // The original location is offered only when all files map back to one and the same path
        if (names != null && names.length > 0) {
            for (String name : names) {
                originalDirs.add(this.database.getRealPath(name));
            }
            // For example, a.jpg and b.jpg both recorded under one directory give a set of size 1
            // and that path, while two different directories give size 2 and the empty string.
            if (originalDirs.size() == 1) {
                originalPath = (String) originalDirs.iterator().next();
            } else {
                originalPath = "";
            }
        } else {
            originalPath = "";
        }
        // titles and paths are parallel lists, and ExportFolderPickListener receives paths, so a
        // tapped row index selects the matching path.
        ArrayList titles = new ArrayList();
        ArrayList paths = new ArrayList();
        titles.add("Calculator folder (internal memory)");
        paths.add(AppUtils.externalPath);
        // Index 0 of getExternalFilesDirs is primary storage; a non-null index 1 is a second
        // volume such as a removable card.
        File[] dirs = ContextCompat.getExternalFilesDirs(getActivity().getApplicationContext(), "Calculator");
        if (dirs != null && dirs.length > 1 && dirs[1] != null) {
            // Strips the app-specific part to reach the volume's own Calculator folder:
            // <volume>/Android/data/<package>/files/Calculator becomes <volume>/Calculator.
            String sdcardPath = new File(dirs[1], "").getAbsolutePath().replace("/Android/data/" + getActivity().getPackageName() + "/files", "");
            // If the package name survives the replace, the path did not have the expected shape,
            // and the card row is left out.
            if (!sdcardPath.contains(getActivity().getPackageName())) {
                titles.add("Calculator folder (external sdcard)");
                paths.add(sdcardPath);
            }
        }
        // The empty string fails this test, so the original row appears only for a single known
        // source directory; inserting at 0 in both lists keeps them aligned and puts it first.
        if (originalPath.length() > 5) {
            titles.add(0, "Original Path");
            paths.add(0, originalPath);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.rider_dialog_restore_chooser, null);
        ((TextView) dialogView.findViewById(R.id.textView1)).setTypeface(AppUtils.typeface);
        ListView listView = (ListView) dialogView.findViewById(R.id.lvDirs);
        listView.setAdapter(new PathListAdapter(titles, paths, getActivity().getApplicationContext()));
        listView.setOnItemClickListener(new ExportFolderPickListener(this, dialog, paths, position));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    final void refreshView() {
        // A non-empty list hides the hint and the add button; an empty list shows both and routes
        // the button to onClick.
        if (items.size() > 0) {
            this.loadingText.setVisibility(View.GONE);
            this.addFolderButton.setVisibility(View.GONE);
            return;
        }
        this.loadingText.setVisibility(View.VISIBLE);
        this.loadingText.setText(getResources().getString(R.string.rider_add_folder_string));
        this.addFolderButton.setVisibility(View.VISIBLE);
        this.addFolderButton.setOnClickListener(this);
    }

    final void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.rider_delete_dialog, null);
        dialog.setContentView(dialogView);
        // The delete row receives the position, not the item, so it acts on whatever entry sits at
        // that index in items when tapped.
        dialogView.findViewById(R.id.rlDelete).setOnClickListener(new DeleteFolderClickListener(this, position, dialog));
        dialogView.findViewById(R.id.rlCancel).setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the add-folder button id acts; any other id is a no-op.
        switch (view.getId()) {
            case R.id.btnAddFolder1:
                showCreateDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        database = new MediaPathDatabase(context);
        // Falls back to a folder under the app's internal files dir when no usable vault path is
        // set, that is, when it is null or shorter than five characters.
        if (AppUtils.vaultPath == null || AppUtils.vaultPath.length() < 5) {
            AppUtils.vaultPath = context.getFilesDir() + "/calculatorlockvoult";
        }
        this.folderPath = AppUtils.vaultPath + "/Videos1769";
        File file = new File(this.folderPath);
        // mkdirs also creates missing parents, so the whole path exists before loading.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The view is inflated here rather than in onCreateView, so the same instance is returned
        // each time onCreateView runs for this fragment.
        this.rootView = LayoutInflater.from(getActivity()).inflate(R.layout.rider_layout, null);
        this.addFolderButton = (ImageButton) this.rootView.findViewById(R.id.btnAddFolder1);
        this.loadingText = (TextView) this.rootView.findViewById(R.id.tvLoading);
        this.gridView = (GridView) this.rootView.findViewById(R.id.gridView1);
        this.gridView.setOnItemClickListener(this);
        this.gridView.setOnItemLongClickListener(this);
        // Loading starts only after gridView, loadingText and addFolderButton are assigned.
        loadItems();
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.rootView.findViewById(R.id.fab);
        this.hideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.hide_to_bottom);
        // The hide animation reports to FabHideAnimationListener with the fab; both animations are
        // kept on fields.
        this.hideAnimation.setAnimationListener(new FabHideAnimationListener(this, floatingActionButton));
        this.showAnimation = AnimationUtils.loadAnimation(this.context, R.anim.show_from_bottom);
        floatingActionButton.setOnClickListener(new AddFolderClickListener(this));
        // The Handler is bound to the current thread's looper, so ShowFabRunnable runs there 500
        // ms later.
        new Handler().postDelayed(new ShowFabRunnable(this, floatingActionButton), 500);
        floatingActionButton.setVisibility(View.VISIBLE);
        floatingActionButton.setOnClickListener(new AddFolderButtonListener(this));
        // Grid scrolling is handed to FabScrollListener along with the fab.
        this.gridView.setOnScrollListener(new FabScrollListener(this, floatingActionButton));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.rootView;
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The tap only starts a scale animation on the tapped cell; OpenAlbumAnimationListener
        // receives the position for what follows.
        Animation itemAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.scale_item);
        itemAnimation.setAnimationListener(new OpenAlbumAnimationListener(this, position));
        view.startAnimation(itemAnimation);
    }

    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // Row order is what ActionChooserItemClickListener sees as indexes: 0 Delete, 1 Unhide and
        // Restore, 2 Rename.
        final String[] actionLabels = new String[]{"Delete", "Unhide and Restore", "Rename"};
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.rider_dialog_restore_chooser, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.textView1);
        textView.setText("Select Action");
        textView.setTypeface(AppUtils.typeface);
        ListView listView = (ListView) dialogView.findViewById(R.id.lvDirs);
        listView.setAdapter(new ArrayAdapter(context, R.layout.rider_list_item_layout, R.id.textView1, actionLabels));
        listView.setOnItemClickListener(new ActionChooserItemClickListener(this, dialog, position));
        dialog.setContentView(dialogView);
        dialog.show();
        // Returning true consumes the long press, so the grid does not also deliver a regular item
        // click.
        return true;
    }

    public void onResume() {
        // adapter is not assigned in this class's methods; the check skips the refresh while it is
        // still null.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
