package app.flags;

/**
 * Reports a feature as on, because isEnabled returns true unconditionally.
 */
public abstract class FeatureGate {

    public static boolean isEnabled() {
        return true;
    }
}
