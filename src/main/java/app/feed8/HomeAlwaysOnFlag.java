/*
 * isEnabled takes no arguments and returns a constant true.
 */
package app.feed8;

public abstract class HomeAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
