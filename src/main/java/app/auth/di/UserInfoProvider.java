/*
 * Static Dagger factory method that derives the CurrentUserPreferences binding from a
 * CurrentUserProvider via AuthModule.INSTANCE.provideCurrentUserDelegate, with a non-null check.
 */
package app.auth.di;

import app.prefs.CurrentUserPreferences;

import com.branotix.core.authentication.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserInfoProvider implements Factory<CurrentUserPreferences> {
  public static CurrentUserPreferences provideUserInfo(CurrentUserProvider currentUserProvider) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideCurrentUserDelegate(currentUserProvider));
  }
}
