/*
 * Derives a PhoneNumberUtils.DefaultRegion from the ContextProvider by calling
 * AppModule.INSTANCE.provideCountryConfig, then casts it and throws NullPointerException if the
 * module returned null.
 */
package app.di;

import app.auth.flow.PhoneNumberUtils;
import context.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DefaultRegionProvider implements Factory {
    public static PhoneNumberUtils.DefaultRegion provide(ContextProvider contextProvider) {
        return (PhoneNumberUtils.DefaultRegion) Preconditions.checkNotNull(AppModule.INSTANCE.provideCountryConfig(contextProvider));
    }
}
