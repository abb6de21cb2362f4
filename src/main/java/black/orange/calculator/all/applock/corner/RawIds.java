/*
 * Two named int constants with consecutive values, 2131099648 and 2131099649.
 */
package black.orange.calculator.all.applock.corner;

public final class RawIds {
    public static final int rider_click = 2131099648;
    public static final int rider_shuttersound = 2131099649;
}
