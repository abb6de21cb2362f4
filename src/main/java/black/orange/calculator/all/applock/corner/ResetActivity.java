/*
 * Shows the password recovery dialog when default preferences hold a saved recovery email, passing
 * it the stored password, or "000" when none is stored; otherwise it shows a toast saying no email
 * was saved and finishes at once.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import black.orange.calculator.all.applock.corner.applock.LockDialogs;

public class ResetActivity extends AppCompatActivity {
    /**
     * Static handle to the latest created instance, set in onCreate.
     */
    public static ResetActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // An email only counts as saved when it is longer than three characters; the empty default
        // fails.
        if (pref.getString("regEmail", "").length() > 3)
            LockDialogs.showPasswordRecoveryDialog(this, pref.getString("regEmail", ""),
                    pref.getString("password", "000"));
        else {
            Toast.makeText(getApplicationContext(),
                    "Sorry, you did not save any email address to receive password.",
                    Toast.LENGTH_LONG).show();
            // Finishing right away leaves no empty screen behind the toast.
            finish();
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
