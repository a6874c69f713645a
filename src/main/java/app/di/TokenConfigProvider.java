/*
 * Returns the TokenProvider.Config from AppModule.INSTANCE.provideTokenConfig with no inputs,
 * throwing NullPointerException on a null result.
 */
package app.di;

import app.auth5.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TokenConfigProvider implements Factory {
    public static TokenProvider.Config provide() {
        return (TokenProvider.Config) Preconditions.checkNotNull(AppModule.INSTANCE.provideTokenConfig());
    }
}
