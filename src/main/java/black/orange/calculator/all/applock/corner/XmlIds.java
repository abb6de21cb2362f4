/*
 * Holds a single named int constant, 2131034112, for callers to read directly.
 */
package black.orange.calculator.all.applock.corner;

public final class XmlIds {
    public static final int policies = 2131034112;
}
