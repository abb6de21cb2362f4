/*
 * Holds one compile-time boolean constant, always true, that other code can test.
 */
package black.orange.calculator.all.applock.corner;

public final class AppConfig {
    public static final boolean enabled = true;
}
