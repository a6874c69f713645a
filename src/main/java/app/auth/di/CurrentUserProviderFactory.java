/*
 * Static Dagger factory method that builds the CurrentUserProvider binding from fifteen injected
 * dependencies. Among them are Firebase and Facebook login objects, preferences, GraphQL and token
 * access, and the theme, locale and font-scale managers. It delegates construction to
 * AuthModule.INSTANCE.provideCurrentUser and null-checks the result.
 */
package app.auth.di;

import app.prefs.AppPreferences;

import app.analytics.AnalyticsLogger;
import app.analytics.Clock;

import app.business.data.BusinessRepository;
import app.business.data.ImageSizes;

import app.auth5.TokenProvider;

import app.data.remote.ABTestingRepository;
import app.data.remote.SortOrderRepository;

import app.graphql4.GraphqlClient;

import app.fontscale.FontScaleStore;

import app.theme.ThemeManager;

import localization.LocaleManager;

import context.ContextProvider;

import com.branotix.core.authentication.CurrentUserProvider;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CurrentUserProviderFactory implements Factory<CurrentUserProvider> {
  /**
   * The parameter order must match provideCurrentUser's signature exactly, because every value is
   * passed positionally. Several parameter names differ from their types, for example
   * accountRepository is an ABTestingRepository and sessionRepository a SortOrderRepository.
   */
  public static CurrentUserProvider provideCurrentUser(FirebaseAuth auth,
      AnalyticsLogger analyticsManager, AppPreferences userInfo, Clock clock,
      BusinessRepository businessRepository, LoginManager facebookLoginInstance,
      ContextProvider context, LocaleManager localeManager, ThemeManager themeManager,
      GraphqlClient graphqlClient, TokenProvider tokenProvider,
      ImageSizes globalImageSizesConst, FontScaleStore fontScaleManager,
      ABTestingRepository accountRepository, SortOrderRepository sessionRepository) {
    // A null return from the module causes checkNotNullFromProvides to throw, so callers receive
    // either a non-null provider or an exception.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideCurrentUser(auth, analyticsManager, userInfo, clock, businessRepository, facebookLoginInstance, context, localeManager, themeManager, graphqlClient, tokenProvider, globalImageSizesConst, fontScaleManager, accountRepository, sessionRepository));
  }
}
