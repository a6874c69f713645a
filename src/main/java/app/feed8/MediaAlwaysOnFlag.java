/*
 * isEnabled returns true regardless of any state or input.
 */
package app.feed8;

public abstract class MediaAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
