/*
 * Holds one public static string, vmClassName, with the same text as GalleryVmKeys.vmKey.
 */
package app.gallery.crop;

public abstract class GalleryVmNames {

    public static String vmClassName = "com.meltatra.longtunman.feature.galleryComposer.vm.a";
}
