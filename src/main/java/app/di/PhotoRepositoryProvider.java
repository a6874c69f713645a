/*
 * Exposes the photo loader as the PhotoRepository type through
 * AppModule.INSTANCE.bindPhotoRepository, casting the result and rejecting a null one with
 * NullPointerException.
 */
package app.di;

import app.photo2.ApolloPhotoLoader;
import app.photo.data2.PhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PhotoRepositoryProvider implements Factory {
    public static PhotoRepository provide(ApolloPhotoLoader apolloPhotoLoader) {
        return (PhotoRepository) Preconditions.checkNotNull(AppModule.INSTANCE.bindPhotoRepository(apolloPhotoLoader));
    }
}
