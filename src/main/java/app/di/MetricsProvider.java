/*
 * Produces an AnalyticsUtil from the AnalyticsTracker by calling AppModule.INSTANCE.bindSinkUtil,
 * then casts it and throws NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics3.AnalyticsTracker;
import analytics3.AnalyticsUtil;

public abstract class MetricsProvider implements Factory {
    public static AnalyticsUtil provide(AnalyticsTracker analyticsTracker) {
        return (AnalyticsUtil) Preconditions.checkNotNull(AppModule.INSTANCE.bindSinkUtil(analyticsTracker));
    }
}
