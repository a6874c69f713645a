/*
 * isEnabled returns the constant true, so every check on it takes the enabled path.
 */
package app.composer3;

public abstract class ComposerFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
