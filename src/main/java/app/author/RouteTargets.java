/*
 * Holds one public, static, non-final target string that callers can reassign.
 */
package app.author;

public abstract class RouteTargets {
    public static String routeTarget = "tp.g";
}
