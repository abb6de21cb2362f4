package black.orange.calculator.all.applock.corner;

import android.support.v7.app.AppCompatActivity;

/**
 * Takes pictures and videos shared from other apps into the vault.
 */
public class Rider_ShareImportActivity extends AppCompatActivity {
    // TODO [G]
}
