/*
 * Holds one public static string that is not final, so any code can reassign it.
 */
package account.viewmodel;

public abstract class RouteNameA {
    public static String routeName = "br.f0";
}
