/*
 * Reports the feature as on: isFeatureEnabled always returns true and reads no configuration.
 */
package app.article.composer;

public abstract class FeatureFlags {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
