/*
 * Holds a mutable public static string, the same value as LegacyYZeroKeyA's.
 */
package app.feed8;

public abstract class LegacyYZeroKeyB {
    public static String viewModelClass = "vv.y0";
}
