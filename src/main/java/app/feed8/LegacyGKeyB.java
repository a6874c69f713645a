/*
 * Holds a mutable public static string, the same value as LegacyGKeyA's.
 */
package app.feed8;

public abstract class LegacyGKeyB {
    public static String viewModelClass = "vv.g";
}
