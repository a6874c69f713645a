/*
 * name is a public, mutable static built from three literals at class load. Any code may reassign
 * it.
 */
package app.constants.alpha;

public abstract class AlphaPaths {

    public static String name = "e40" + "." + "b";
}
