/*
 * Holds a public, mutable static lookup name that any code may reassign at runtime.
 */
package app.hidden;

public abstract class PlayLookup {

    public static String lookupName = "jq.p";
}
