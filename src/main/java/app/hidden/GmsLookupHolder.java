/*
 * Holds a public, mutable static lookup name with the same initial value as GmsLookup.
 */
package app.hidden;

public abstract class GmsLookupHolder {

    public static String lookupName = "jq.g";
}
