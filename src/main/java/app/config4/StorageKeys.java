/*
 * Holds a public, non-final static string key shared by all callers.
 */
package app.config4;

public abstract class StorageKeys {
    public static String key = "rt.o";
}
