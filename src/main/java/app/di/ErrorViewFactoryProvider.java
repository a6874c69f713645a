/*
 * Supplies a NetworkMonitor.ErrorViewFactory by calling
 * AppModule.INSTANCE.provideFooterViewFactory with no inputs, and rejects a null result with
 * NullPointerException.
 */
package app.di;

import network.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ErrorViewFactoryProvider implements Factory {
    public static NetworkMonitor.ErrorViewFactory provide() {
        return (NetworkMonitor.ErrorViewFactory) Preconditions.checkNotNull(AppModule.INSTANCE.provideFooterViewFactory());
    }
}
