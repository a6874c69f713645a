/*
 * Exposes one non-final static string, so any caller may reassign it.
 */
package app.diamond4;

public abstract class DebugTags {
    public static String tag = "yt.d";
}
