package app.feed12

import com.apollographql.apollo3.api.Fragment

/**
 * All six fields may be null. Cover and Photo have their own wrapper types (SizeS1 vs SizeS) even
 * though the shapes match, so a wrapper from one cannot be used in the other
 */
data class UserProfileFragment(
    val about: String?,
    val work: String?,
    val education: String?,
    val location: Location?,
    val photo: Photo?,
    val cover: Cover?
) : Fragment.Data {
    data class Cover(
        val id: String,
        val pixelate: String,
        val sizeS: SizeS1,
        val sizeM: SizeM1,
        val sizeFullscreen: SizeFullscreen1
    )

    data class Location(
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
     * Each size wrapper pairs the __typename string with the shared PhotoFragment data
     */
    data class SizeFullscreen(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeFullscreen1(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeM(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeM1(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SizeS1(
        val __typename: String,
        val photoFragment: PhotoFragment
    )
}
