/*
 * Separate mutable static string, starting with the same value as IntentRoutes.
 */
package app.draft.feed;

public abstract class IntentRoutesAlt {
    public static String intentRouteAlt = "tu.i";
}
