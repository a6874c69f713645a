/*
 * Injection entry point that fills a GalleryComposerFragment's dependencies in one call.
 */
package app.feature.gallerycomposer;

import com.meltatra.longtunman.feature.galleryComposer.fragment.GalleryComposerFragment;

public interface GalleryComposerFragmentInjector {
  void injectFragment(GalleryComposerFragment fragment);
}
