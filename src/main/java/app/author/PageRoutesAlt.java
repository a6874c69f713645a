/*
 * Separate mutable static string, starting with the same value as PageRoutes.
 */
package app.author;

public abstract class PageRoutesAlt {
    public static String pageRouteAlt = "tp.p";
}
