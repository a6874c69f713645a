/*
 * Builds an AlertFactory from the analytics logger via AppModule.INSTANCE.provideAnalyticsTracker;
 * checkNotNull turns a null module result into a NullPointerException.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import app.ui.alert.AlertFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertFactoryProvider implements Factory {
    public static AlertFactory provide(AnalyticsLogger analyticsLogger) {
        return (AlertFactory) Preconditions.checkNotNull(AppModule.INSTANCE.provideAnalyticsTracker(analyticsLogger));
    }
}
