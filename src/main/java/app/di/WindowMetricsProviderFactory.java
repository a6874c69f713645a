/*
 * Exposes a DisplayInfoProvider as the WindowMetricsProvider type through
 * AppModule.INSTANCE.bindWindowMetricsProvider; the result is cast and checked, so a null from the
 * module throws NullPointerException.
 */
package app.di;

import app.ui.display.DisplayInfoProvider;
import app.ui.display.WindowMetricsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WindowMetricsProviderFactory implements Factory {
    public static WindowMetricsProvider provide(DisplayInfoProvider displayInfoProvider) {
        return (WindowMetricsProvider) Preconditions.checkNotNull(AppModule.INSTANCE.bindWindowMetricsProvider(displayInfoProvider));
    }
}
