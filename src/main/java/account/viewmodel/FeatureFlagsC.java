/*
 * Static check with no inputs; it returns true on every call, so guarded paths always run.
 */
package account.viewmodel;

public abstract class FeatureFlagsC {
    public static boolean isEnabled() {
        return true;
    }
}
