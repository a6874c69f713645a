/*
 * Separate mutable static string, starting with the same value as RouteTargets.
 */
package app.author;

public abstract class RouteTargetsAlt {
    public static String routeTargetAlt = "tp.g";
}
