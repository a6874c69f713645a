/*
 * Creates the GraphService by passing the GraphqlClient, current-user provider and image sizes, in
 * that order, to AppModule.INSTANCE.createGraphService; AccountRepositoryProvider takes the same
 * three types plus an analytics logger, in a different order.
 */
package app.di;

import app.graphql4.GraphqlClient;
import app.business.data.ImageSizes;

import com.branotix.core.authentication.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.engagement.data.GraphService;

public abstract class GraphServiceProvider implements Factory {
    public static GraphService provide(GraphqlClient graphqlClient, CurrentUserProvider currentUserProvider, ImageSizes imageSizes) {
        return (GraphService) Preconditions.checkNotNull(AppModule.INSTANCE.createGraphService(graphqlClient, currentUserProvider, imageSizes));
    }
}
