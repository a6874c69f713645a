/*
 * Reports analytics as on: isAnalyticsEnabled always returns true and reads no configuration.
 */
package app.article.composer;

public abstract class AnalyticsFlags {
    public static boolean isAnalyticsEnabled() {
        return true;
    }
}
