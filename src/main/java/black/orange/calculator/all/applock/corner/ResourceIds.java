/*
 * Declares an empty final class with no fields or methods.
 */
package black.orange.calculator.all.applock.corner;

public final class ResourceIds{

}
