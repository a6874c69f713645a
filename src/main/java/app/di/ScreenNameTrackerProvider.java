/*
 * Builds the ScreenNameTracker by passing a StatActionUploader and an AnalyticsLogger, in that
 * order, to AppModule.INSTANCE.provideCompositeAnalytics; StatActionUploader is the type
 * StatActionUploaderProvider returns, and null results throw NullPointerException.
 */
package app.di;

import analytics3.StatActionUploader;
import app.analytics.AnalyticsLogger;
import app.analytics.ScreenNameTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScreenNameTrackerProvider implements Factory {
    public static ScreenNameTracker provide(StatActionUploader statActionUploader, AnalyticsLogger analyticsLogger) {
        return (ScreenNameTracker) Preconditions.checkNotNull(AppModule.INSTANCE.provideCompositeAnalytics(statActionUploader, analyticsLogger));
    }
}
