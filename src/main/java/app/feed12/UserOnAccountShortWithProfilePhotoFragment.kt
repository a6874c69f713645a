/*
 * Nested data classes hold a user's optional profile, its optional photo and that photo's SizeS
 * fragment, while the short account fragment is always required.
 */
package app.feed12

data class UserOnAccountShortWithProfilePhotoFragment(
    val typename: String,
    val alias: String?,
    val profile:  Profile2?,
    val userOnAccountShortFragment: UserOnAccountShortFragment
) : n4.n0_2.a_2 {

    override fun toString(): String =
        "UserOnAccountShortWithProfilePhotoFragment(__typename=$typename, alias=$alias, profile=$profile, " +
            "userOnAccountShortFragment=$userOnAccountShortFragment)"

    data class Profile2(
        val photo:  PhotoSize?
    ) {
        /**
         * The printed labels differ from the class names: this class prints as Profile, PhotoSize
         * prints as Photo and PhotoFragmentWrapper prints as SizeS.
         */
        override fun toString(): String = "Profile(photo=$photo)"
    }

    data class PhotoSize(
        val id: String,
        val pixelate: String,
        val sizeS:  PhotoFragmentWrapper
    ) {
        override fun toString(): String = "Photo(id=$id, pixelate=$pixelate, sizeS=$sizeS)"
    }

    data class PhotoFragmentWrapper(
        val typename: String,
        val photoFragment: PhotoFragment
    ) {
        override fun toString(): String = "SizeS(__typename=$typename, photoFragment=$photoFragment)"
    }
}
