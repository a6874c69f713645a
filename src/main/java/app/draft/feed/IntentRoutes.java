/*
 * Holds one public, static, non-final intent route string that callers can reassign.
 */
package app.draft.feed;

public abstract class IntentRoutes {
    public static String intentRoute = "tu.i";
}
