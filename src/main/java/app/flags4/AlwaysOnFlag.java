/*
 * isEnabled returns true regardless of any state or input.
 */
package app.flags4;

public abstract class AlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
