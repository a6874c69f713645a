/*
 * Reports a fixed state, since isEnabled always returns true.
 */
package app.article.composer2;

public abstract class ToggleDefaults {

    public static boolean isEnabled() {
        return true;
    }
}
