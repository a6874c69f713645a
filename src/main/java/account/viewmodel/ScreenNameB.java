/*
 * Holds a public static, non-final string with the same literal as ScreenNameA.
 */
package account.viewmodel;

public abstract class ScreenNameB {
    public static String screenName = "br.i";
}
