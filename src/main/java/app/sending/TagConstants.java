/*
 * Holds a static, non-final tag string that any code may reassign.
 */
package app.sending;

public abstract class TagConstants {
    public static String tag = "bu.t";
}
