/*
 * Supplies the ContextProvider made by AppModule.INSTANCE.provideContextProvider;
 * DefaultRegionProvider takes this type as input, and a null result throws NullPointerException.
 */
package app.di;

import context.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextProviderFactory implements Factory {
    public static ContextProvider provide() {
        return (ContextProvider) Preconditions.checkNotNull(AppModule.INSTANCE.provideContextProvider());
    }
}
