/*
 * Holds a mutable public static string, the same value as LegacyYZeroKeyB's.
 */
package app.feed8;

public abstract class LegacyYZeroKeyA {
    public static String viewModelClass = "vv.y0";
}
