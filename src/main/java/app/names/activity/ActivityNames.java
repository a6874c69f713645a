/*
 * Holds one public, non-final static string with a short class name.
 */
package app.names.activity;

public abstract class ActivityNames {
    public static String className = "ow.a";
}
