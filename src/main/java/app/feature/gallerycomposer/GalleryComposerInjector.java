/*
 * Static helper that stores the given AlertFactory in GalleryComposerFragment's alertDialog field;
 * it performs no checks, so a null is stored as is.
 */
package app.feature.gallerycomposer;

import com.meltatra.longtunman.feature.galleryComposer.fragment.GalleryComposerFragment;

import app.ui.alert.AlertFactory;

/**
 * Sets injected members of GalleryComposerFragment.
 */
public abstract class GalleryComposerInjector {
  
  public static void injectDispatcher(GalleryComposerFragment f, AlertFactory dw) {
    f.alertDialog = dw;
  }
}
