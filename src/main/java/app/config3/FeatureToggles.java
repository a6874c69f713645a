/*
 * Reports a single toggle whose isEnabled returns true on every call.
 */
package app.config3;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
