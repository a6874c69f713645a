/*
 * name is a public, mutable static built from three literals at class load. Any code may reassign
 * it.
 */
package app.constants.beta;

public abstract class BetaPaths {

    public static String name = "e50" + "." + "a";
}
