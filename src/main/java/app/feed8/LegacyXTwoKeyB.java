/*
 * Holds a mutable public static string, matching LegacyXTwoKeyA's value exactly.
 */
package app.feed8;

public abstract class LegacyXTwoKeyB {
    public static String viewModelClass = "vv.x2";
}
