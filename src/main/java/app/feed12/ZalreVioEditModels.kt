/*
 * Groups the value types for an edit that has a from side and a to side. ZalreVioEditIntroduction
 * holds two optional strings. ZalreVioEditPhoto pairs an optional FromPhoto and an optional
 * ToPhoto, each with an id, a pixelate string and a size that wraps a PhotoFragment with its type
 * name.
 */
package app.feed12

import app.coroutine.context.ContextStatus

interface ZalreVioEditModels : ContextStatus.Key {
    data class ZalreVioEditIntroduction(
        val fromString: kotlin.String?,
        val toStringValue: kotlin.String?
    ) {
        /**
         * The toString override labels fields with snake_case names such as from_string rather
         * than the property names; equals, hashCode and copy are still generated from both
         * properties.
         */
        override fun toString(): kotlin.String {
            return "OnZalreVioEditIntroduction(from_string=${fromString}, to_string=${toStringValue})"
        }
    }

    data class UpdaterAccount(
        val typename: kotlin.String,
        val accountFragment: AccountData
    ) {
        override fun toString(): kotlin.String {
            return "Updater(__typename=$typename, accountFragment=$accountFragment)"
        }
    }

    data class SizeWithPhoto(
        val typename: kotlin.String,
        val photoFragment: PhotoFragment
    ) {
        override fun toString(): kotlin.String {
            return "Size(__typename=$typename, photoFragment=${photoFragment})"
        }
    }

    data class FromPhoto(
        val id: kotlin.String,
        val pixelate: kotlin.String,
        val size: SizeWithPhoto
    ) {
        override fun toString(): kotlin.String {
            return "From_photo(id=$id, pixelate=$pixelate, size=$size)"
        }
    }

    /**
     * Has the same properties as SizeWithPhoto, but as a separate data class its generated equals
     * never treats it as equal to a SizeWithPhoto.
     */
    data class SizeWithPhotoAlt(
        val typename: kotlin.String,
        val photoFragment: PhotoFragment
    ) {
        override fun toString(): kotlin.String {
            return "Size1(__typename=$typename, photoFragment=${photoFragment})"
        }
    }

    data class ToPhoto(
        val id: kotlin.String,
        val pixelate: kotlin.String,
        val size: SizeWithPhotoAlt
    ) {
        override fun toString(): kotlin.String {
            return "To_photo(id=$id, pixelate=$pixelate, size=$size)"
        }
    }

    data class ZalreVioEditPhoto(
        val fromPhoto: FromPhoto?,
        val toPhoto: ToPhoto?
    ) {
        override fun toString(): kotlin.String {
            return "OnZalreVioEditPhoto(from_photo=$fromPhoto, to_photo=$toPhoto)"
        }
    }
}
