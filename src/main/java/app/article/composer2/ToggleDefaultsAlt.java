/*
 * Reports a fixed state, since isEnabled always returns true, like ToggleDefaults.
 */
package app.article.composer2;

public abstract class ToggleDefaultsAlt {

    public static boolean isEnabled() {
        return true;
    }
}
