/*
 * Holds a fixed photo limit and a mutable isHandle flag that starts false.
 */
package app.gallery.crop

data class AddPhotosViewData(
    var isHandle : Boolean = false,
    val photoLimit : Int
)
