package black.orange.calculator.all.applock.corner.applock;

/**
 * One row of the app-lock list.
 */
public class AppItem {
    // TODO [I]
    public String packageName;
    public boolean locked;

    public boolean isToggleable() {
        return false;
    }
}
