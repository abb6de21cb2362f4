/*
 * Hosts the vault's main screen: a three-tab pager for pictures, videos and app locking, a left
 * navigation drawer, a banner and an interstitial ad, and a guard that needs two Back presses to
 * exit. onCreate fills AppUtils statics (vault and external paths, screen size, shared font),
 * creates the vault folders and wires the toolbar and tabs. onPostCreate then builds the drawer,
 * which onBackPressed and onOptionsItemSelected depend on. onPause decides from the locked-package
 * list whether the lock service runs, stores that choice in preferences and broadcasts it.
 * onResume starts LoadRandomItemsTask when a network is up, and fetchApps posts this package name
 * to a server and gathers the apps it returns into allItems.
 */
package black.orange.calculator.all.applock.corner;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.gallery.MenuAdapter;
import app.gallery.TabsAdapter;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.applock.LockedAppStore;
import black.orange.calculator.all.applock.corner.applock.MyAppLockService;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Static handle set in onCreate; onPostCreate reads resources through it for the drawer width,
     * which works because Android always calls onPostCreate after onCreate.
     */
    public static MainActivity instance;
    //Global
    boolean exitPending;
    // set to 3 by MenuActionListener before every drawer row; nothing reads it back, so none is kept
    final ShareRequest shareRequest = new ShareRequest();
    static class ShareRequest {
        void setState(int state) { }
    }
    /**
     * Endpoint fetchApps posts to; the reply must be a JSON object whose "data" array holds
     * objects with AppName, PkgName and AppIcon strings.
     */
    String serverUrl = "http://www.offer-server.example/apps/appfront.php";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    ActivityManager activityManager;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    LockedAppStore appLockManager;
    TelephonyManager telephonyManager;
    // Apps fetch
    MenuAdapter drawerAdapter;
    ActionBarDrawerToggle drawerToggle;
    PowerManager powerManager;
    String packageName;
    /**
     * fetchApps only appends to this list and never clears it, so entries from every fetch during
     * the activity's life stay in it.
     */
    ArrayList allItems = new ArrayList();
    ArrayList randomItems = new ArrayList();
    ArrayList randomIndexes;
    // toolbar
    Toolbar toolbar;
    // Menu
    String[] drawerTitles = {"Back to Calculator", "Rate us", "Share app", "Offer App"};
    /**
     * Index-aligned with drawerTitles, four entries each; the same array is also passed to
     * TabsAdapter in onCreate.
     */
    int[] drawerIcons = {R.drawable.rider_calculator_icon, R.drawable.rider_like, R.drawable.rider_share_drawer_ico, R.drawable.rider_gift_icon};
    RecyclerView recyclerView;
    DrawerLayout drawerLayout;
    RecyclerView.LayoutManager layoutManager;
    // View
    View nightModeView;
    ViewPager viewPager;
    TabsAdapter tabAdapter;
    /**
     * Its length, 3, is the tab count given to TabsAdapter, and setTabIcons assumes exactly three
     * tabs exist.
     */
    CharSequence[] tabTitles = {"Pictures", "Videos", "Applock"};
    private int[] tabIcons = {
            R.drawable.rider_picture_icon,
            R.drawable.rider_video_icon,
            R.drawable.rider_applock_icon
    };
    private TabLayout tabLayout;
    private Context context;

    /**
     * Opens the store page of the first entry, whose package name fetchApps stored in the
     * MediaHolder thumbnail field. The list must not be empty. The market scheme is tried first,
     * and the web store page is used when no installed app handles it.
     */
    void openOfferedApp(final ArrayList offeredApps) {


        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((MediaHolder) offeredApps.get(0)).getThumbnail())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ((MediaHolder) offeredApps.get(0)).getThumbnail())));
        }


    }

    /**
     * Must run after setupWithViewPager, because the tabs exist only once TabLayout has been
     * filled from the pager's adapter.
     */
    private void setTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * The banner is requested at once. The interstitial is created and preloaded here so the
     * settings menu item can show it later, and reloadAd requests a new one on the same object.
     */
    private void loadAds() {
        // Google Banner Ad
        AdView adView1 = (AdView) findViewById(R.id.google_ad_banner);
        adView1.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());


        // Interstitial
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new SettingsAdListener(this));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * response holds the body of the latest successful request; fetchApps returns before parsing
     * when the request throws.
     */
    @SuppressLint("NewApi")
    String response;

    /**
     * Blocking network I/O, so it must run off the main thread. It also needs context, which is
     * assigned only at the very end of onCreate. Parsing stops at the first malformed entry, but
     * entries already added stay in allItems.
     */
    final void fetchApps() {

        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(serverUrl);
        try {
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            // Only the package name is sent, although the list is sized for three pairs.
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request
            try {
                HttpResponse httpResponse = httpclient.execute(httppost);
                response = EntityUtils.toString(httpResponse.getEntity());
            } catch (Exception e) {

                e.toString();
                // a failed request leaves no answer to read, not the one of an earlier call
                return;
            }
            if (response == null) {
                return;
            }
            Log.i("Response : ", response);

            JSONObject json = new JSONObject(response);
            // A missing "data" key or a missing field in any element throws JSONException, which
            // the outer catch swallows.
            JSONArray jarray = json.getJSONArray("data");
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jsonobject = jarray.getJSONObject(i);

                String AppName = jsonobject.getString("AppName");
                String PkgName = jsonobject.getString("PkgName");
                String AppIcon = jsonobject.getString("AppIcon");
                packageName = getApplicationContext().getPackageName().trim();

                // Skips the entry for this app itself, so it is never offered to itself.
                if (!PkgName.equals(packageName)) {

                    MediaHolder mediaHolder = new MediaHolder();
                    // Fields are stored out of their natural slots: AppName goes to path, PkgName
                    // to thumbnail, AppIcon to type; openOfferedApp relies on the thumbnail
                    // holding the package name.
                    mediaHolder.setPath(AppName);
                    mediaHolder.setThumbnail(PkgName);
                    mediaHolder.setType(AppIcon);
                    allItems.add(mediaHolder);
                    // Republishes the whole accumulated list to MediaHolder after every added
                    // entry, not once after the loop.
                    MediaHolder.setSelectedImages(allItems);
                }
            }

        } catch (JSONException e) {
        } catch (IOException e) {

        } finally {
            // each fetch has its own client, so its connections close with it
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * The visibility change takes effect at once, before the alpha animation; any value other than
     * VISIBLE, such as INVISIBLE or GONE, animates alpha toward 0.
     */
    public void setNightModeVisibility(int visibility) {
        nightModeView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            nightModeView.animate().alpha(1);
        } else {
            nightModeView.animate().alpha(0);
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer check comes first, so Back closes an open drawer without arming the exit. The
        // first press with the drawer closed sets exitPending and shows the toast; a press while
        // it is still true lets super finish the activity.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))  // close drawer if open
            drawerLayout.closeDrawer(Gravity.LEFT);
        else if (exitPending) // exit the app if pending
            super.onBackPressed();
        else {
            exitPending = true;
            Toast.makeText(this, "click back again to exit", Toast.LENGTH_SHORT).show();
            // Posted on the main thread's Handler to run ResetFlagRunnable 2000 ms later.
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    //First method called
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this activity is shown; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.rider_activity_main);

        MainActivity.instance = MainActivity.this;
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        appLockManager = new LockedAppStore(MainActivity.this);
        preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        editor = preferences.edit();
        // The empty default has length 0, so it takes this branch too; the launcher is posted one
        // second later rather than run inside onCreate.
        if (preferences.getString("regEmail", "").length() < 2) {
            // no recovery email saved yet
            new Handler().postDelayed(new SetEmailLauncher(this), 1000);
        }
        // Set only when null, so a vault path already set earlier in the process is kept.
        if (AppUtils.vaultPath == null) {
            AppUtils.vaultPath = getFilesDir() + "/calculatorlockvoult";
        }
        AppLockUtils.loadNightMode(getApplicationContext());
        nightModeView = findViewById(R.id.viewNightMode);
        AppLockUtils.applyNightModeVisibility(nightModeView);
        AppUtils.externalPath = Environment.getExternalStorageDirectory() + "/" + this.getResources().getString(R.string.app_name);
        File hideFolder = new File(AppUtils.vaultPath);
        // Both subfolders are created only together with a missing vault root; if the root already
        // exists, they are not checked.
        if (!hideFolder.exists()) {  // create folder if not exists
            hideFolder.mkdirs();
            new File(AppUtils.vaultPath + "/Images1769/Pictures").mkdirs();
            new File(AppUtils.vaultPath + "/Videos1769/Videos").mkdirs();
        }
        // get screen params
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AppUtils.screenHeight = displayMetrics.heightPixels;
        AppUtils.screenWidth = displayMetrics.widthPixels;
        // Throws a RuntimeException if the named asset is absent, which would fail the whole
        // onCreate.
        AppUtils.typeface = Typeface.createFromAsset(getAssets(), "typeface.ttf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here only because setSupportActionBar ran on the line before.
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabAdapter = new TabsAdapter(getSupportFragmentManager(), tabTitles, tabTitles.length, drawerIcons);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(tabAdapter);
        // Must run before any menu click, since onOptionsItemSelected dereferences interstitialAd
        // without a null check.
        loadAds();
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setTabIcons();
        // The flag is only read here, so while it is true the intruder screen opens on every
        // creation. The context assignment after this block must stay in onCreate for fetchApps.
        if (preferences.getBoolean("isNew", false)) {
            startActivity(new Intent(getApplicationContext(), Rider_AppIntruderActivity.class));
        }context = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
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
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * The settings item shows the interstitial instead of opening settings when an ad is loaded.
     * Home toggles the drawer. Every item, even an unknown one, returns true and so counts as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_setting:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Rider_SettingActivity.class);
                    startActivity(intent);
                }
                break;
            case android.R.id.home:
                // Uses isDrawerVisible, so a drawer still sliding counts as visible and gets
                // closed.
                if (!drawerLayout.isDrawerVisible(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else drawerLayout.closeDrawer(Gravity.LEFT);
        }
        return true;
    }

    /**
     * Example: two locked packages clear shouldStopService, so startApplock is stored true, the
     * service starts and a refresh broadcast follows; zero locked packages store false and
     * broadcast the stop action. With isFrozen true neither branch runs and the stored flag keeps
     * its old value.
     */
    @Override
    protected void onPause() {
        @SuppressWarnings("unused")
        boolean shouldStopService = true;
        // update main lock service with current list of app locked.
        if (appLockManager != null && appLockManager.getLockedPackages().size() > 0) {
            shouldStopService = false; // service no more needed to be stopped
        }
        if (!preferences.getBoolean("isFrozen", false)) {

            if (!shouldStopService) {
                editor.putBoolean("startApplock", true);
                // commit writes synchronously, so the flag is on disk before the service starts
                // and reads it.
                editor.commit();

                startService(new Intent(getApplicationContext(),
                        MyAppLockService.class));
                sendBroadcast(new Intent(AppLockUtils.refreshListAction));
            } else {
                editor.putBoolean("startApplock", false);
                editor.commit();
                sendBroadcast(new Intent(AppLockUtils.stopServiceAction));
            }
        }


        // The check runs 500 ms later on the Timer's own thread, not the main thread.
        if (this.telephonyManager != null) new Timer().schedule(new MainLockCheckTask(this), 500);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.mrecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Decoding bounds only reads the banner's size without allocating pixels; its outWidth is
        // the drawer's first width.
        BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
        bitmapOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.rider_main_banner, bitmapOpts);
        android.support.v4.widget.DrawerLayout.LayoutParams layoutParams = new android.support.v4.widget.DrawerLayout.LayoutParams(
                bitmapOpts.outWidth, DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setHasFixedSize(true);
        drawerAdapter = new MenuAdapter(drawerTitles, drawerIcons);
        recyclerView.setAdapter(drawerAdapter);
        drawerAdapter.setListener(new MenuActionListener(this));
        // Replaces the LinearLayoutManager set a few lines above.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
        layoutParams = (DrawerLayout.LayoutParams) recyclerView.getLayoutParams();
        // Overrides the banner-based width with 260 dp in pixels, for example 520 px at density
        // 2.0.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                260, instance.getResources().getDisplayMetrics());
        recyclerView.setLayoutParams(layoutParams);
        drawerToggle = new DrawerToggleListener(this, this, drawerLayout,
                R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // Syncs the toolbar indicator with the drawer's restored open or closed state.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while a network is up, not only the first time.
        if (isNetworkAvailable())
            new LoadRandomItemsTask(MainActivity.this).execute();
    }

    protected void reloadAd() {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                this.getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // All four checks must pass; a network that is only connecting fails the last one. Reading
        // network state needs the ACCESS_NETWORK_STATE permission.
        return networkInfo != null &&
                networkInfo.isConnectedOrConnecting()
                &&
                connectivityManager.getActiveNetworkInfo().isAvailable()
                &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
