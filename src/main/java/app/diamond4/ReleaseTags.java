/*
 * One non-final static string, holding the same text as DebugTags.tag.
 */
package app.diamond4;

public abstract class ReleaseTags {
    public static String tag = "yt.d";
}
