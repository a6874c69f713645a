/*
 * Holds a mutable public static string, the same value as LegacyUZeroKeyB's.
 */
package app.feed8;

public abstract class LegacyUZeroKeyA {
    public static String viewModelClass = "vv.u0";
}
