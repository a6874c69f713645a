/*
 * Holds a mutable public static lookup string, the same as LegacyVrKeyA's.
 */
package app.flags4;

public abstract class LegacyVrKeyB {
    public static String lookupKey = "vr.c";
}
