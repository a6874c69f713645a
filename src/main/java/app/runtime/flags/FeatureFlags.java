/*
 * Reports a fixed state, since isEnabled always returns true.
 */
package app.runtime.flags;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
