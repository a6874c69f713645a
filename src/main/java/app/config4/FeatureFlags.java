/*
 * Exposes one flag check that returns true unconditionally, never false.
 */
package app.config4;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
