/*
 * Holds a single feature gate, isEnabled(), which always returns true.
 */
package app.feature;

public abstract class FeatureFlags {


    public static boolean isEnabled() {
        return true;
    }

}
