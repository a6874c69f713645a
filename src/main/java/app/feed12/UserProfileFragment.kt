/*
 * Holds the user profile fragment's result: three text fields, a location and two image sets, each
 * of which may be null as a whole.
 */
package app.feed12

import app.coroutine.context.Fragment

data class UserProfileFragment(
    val about: String?,
    val work: String?,
    val education: String?,
    val location: Location2?,
    val photo: Photo?,
    val cover: Cover?
) : Fragment.Data {
    /**
     * Once a cover is present, every field is non-null, with each size held in its own Alt wrapper
     * type.
     */
    data class Cover(
        val id: String,
        val pixelate: String,
        val sizeS: SizeSAlt,
        val sizeM: SizeMAlt,
        val sizeFullscreen: SizeFullscreenAlt
    )

    data class Location2(
        val id: String,
        val state: String,
        val country: String
    )

    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeM: SizeM,
        val sizeS: SizeS,
        val sizeFullscreen: SizeFullscreen
    )

    /**
     * Each Size wrapper pairs a __typename with the same PhotoFragment data; the Alt copies have
     * the same shape but are separate types, used by Cover while Photo uses the plain ones.
     */
    data class SizeFullscreen(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeFullscreenAlt(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeM(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeMAlt(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeSAlt(
        val __typename: String,
        val photoFragment: PhotoFragment
    )
}
