/*
 * Holds a mutable public static string, matching LegacyGThreeKeyA's value exactly.
 */
package app.feed8;

public abstract class LegacyGThreeKeyB {
    public static String viewModelClass = "vv.g3";
}
