/*
 * Exposes MediaRepositoryImpl as the PostModelFactory type through
 * AppModule.INSTANCE.bindPostModelFactory, throwing NullPointerException if the module gives back
 * null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.media.MediaRepositoryImpl;
import app.media.PostModelFactory;

public abstract class PostModelFactoryProvider implements Factory {
    public static PostModelFactory provide(MediaRepositoryImpl mediaRepositoryImpl) {
        return (PostModelFactory) Preconditions.checkNotNull(AppModule.INSTANCE.bindPostModelFactory(mediaRepositoryImpl));
    }
}
