/*
 * Fills the dependency fields of a gallery composer activity instance.
 */
package app.gallery.inject;

import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity;

public interface GalleryComposerInjector {
    void inject(GalleryComposerActivity activity);
}
