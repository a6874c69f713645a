/*
 * Supplies SharedPreferences by passing the Context to
 * AppModule.INSTANCE.provideSharedPreferences, then casts the result and throws
 * NullPointerException if it is null.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesProvider implements Factory {
    public static SharedPreferences provide(Context context) {
        return (SharedPreferences) Preconditions.checkNotNull(AppModule.INSTANCE.provideSharedPreferences(context));
    }
}
