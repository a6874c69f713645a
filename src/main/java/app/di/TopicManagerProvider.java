/*
 * Exposes the TopicRepository as a TopicManager via AppModule.INSTANCE.bindTopicManager, casting
 * the result and rejecting null with NullPointerException.
 */
package app.di;

import app.repository.TopicManager;
import app.repository.TopicRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TopicManagerProvider implements Factory {
    public static TopicManager provide(TopicRepository topicRepository) {
        return (TopicManager) Preconditions.checkNotNull(AppModule.INSTANCE.bindTopicManager(topicRepository));
    }
}
