/*
 * Holds one reassignable static string that matches PrefKeys.tag in value.
 */
package app.prefs2;

public abstract class PrefTags {
    public static String tag = "yu.a";
}
