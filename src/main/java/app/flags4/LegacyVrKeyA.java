/*
 * Holds a mutable public static lookup string, the same as LegacyVrKeyB's.
 */
package app.flags4;

public abstract class LegacyVrKeyA {
    public static String lookupKey = "vr.c";
}
