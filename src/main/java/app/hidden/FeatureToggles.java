/*
 * Reports a feature switch that is fixed on: isEnabled always returns true.
 */
package app.hidden;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
