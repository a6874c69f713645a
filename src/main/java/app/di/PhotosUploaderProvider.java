/*
 * Exposes a PhotosUploader as the UploadManager type by passing it to
 * AppModule.INSTANCE.bindPhotosUploader; a null module result throws NullPointerException rather
 * than being returned.
 */
package app.di;

import com.meltatra.longtunman.manager.PhotosUploader;
import com.meltatra.longtunman.manager.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PhotosUploaderProvider implements Factory {
    public static UploadManager provide(PhotosUploader photosUploader) {
        return (UploadManager) Preconditions.checkNotNull(AppModule.INSTANCE.bindPhotosUploader(photosUploader));
    }
}
