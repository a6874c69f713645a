/*
 * isEnabled has no condition and returns true on every call.
 */
package app.constants.beta;

public abstract class BetaFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
