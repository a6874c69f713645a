/*
 * Holds a string tag in a public, non-final static field, so any code can reassign it at runtime.
 */
package app.tags;

public abstract class ClassNameKey {
    public static String TAG = "ev.h";
}
