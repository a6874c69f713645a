/*
 * Holds a mutable public static string, the same value as LegacyUZeroKeyA's.
 */
package app.feed8;

public abstract class LegacyUZeroKeyB {
    public static String viewModelClass = "vv.u0";
}
