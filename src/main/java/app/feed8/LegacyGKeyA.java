/*
 * Holds a mutable public static string, the same value as LegacyGKeyB's.
 */
package app.feed8;

public abstract class LegacyGKeyA {
    public static String viewModelClass = "vv.g";
}
