/*
 * Static setters that each copy one dependency into a FeedInvestFragment field: AppExecutors, a
 * CachedItemRepository, a CurrentUserProvider and an ErrorDispatcher. Nothing is checked or
 * returned, and call order does not matter because each method writes a separate field.
 */
package app.profile3;

import com.branotix.core.authentication.CurrentUserProvider;

import app.auth.flow.ErrorDispatcher;
import app.executor2.AppExecutors;
import app.repository.CachedItemRepository;

public abstract class ProfileFieldInjector {
  public static void injectSettings(FeedInvestFragment instance,
      AppExecutors analyticsSettings) {
    instance.appExecutors = analyticsSettings;
  }

  public static void injectRepository(FeedInvestFragment instance,
      CachedItemRepository boostRepository) {
    instance.analyticsHelper = boostRepository;
  }

  public static void injectCurrentUser(FeedInvestFragment instance,
      CurrentUserProvider currentUserProvider) {
    instance.currentUserProvider = currentUserProvider;
  }

  public static void injectLogger(FeedInvestFragment instance,
      ErrorDispatcher authFlowBase) {
    instance.errorDialog = authFlowBase;
  }
}
