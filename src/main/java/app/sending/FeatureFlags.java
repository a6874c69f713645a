/*
 * Static flag whose isEnabled check always returns true.
 */
package app.sending;

public abstract class FeatureFlags {
    public static boolean isEnabled() { return true; }
}
