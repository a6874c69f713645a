/*
 * Exposes the CurrentUserProvider as an AuthRepository through
 * AppModule.INSTANCE.bindCurrentUserSession, alongside AuthUserProvider, which gives the same
 * input type as an AccountSource; null results throw NullPointerException.
 */
package app.di;

import com.branotix.core.authentication.AuthRepository;
import com.branotix.core.authentication.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CurrentUserAuthProvider implements Factory {
    public static AuthRepository provide(CurrentUserProvider currentUserProvider) {
        return (AuthRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindCurrentUserSession(currentUserProvider));
    }
}
