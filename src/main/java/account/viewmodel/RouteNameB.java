/*
 * Holds a public static, non-final string with the same literal as RouteNameA.
 */
package account.viewmodel;

public abstract class RouteNameB {
    public static String routeName = "br.f0";
}
