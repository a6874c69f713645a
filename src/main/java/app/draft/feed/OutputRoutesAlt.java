/*
 * Separate mutable static string, starting with the same value as OutputRoutes.
 */
package app.draft.feed;

public abstract class OutputRoutesAlt {
    public static String outputRouteAlt = "tu.o";
}
