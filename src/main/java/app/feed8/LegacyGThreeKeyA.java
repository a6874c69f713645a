/*
 * Holds a mutable public static string, matching LegacyGThreeKeyB's value exactly.
 */
package app.feed8;

public abstract class LegacyGThreeKeyA {
    public static String viewModelClass = "vv.g3";
}
