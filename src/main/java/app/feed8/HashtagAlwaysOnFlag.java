/*
 * isEnabled takes no input and always returns true.
 */
package app.feed8;

public abstract class HashtagAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
