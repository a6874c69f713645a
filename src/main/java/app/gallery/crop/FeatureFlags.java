/*
 * A flag check whose isEnabled returns true in every case.
 */
package app.gallery.crop;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
