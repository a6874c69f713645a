/*
 * name has the same value as BetaPaths.name, but it is a separate field and can be reassigned
 * independently.
 */
package app.constants.beta;

public abstract class BetaRoutes {

    public static String name = "e50" + "." + "a";
}
