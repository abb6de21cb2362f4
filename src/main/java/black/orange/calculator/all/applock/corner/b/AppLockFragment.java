/*
 * Shows the app list from AppListAdapter and lets a tap flip a row's lock flag, saving it through
 * LockedAppStore and, for rows 1 and 2, also as the "wifiLock" and "btLock" preferences. The view,
 * preferences, adapter and store are built once in onCreateView and kept in fields, so later calls
 * reuse the same objects. When the fragment becomes visible above API 20 without usage access,
 * OpenUsageAccessRunnable is posted a second later to show a notice.
 */
package black.orange.calculator.all.applock.corner.b;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.MainActivity;
import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.applock.AppItem;
import black.orange.calculator.all.applock.corner.applock.AppListAdapter;
import black.orange.calculator.all.applock.corner.applock.AppListListener;
import black.orange.calculator.all.applock.corner.applock.LockDialogs;
import black.orange.calculator.all.applock.corner.applock.LockedAppStore;

public class AppLockFragment extends Fragment implements AdapterView.OnItemClickListener, AppListListener {

    /**
     * Set to this in onCreate, so it refers to the most recently created fragment.
     */
    public static AppLockFragment instance;
    public AppListAdapter adapter;
    Context context;
    View rootView;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    LockedAppStore lockStore;
    TextView statusText;
    /**
     * Passed to startActivityForResult, so the result from the usage access settings screen comes
     * back under this code.
     */
    private static final int USAGE_REQUEST_CODE = 12345;

    @Override
    public void onRefresh(boolean fromUninstall) {
    }

    @Override
    public void hideStatus() {
        statusText.setVisibility(View.GONE);
    }
    /**
     * True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY;
     * OpenUsageAccessRunnable uses it before showing its notice.
     */
    public boolean canHandleIntent(Intent i) {
        return context.getPackageManager()
                .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
    public void openUsageAccessSettings() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, USAGE_REQUEST_CODE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs the fragment to be attached. The application context kept here is what
        // onCreateView later uses for the preferences, adapter and store.
        context = getActivity().getApplicationContext();
        instance = this;

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Everything is built only on the first call; later calls return the same view without
        // recreating the adapter, store or listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.rider_frag_apps, null);
            statusText = (TextView) rootView.findViewById(R.id.textView2);
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefsEditor = prefs.edit();
            ListView lv = (ListView) rootView.findViewById(R.id.listView1);
            adapter = new AppListAdapter(context);
            adapter.setListener(this);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
            lockStore = new LockedAppStore(context);
            // The excluded installer package depends on the platform: from API 23 on, the Google
            // package installer, before that the other one.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
                lockStore.addExcludedPackage("com.google.android.packageinstaller",0);
            else
                lockStore.addExcludedPackage("com.android.packageinstaller",0);
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView lockicon = ((ImageView) view.findViewById(R.id.applist_item_image));
        AppItem ai = (AppItem) adapter.getItem(position);
        // Rows that are not toggleable are ignored: no flag, preference or store change.
        if (ai.isToggleable()) {
            // The flag is flipped before the animation starts, and LockIconAnimationListener reads
            // it when the animation ends to pick the locked or unlocked image.
            ai.locked= !ai.locked;
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_lock_unlock);
            anim.setAnimationListener(new LockIconAnimationListener(this,lockicon, ai));
            lockicon.startAnimation(anim);

            // Only rows 1 and 2 mirror their state into preferences; locking row 1 stores
            // wifiLock=true, and commit writes it synchronously.
            if (position == 1 || position == 2) {
                switch (position) {
                    case 1:
                        prefsEditor.putBoolean("wifiLock", ai.locked);
                        break;
                    case 2:
                        prefsEditor.putBoolean("btLock", ai.locked);
                        break;
                    default:
                        break;
                }
                prefsEditor.commit();
            }
            // The store takes 1 for locked and 0 for unlocked; unlocking an app passes 0.
            int lockState=ai.locked?1:0;
            lockStore.setLockState(ai.packageName, lockState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only when becoming visible, above API 20, and when LockDialogs reports no usage access
        // for MainActivity.instance; the delay runs on the calling thread's looper.
        if(isVisibleToUser && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && !LockDialogs.checkUsageAccess(MainActivity.instance)) {
            new Handler().postDelayed(new OpenUsageAccessRunnable(this), 1000);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
