/*
 * Holds one public static tag string, which is not final, so any code may reassign it.
 */
package app.config3;

public abstract class EventTags {
    public static String TAG = "ka0.e";
}
