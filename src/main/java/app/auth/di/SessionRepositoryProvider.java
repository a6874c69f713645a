/*
 * Static Dagger factory method that supplies the SortOrderRepository binding by passing a
 * SortOrderRepositoryImpl to AuthModule.INSTANCE.provideCurrentUserConfigManager and rejecting a
 * null result.
 */
package app.auth.di;

import app.data.remote.SortOrderRepository;
import app.data.remote.SortOrderRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionRepositoryProvider implements Factory<SortOrderRepository> {
  public static SortOrderRepository provideSessionRepository(
      SortOrderRepositoryImpl sortOrderRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideCurrentUserConfigManager(sortOrderRepository));
  }
}
