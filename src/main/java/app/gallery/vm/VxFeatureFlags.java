/*
 * Feature check whose isEnabled returns true unconditionally.
 */
package app.gallery.vm;

public abstract class VxFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
