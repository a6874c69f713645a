/*
 * Holds a mutable public static string, matching LegacyXTwoKeyB's value exactly.
 */
package app.feed8;

public abstract class LegacyXTwoKeyA {
    public static String viewModelClass = "vv.x2";
}
