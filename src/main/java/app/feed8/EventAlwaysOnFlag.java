/*
 * isEnabled returns true regardless of any state or input.
 */
package app.feed8;

public abstract class EventAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
