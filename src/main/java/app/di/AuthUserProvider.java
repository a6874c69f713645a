/*
 * Makes the CurrentUserProvider available as an AccountSource through
 * AppModule.INSTANCE.bindCurrentUserRepository; CurrentUserAuthProvider takes the same input type
 * but yields an AuthRepository instead.
 */
package app.di;

import com.branotix.core.authentication.AccountSource;
import com.branotix.core.authentication.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthUserProvider implements Factory {
    public static AccountSource provide(CurrentUserProvider currentUserProvider) {
        return (AccountSource) Preconditions.checkNotNull(AppModule.INSTANCE.bindCurrentUserRepository(currentUserProvider));
    }
}
