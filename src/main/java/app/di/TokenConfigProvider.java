package app.di;

import app.auth5.TokenProvider;

import inject.Factory;
import inject.Preconditions;

public abstract class TokenConfigProvider implements Factory {
    /**
     * Returns the nested Config type of TokenProvider, not a TokenProvider itself.
     */
    public static TokenProvider.Config provide() {
        return (TokenProvider.Config) Preconditions.checkNotNull(AppModule.INSTANCE.provideTokenConfig());
    }
}
