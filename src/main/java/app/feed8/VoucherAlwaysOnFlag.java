/*
 * isEnabled returns true regardless of any state or input.
 */
package app.feed8;

public abstract class VoucherAlwaysOnFlag {
    public static boolean isEnabled() {
        return true;
    }
}
