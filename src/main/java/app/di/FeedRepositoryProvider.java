/*
 * Exposes FeedRepositoryImpl as the FeedRepository type through
 * AppModule.INSTANCE.bindFeedManager, casting the result and rejecting null with
 * NullPointerException.
 */
package app.di;

import app.feed7.FeedRepository;
import app.feed7.FeedRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeedRepositoryProvider implements Factory {
    public static FeedRepository provide(FeedRepositoryImpl feedRepositoryImpl) {
        return (FeedRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindFeedManager(feedRepositoryImpl));
    }
}
