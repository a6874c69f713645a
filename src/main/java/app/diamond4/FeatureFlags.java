/*
 * Constant switch: isEnabled always returns true and holds no state.
 */
package app.diamond4;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
