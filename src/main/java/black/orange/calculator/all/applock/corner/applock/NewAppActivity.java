/*
 * Screen shown when a new app is installed, asking whether to lock it. It reads the package name
 * from the packName extra and looks up the app's label for the title. Cancel goes to
 * CancelClickListener, and Lock goes to AddAppClickListener along with the package name.
 * Transitions are turned off on resume, pause and destroy, so the screen appears and leaves
 * without animation.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.R;

public class NewAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_new_app);

        // Setting the status bar colour needs Lollipop, and the flag lets the window draw the
        // bar's background, here transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Set by SureAppReciever. getStringExtra gives null when the extra is absent.
        String packageName = getIntent().getStringExtra("packName");

        PackageManager packageManager = getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        // An unknown package still gets a title, "Lock (unknown)?", while a found app labelled
        // Maps gives "Lock Maps?".
        final String title = "Lock " + (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)") + '?';
        TextView tvTitle = (TextView) findViewById(R.id.tvAppName);
        tvTitle.setText(title);

        findViewById(R.id.rlCancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.rlLock).setOnClickListener(new AddAppClickListener(this, packageName));
    }

    @Override
    protected void onResume() {
        // Passing 0, 0 removes the enter and exit animations.
        overridePendingTransition(0, 0);
        super.onResume();
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        overridePendingTransition(0, 0);

        super.onDestroy();
    }

    /**
     * Both onCreateView overloads only call through to the superclass.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
}
