/*
 * Supplies an IdentifierProvider by passing the Context to AppModule.INSTANCE.provideWebClientId,
 * then casts it and throws NullPointerException if the result is null.
 */
package app.di;

import android.content.Context;

import app.provider.IdentifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StoreProvider implements Factory {
    public static IdentifierProvider provide(Context context) {
        return (IdentifierProvider) Preconditions.checkNotNull(AppModule.INSTANCE.provideWebClientId(context));
    }
}
