/*
 * Holds one public, static, non-final class route string that callers can reassign.
 */
package app.draft.feed;

public abstract class ClassRoutes {
    public static String classRoute = "tu.c";
}
