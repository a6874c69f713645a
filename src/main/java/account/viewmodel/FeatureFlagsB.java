/*
 * Exposes a static check that takes no input and returns true on every call.
 */
package account.viewmodel;

public abstract class FeatureFlagsB {
    public static boolean isEnabled() {
        return true;
    }
}
