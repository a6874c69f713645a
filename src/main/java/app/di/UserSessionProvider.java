/*
 * Builds the GraphqlClient from seven inputs: FirebaseAuth, locale manager, token provider,
 * analytics logger, app preferences, A/B testing repository and location info. They are passed in
 * that order to the client-building method of AppModule.INSTANCE. Several of these inputs also
 * feed StatActionUploaderProvider, and the client type is an input to AccountRepositoryProvider
 * and GraphServiceProvider. A null result throws NullPointerException.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import app.auth5.TokenProvider;
import app.data.remote.ABTestingRepository;
import localization.LocaleManager;
import app.prefs.AppPreferences;
import app.graphql4.GraphqlClient;
import location.LocationInfoProvider;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserSessionProvider implements Factory {
    public static GraphqlClient provide(FirebaseAuth firebaseAuth, LocaleManager localeManager, TokenProvider tokenProvider, AnalyticsLogger analyticsLogger, AppPreferences appPreferences, ABTestingRepository aBTestingRepository, LocationInfoProvider locationInfoProvider) {
        return (GraphqlClient) Preconditions.checkNotNull(AppModule.INSTANCE.provideApolloClient(firebaseAuth, localeManager, tokenProvider, analyticsLogger, appPreferences, aBTestingRepository, locationInfoProvider));
    }
}
