/*
 * Constant switch whose isEnabled always returns true and keeps no state.
 */
package app.prefs2;

public abstract class PrefFlags {
    public static boolean isEnabled() {
        return true;
    }
}
