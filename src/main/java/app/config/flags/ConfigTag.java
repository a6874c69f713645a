/*
 * Holds one public static String, TAG, set to the same literal as ConfigName.NAME; either field
 * can be reassigned without changing the other.
 */
package app.config.flags;

public abstract class ConfigTag {
    public static String TAG = "n40.a";
}
