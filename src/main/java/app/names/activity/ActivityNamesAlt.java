/*
 * Holds the same class name string as ActivityNames, also static and mutable.
 */
package app.names.activity;

public abstract class ActivityNamesAlt {
    public static String className = "ow.a";
}
