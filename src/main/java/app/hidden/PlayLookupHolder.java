/*
 * Holds a public, mutable static lookup name with the same initial value as PlayLookup.
 */
package app.hidden;

public abstract class PlayLookupHolder {

    public static String lookupName = "jq.p";
}
