/*
 * Every call to isEnabled returns true, with no state read.
 */
package app.feed8;

public abstract class RewardAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
