/*
 * Lets the user choose and save an email address under the "regEmail" key in the default shared
 * preferences. On creation it collects device account names that look like email addresses. It
 * prefills the field either from the first such account or from the saved value, and lists the
 * accounts for tapping. The save menu item trims the input and checks it against a stricter regex.
 * Valid input is stored and the screen closes, while invalid input only shows a toast. Back
 * navigation also loads an ad and hands the back press to it.
 */
package black.orange.calculator.all.applock.corner;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Rider_SetEmailActivity extends AppCompatActivity {
    EditText emailField;
    boolean fromReset;
    /**
     * Set in onCreate and used by the save action, so saving relies on onCreate having run first.
     */
    SharedPreferences.Editor editor;
    View nightModeView;
    private StartAppAd startAppAd = new StartAppAd(this);

    private boolean isValidEmail(String email) {
        Pattern pattern = Pattern
                .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher mat = pattern.matcher(email);
        return mat.matches();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startAppAd.loadAd();
        startAppAd.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // False when the starting intent carries no such extra.
        fromReset = getIntent().getBooleanExtra("fromReset", false);
        setContentView(R.layout.rider_activity_set_email);
        StartAppSDK.init(this, getString(R.string.ApplicationID),  true);
        nightModeView = findViewById(R.id.viewNightMode);
        AppLockUtils.applyNightModeVisibility(nightModeView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        ((TextView) findViewById(R.id.textView2)).setTypeface(AppUtils.typeface);
        ((TextView) findViewById(R.id.textView3)).setTypeface(AppUtils.typeface);
        ((TextView) findViewById(R.id.textView4)).setTypeface(AppUtils.typeface);
        emailField = (EditText) findViewById(R.id.editText1);
        AccountManager accountManager = AccountManager.get(getApplicationContext());
        Account[] accountArray = accountManager.getAccounts();
        ArrayList<String> accountList = new ArrayList<String>();
        for (Account account : accountArray) {
            // Only names matching Android's EMAIL_ADDRESS pattern are kept, in the order
            // getAccounts returns them.
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                accountList.add(account.name);
            }
        }
        ListView emailAutoComListView = (ListView) findViewById(R.id.listView1);
        if (accountList.isEmpty()) {
            // A saved value is used only when it is longer than two characters, so the empty
            // default prefills nothing.
            if (sharedPreferences.getString("regEmail", "").length() > 2) {
                emailField.setText(sharedPreferences.getString("regEmail", ""));
            }
            // With no matching accounts, the suggestion list and its label are hidden.
            emailAutoComListView.setVisibility(View.GONE);
            findViewById(R.id.textView4).setVisibility(View.GONE);
        } else {
            // Outside the reset flow the first account wins over any saved address. In the reset
            // flow the saved address is used, or the field stays empty.
            if (!fromReset) {
                emailField.setText(accountList.get(0));
            } else if (sharedPreferences.getString("regEmail", "").length() > 2) {
                emailField.setText(sharedPreferences.getString("regEmail", ""));
            }
            emailAutoComListView.setAdapter(
                    new ArrayAdapter<String>(getApplicationContext(), R.layout.tv_email_raw_item,
                            accountList));
            // The listener gets the same list as the adapter, so click positions line up with the
            // shown entries.
            emailAutoComListView.setOnItemClickListener(new EmailSuggestionClickListener(Rider_SetEmailActivity.this, accountList));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.set_email, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_save) {
            String email = emailField.getText().toString().trim();
            // Input that is empty after trimming is rejected before the regex runs.
            if (email.length() < 1 || !isValidEmail(email)) {
                Toast.makeText(getApplicationContext(), "Please enter valid mail address", Toast.LENGTH_LONG)
                        .show();
            } else {
                editor.putString("regEmail", email);
                // commit writes synchronously, so the value is stored before the activity
                // finishes.
                editor.commit();
                finish();
            }
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, R.anim.exit);
        super.onPause();
    }
}
