/*
 * Static switch whose isEnabled check returns true on every call.
 */
package app.author;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
