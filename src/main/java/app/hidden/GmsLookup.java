/*
 * Holds one public, mutable static lookup name, set to a constant initial value.
 */
package app.hidden;

public abstract class GmsLookup {

    public static String lookupName = "jq.g";
}
