/*
 * Static feature switch; isEnabled unconditionally returns true to callers.
 */
package app.cyviren;

public abstract class CyviRenEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
