/*
 * Holds one public static string that is not final, so any code can reassign it.
 */
package account.viewmodel;

public abstract class ScreenNameA {
    public static String screenName = "br.i";
}
