/*
 * Holds one public, non-final static string key that any code may reassign.
 */
package app.config4;

public abstract class NotificationKeys {
    public static String key = "rt.o";
}
