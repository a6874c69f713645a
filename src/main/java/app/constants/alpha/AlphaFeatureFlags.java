/*
 * isEnabled has no condition and returns true on every call.
 */
package app.constants.alpha;

public abstract class AlphaFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
