/*
 * Holds one public, static, non-final route string that any caller may reassign.
 */
package app.author;

public abstract class PageRoutes {
    public static String pageRoute = "tp.p";
}
