/*
 * Carries only a mutable isHandle flag, which is false unless set.
 */
package app.gallery.crop

data class ChangePhotoViewData(
    var isHandle : Boolean = false,
)
