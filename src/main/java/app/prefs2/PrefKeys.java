/*
 * One non-final static string, equal in value to PrefTags.tag.
 */
package app.prefs2;

public abstract class PrefKeys {
    public static String tag = "yu.a";
}
