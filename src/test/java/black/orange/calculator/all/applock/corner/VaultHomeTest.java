/*
 * Robolectric tests cover the vault as the user reaches it: typing the stored code and = on the
 * calculator starts MainActivity. vault() returns that activity's controller before creation, so a
 * test can set fields first. The tests cover the mail-address screen the vault brings up when no
 * address is stored, its tabs and side drawer with their rows, the double back press, the offers
 * it loads from a local server, and the checks that close it after it is paused. Each test starts
 * offline with code 2580 and a stored address. Tests that need something else change the
 * preferences or the network before building the vault.
 */
package black.orange.calculator.all.applock.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import offerserver.OfferServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The vault, opened from the calculator with the code, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class VaultHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The app's own package: the id in store links, an offer the vault must skip, and the
     * foreground app that keeps the vault open.
     */
    private final String pkg = app.getPackageName();

    @Before
    public void offlineWithAddress() {
        prefs.edit().putString("password", "2580").putString("regEmail", "me@example.org").commit();
        // Offline unless a test sets a network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Types the code and = on the calculator; the vault it starts, not created yet. */
    private ActivityController<MainActivity> vault() {
        Rider_CalculatorActivity calc = Robolectric.buildActivity(Rider_CalculatorActivity.class).setup().get();
        for (int key : new int[] {R.id.char2, R.id.char5, R.id.char8, R.id.char0, R.id.equal_btn}) {
            calc.findViewById(key).performClick();
        }
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(calc).getNextStartedActivity());
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Class name of the next started activity, or null when none is queued.
     */
    private static String next(Activity activity) {
        Intent next = started(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the drawer with the home button and taps a row (1 = first row under the header). */
    private static void tapRow(MainActivity vault, int row) {
        shadowOf(vault).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        // Position 0 is the drawer header; the looper idles first so the drawer has laid out its
        // rows.
        vault.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void withoutAddressTheMailScreenOpensAndSavesAValidOne() {
        prefs.edit().remove("regEmail").commit();
        // Two accounts, but only the com.google one is expected in the suggestion list and in the
        // field.
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.org", "com.google"));
        shadowOf(AccountManager.get(app)).addAccount(new Account("player42", "com.game"));
        MainActivity vault = vault().setup().get();
        // The mail screen does not start at once; it comes after a second of looper time.
        assertNull(started(vault));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Rider_SetEmailActivity mail = Robolectric.buildActivity(Rider_SetEmailActivity.class, started(vault)).setup().get();
        EditText field = mail.findViewById(R.id.editText1);
        assertEquals("me@example.org", field.getText().toString());
        assertEquals(1, ((ListView) mail.findViewById(R.id.listView1)).getAdapter().getCount());
        assertEquals(View.GONE, mail.findViewById(R.id.viewNightMode).getVisibility());

        // me@example is refused with a toast and the screen stays open.
        field.setText("me@example");
        shadowOf(mail).clickMenuItem(R.id.item_save);
        assertEquals("Please enter valid mail address", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());
        // A full address is stored and the screen closes.
        field.setText("new.me@example.org");
        shadowOf(mail).clickMenuItem(R.id.item_save);
        assertEquals("new.me@example.org", prefs.getString("regEmail", null));
        assertTrue(mail.isFinishing());
    }

    @Test
    public void tappedSuggestionFillsTheField() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("a@example.org", "com.google"));
        shadowOf(AccountManager.get(app)).addAccount(new Account("b@example.org", "com.mail"));
        Rider_SetEmailActivity mail = Robolectric.buildActivity(Rider_SetEmailActivity.class).setup().get();
        ListView list = mail.findViewById(R.id.listView1);
        // Taps the row at position 1, the second account.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("b@example.org", text(mail.findViewById(R.id.editText1)));
    }

    // Opened from settings the stored address stays over the first account.
    @Test
    public void fromResetKeepsTheStoredAddress() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("a@example.org", "com.google"));
        // Started as settings' recovery row starts it, with fromReset true.
        Intent fromReset = new Intent(app, Rider_SetEmailActivity.class).putExtra("fromReset", true);
        Rider_SetEmailActivity mail = Robolectric.buildActivity(Rider_SetEmailActivity.class, fromReset).setup().get();
        assertEquals("me@example.org", text(mail.findViewById(R.id.editText1)));
    }

    @Test
    public void withoutAccountsTheSuggestionsAreHidden() {
        // No accounts are added, so the field holds the stored address and both the list and its
        // heading are hidden.
        Rider_SetEmailActivity mail = Robolectric.buildActivity(Rider_SetEmailActivity.class).setup().get();
        assertEquals("me@example.org", text(mail.findViewById(R.id.editText1)));
        assertEquals(View.GONE, mail.findViewById(R.id.listView1).getVisibility());
        assertEquals(View.GONE, mail.findViewById(R.id.textView4).getVisibility());
    }

    @Test
    public void tabsSwitchAndTheDrawerLeadsBackToTheCalculator() {
        MainActivity vault = vault().setup().get();
        ViewGroup tabs = vault.findViewById(R.id.tabs);
        assertEquals("Pictures", text(tabs.getChildAt(0)));
        assertEquals("Videos", text(tabs.getChildAt(1)));
        assertEquals("Applock", text(tabs.getChildAt(2)));
        tabs.getChildAt(2).performClick();
        // Tapping a tab moves the pager to that page.
        assertEquals(2, vault.viewPager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, vault.viewPager.getCurrentItem());

        View drawer = vault.findViewById(R.id.mrecyclerView);
        assertFalse(drawer.isShown());
        shadowOf(vault).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isShown());
        String[] rows = {"Back to Calculator", "Rate us", "Share app", "Offer App"};
        // Rows 1 to 4 follow the header at position 0.
        for (int row = 1; row <= 4; row++) {
            assertEquals(rows[row - 1], text(vault.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rowText)));
        }
        // Back closes the open drawer and does not leave the vault.
        vault.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(vault.isFinishing());

        // The first row closes the vault and starts the calculator.
        tapRow(vault, 1);
        assertTrue(vault.isFinishing());
        assertEquals(Rider_CalculatorActivity.class.getName(), next(vault));
    }

    @Test
    public void aDrawerRowBoundAfterOthersWereMadeShowsItsOwnTitle() {
        MainActivity vault = vault().setup().get();
        // Both holders are made before either is bound, then bound in turn, so each must show the
        // title for its own position: 2 Rate us, 3 Share app.
        RecyclerView.ViewHolder rate = vault.drawerAdapter.onCreateViewHolder(vault.recyclerView, 1);
        RecyclerView.ViewHolder share = vault.drawerAdapter.onCreateViewHolder(vault.recyclerView, 1);
        vault.drawerAdapter.onBindViewHolder(rate, 2);
        vault.drawerAdapter.onBindViewHolder(share, 3);
        assertEquals("Rate us", text(rate.itemView.findViewById(R.id.rowText)));
        assertEquals("Share app", text(share.itemView.findViewById(R.id.rowText)));
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity vault = vault().setup().get();
        // The first back only warns with a toast.
        vault.onBackPressed();
        assertEquals("click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(vault.isFinishing());
        vault.onBackPressed();
        assertTrue(vault.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsAsksAgain() {
        MainActivity vault = vault().setup().get();
        vault.onBackPressed();
        // Two seconds pass, so the next back counts as a first one again and shows a second toast.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        vault.onBackPressed();
        assertFalse(vault.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // an address is stored, so no mail screen came up meanwhile
        assertNull(started(vault));
    }

    @Test
    public void newIntruderPhotoOpensTheIntruderList() {
        // With isNew set, creating the vault starts the intruder list.
        prefs.edit().putBoolean("isNew", true).commit();
        assertEquals(Rider_AppIntruderActivity.class.getName(), next(vault().setup().get()));
    }

    @Test
    public void rateAndShareRows() {
        MainActivity vault = vault().setup().get();
        tapRow(vault, 2);
        // Row 2 opens the store page for this package.
        Intent rate = started(vault);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + pkg), rate.getData());

        tapRow(vault, 3);
        // Row 3 wraps a plain-text send of the share string in a chooser.
        Intent chooser = started(vault);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app.getString(R.string.rider_shareString), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        MainActivity vault = vault().setup().get();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        // Only the web link resolves, and checkActivities makes starting an unresolved intent
        // throw, so the market link fails and the web link must be used.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        tapRow(vault, 2);
        assertEquals(web.getData(), started(vault).getData());
    }

    private MainActivity vaultWithOffers(String... packages) throws Exception {
        StringBuilder data = new StringBuilder();
        for (String p : packages) {
            // One JSON object per package, comma-separated after the first: for a.one it has
            // AppName "App a.one", PkgName "a.one" and an icon URL ending in a.one; all are
            // wrapped in a data array.
            data.append(data.length() == 0 ? "" : ",").append("{\"AppName\":\"App ").append(p)
                    .append("\",\"PkgName\":\"").append(p).append("\",\"AppIcon\":\"http://icons.example/").append(p).append("\"}");
        }
        Path offers = Files.createTempFile("offers", ".json");
        Files.writeString(offers, "{\"data\":[" + data + "]}");
        // A connected Wi-Fi network, so the vault fetches offers at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // AsyncTasks run inline, so the offers are loaded before setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = vault();
        // Set on the built but not yet created activity, so the fetch during setup uses the local
        // server.
        controller.get().serverUrl = OfferServer.start(offers, 0);
        return controller.setup().get();
    }

    @Test
    public void offerRowOpensTheStorePageOfTheFirstPickedOffer() throws Exception {
        MainActivity vault = vaultWithOffers("a.one", pkg, "b.two", "c.three", "d.four", "e.five");
        Set<String> picked = new HashSet<>();
        // getThumbnail holds each offer's package name, as the store link check below shows.
        for (Object offer : vault.randomItems) picked.add(((MediaHolder) offer).getThumbnail());
        // From six offers, three distinct ones are picked, and the app's own package is not among
        // them.
        assertEquals(3, picked.size());
        assertFalse(picked.contains(pkg));
        // Row 4 opens the store page of the offer at index 0.
        tapRow(vault, 4);
        String first = ((MediaHolder) vault.randomItems.get(0)).getThumbnail();
        assertEquals(Uri.parse("market://details?id=" + first), started(vault).getData());
    }

    @Test
    public void offlineTheOfferRowDoesNothing() {
        MainActivity vault = vault().setup().get();
        // Offline, no offers were loaded, so row 4 starts nothing and the vault stays.
        tapRow(vault, 4);
        assertNull(started(vault));
        assertFalse(vault.isFinishing());
    }

    @Test
    public void settingsOpenDirectlyWhileNoAdIsLoaded() {
        MainActivity vault = vault().setup().get();
        // No ad is loaded in the test, so the menu opens settings straight away.
        shadowOf(vault).clickMenuItem(R.id.item_setting);
        assertEquals(Rider_SettingActivity.class.getName(), next(vault));
    }

    // the check runs on a Timer thread 500 ms after the pause
    private static boolean finishesSoon(MainActivity vault) throws InterruptedException {
        // Polls every 50 ms, at most 100 times (5 s), stopping once the vault is finishing.
        for (int i = 0; i < 100 && !vault.isFinishing(); i++) Thread.sleep(50);
        return vault.isFinishing();
    }

    private void inFront(String packageName) {
        // A foreground event at the current time, which the vault's check reads as that app being
        // in front.
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void closesWhenAnotherAppComesToTheFront() throws Exception {
        ActivityController<MainActivity> controller = vault().setup();
        inFront("com.other.app");
        controller.pause();
        assertTrue(finishesSoon(controller.get()));
        // Closing for another app starts nothing, not even the calculator.
        assertNull(started(controller.get()));
    }

    @Test
    public void staysOpenWhileItselfIsInFront() throws Exception {
        ActivityController<MainActivity> controller = vault().setup();
        inFront(pkg);
        controller.pause();
        // A second is well past the 500 ms check, so the vault has had its chance to close.
        Thread.sleep(1000);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void closesDuringACall() throws Exception {
        ActivityController<MainActivity> controller = vault().setup();
        inFront(pkg);
        // A call off the hook closes the vault even though the vault itself is in front.
        shadowOf(controller.get().telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        controller.pause();
        assertTrue(finishesSoon(controller.get()));
    }

    // Without usage access the foreground check fails, the screen-off check still runs.
    @Test
    public void screenOffClosesAndBringsUpTheCalculator() throws Exception {
        ActivityController<MainActivity> controller = vault().setup();
        // With the screen off, the vault closes and puts the calculator back, unlike the other
        // closes.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        controller.pause();
        assertTrue(finishesSoon(controller.get()));
        Intent calc = started(controller.get());
        assertEquals(new ComponentName(app, Rider_CalculatorActivity.class), calc.getComponent());
    }

    @Test
    public void nightModeDimsTheVaultAndTheMailScreen() {
        // No stored address, so the mail screen comes after a second and must show the overlay
        // too.
        prefs.edit().putBoolean("isNightMode", true).remove("regEmail").commit();
        MainActivity vault = vault().setup().get();
        assertEquals(View.VISIBLE, vault.findViewById(R.id.viewNightMode).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Rider_SetEmailActivity mail = Robolectric.buildActivity(Rider_SetEmailActivity.class, started(vault)).setup().get();
        assertEquals(View.VISIBLE, mail.findViewById(R.id.viewNightMode).getVisibility());
    }
}
