/*
 * isEnabled always returns true, so code guarded by it always runs.
 */
package app.composer3;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
