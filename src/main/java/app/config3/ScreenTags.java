/*
 * Holds one public static tag string, which is not final, so any code may reassign it.
 */
package app.config3;

public abstract class ScreenTags {
    public static String TAG = "ka0.e";
}
