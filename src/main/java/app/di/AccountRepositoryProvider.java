/*
 * Supplies an AccountRepository by passing the current-user provider, image sizes, GraphqlClient
 * and analytics logger, in that order, to AppModule.INSTANCE.provideMediaRepository, then casting
 * the result; a null result throws a NullPointerException instead of being returned.
 */
package app.di;

import app.analytics.AnalyticsLogger;
import app.business.data.ImageSizes;
import app.graphql4.GraphqlClient;
import app.repository.AccountRepository;

import com.branotix.core.authentication.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AccountRepositoryProvider implements Factory {
    public static AccountRepository provide(CurrentUserProvider currentUserProvider, ImageSizes imageSizes, GraphqlClient graphqlClient, AnalyticsLogger analyticsLogger) {
        return (AccountRepository) Preconditions.checkNotNull(AppModule.INSTANCE.provideMediaRepository(currentUserProvider, imageSizes, graphqlClient, analyticsLogger));
    }
}
