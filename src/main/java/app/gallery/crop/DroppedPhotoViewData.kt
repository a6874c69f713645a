/*
 * Holds just a mutable isHandle flag, which defaults to false.
 */
package app.gallery.crop

data class DroppedPhotoViewData(
    var isHandle : Boolean = false,
)
