/*
 * Holds one public, static, non-final output route string that callers can reassign.
 */
package app.draft.feed;

public abstract class OutputRoutes {
    public static String outputRoute = "tu.o";
}
