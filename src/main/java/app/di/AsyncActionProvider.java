/*
 * Exposes a PhotoDetailRepository as an AsyncAction through
 * AppModule.INSTANCE.bindPhotoDetailRepository, casting the result and throwing
 * NullPointerException when it is null.
 */
package app.di;

import app.async.AsyncAction;
import app.async.PhotoDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AsyncActionProvider implements Factory {
    public static AsyncAction provide(PhotoDetailRepository photoDetailRepository) {
        return (AsyncAction) Preconditions.checkNotNull(AppModule.INSTANCE.bindPhotoDetailRepository(photoDetailRepository));
    }
}
