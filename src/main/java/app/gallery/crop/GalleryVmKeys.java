/*
 * Holds one public static string, non-final, named vmKey.
 */
package app.gallery.crop;

public abstract class GalleryVmKeys {

    public static String vmKey = "com.meltatra.longtunman.feature.galleryComposer.vm.a";
}
