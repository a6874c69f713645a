/*
 * Separate mutable static string, starting with the same value as ClassRoutes.
 */
package app.draft.feed;

public abstract class ClassRoutesAlt {
    public static String classRouteAlt = "tu.c";
}
