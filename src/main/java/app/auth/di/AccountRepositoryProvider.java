/*
 * Static Dagger factory method that obtains the ABTestingRepository binding by passing an
 * ABTestingRepositoryImpl to AuthModule.INSTANCE.provideABTestingManager and rejecting a null
 * result.
 */
package app.auth.di;

import app.data.remote.ABTestingRepository;
import app.data.remote.ABTestingRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AccountRepositoryProvider implements Factory<ABTestingRepository> {
  public static ABTestingRepository provideAccountRepository(
      ABTestingRepositoryImpl abTestingRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideABTestingManager(abTestingRepository));
  }
}
