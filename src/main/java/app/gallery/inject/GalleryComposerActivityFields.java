/*
 * Static setter that stores an AppExecutors instance in the gallery composer activity's
 * viewModelFactory field.
 */
package app.gallery.inject;

import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity;

import app.executor2.AppExecutors;

public abstract class GalleryComposerActivityFields {

    public static void injectMediaService(GalleryComposerActivity instance, AppExecutors mediaService) {
        instance.viewModelFactory = mediaService;
    }
}
