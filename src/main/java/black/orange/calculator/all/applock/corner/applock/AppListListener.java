/*
 * Implemented by the screen hosting AppListAdapter; the adapter calls hideStatus once its rows are
 * built.
 */
package black.orange.calculator.all.applock.corner.applock;

/**
 * What the app list tells its screen: the list was reloaded, and it is loaded so the status text
 * can go.
 */
public interface AppListListener {
    void onRefresh(boolean fromUninstall);

    void hideStatus();
}
