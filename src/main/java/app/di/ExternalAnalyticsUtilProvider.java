/*
 * Produces an ExternalAnalyticsUtil from the AnalyticsLogger via
 * AppModule.INSTANCE.bindExternalAnalyticsUtil; the cast result passes through checkNotNull, so
 * null becomes a NullPointerException.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import app.analytics.ExternalAnalyticsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExternalAnalyticsUtilProvider implements Factory {
    public static ExternalAnalyticsUtil provide(AnalyticsLogger analyticsLogger) {
        return (ExternalAnalyticsUtil) Preconditions.checkNotNull(AppModule.INSTANCE.bindExternalAnalyticsUtil(analyticsLogger));
    }
}
