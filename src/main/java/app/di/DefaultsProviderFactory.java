/*
 * Returns the DefaultsProvider from AppModule.INSTANCE.provideDefaults without any inputs, turning
 * a null result into NullPointerException.
 */
package app.di;

import defaults.DefaultsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DefaultsProviderFactory implements Factory {
    public static DefaultsProvider provide() {
        return (DefaultsProvider) Preconditions.checkNotNull(AppModule.INSTANCE.provideDefaults());
    }
}
