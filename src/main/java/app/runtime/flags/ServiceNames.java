/*
 * Holds one public, non-final static string in the field targetName.
 */
package app.runtime.flags;

public abstract class ServiceNames {
    public static String targetName = "os.c";
}
