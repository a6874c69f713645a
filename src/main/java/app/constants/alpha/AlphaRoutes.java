/*
 * name has the same value as AlphaPaths.name, but it is a separate field and can be reassigned
 * independently.
 */
package app.constants.alpha;

public abstract class AlphaRoutes {

    public static String name = "e40" + "." + "b";
}
