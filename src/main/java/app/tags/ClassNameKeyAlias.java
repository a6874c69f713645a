/*
 * Holds the same string as ClassNameKey.TAG in a separate field that can be reassigned on its own.
 */
package app.tags;

public abstract class ClassNameKeyAlias {
    public static String TAG = "ev.h";
}
