package black.orange.calculator.all.applock.corner;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Moves the files selected in the album viewer into another vault folder.
 */
public class MoveActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    // TODO [F]
    GridView gridView;
    TextView actionBar;
    boolean itemType;
    String selectedFiles;
    ArrayList fileType;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
