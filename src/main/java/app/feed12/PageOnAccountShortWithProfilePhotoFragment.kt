/*
 * Defines a value type for an account with a typename, an alias, an optional profile and a nested
 * PageOnAccountShortFragment. It also defines the nested Profile2, Photo and PhotoSize types that
 * make up the profile photo. Profile2 holds an optional Photo, Photo holds a PhotoSize, and
 * PhotoSize wraps a PhotoFragment. Each class compares and hashes exactly the fields it declares,
 * so equality of the outer value walks down the whole chain.
 */
package app.feed12

class PageOnAccountShortWithProfilePhotoFragment(
        val typename: String,
        val alias: String?,
        val profile: Profile2?,
        val pageOnAccountShortFragment: PageOnAccountShortFragment
) : n4.n0_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageOnAccountShortWithProfilePhotoFragment) return false
        // Fields are compared in declaration order, and != treats two nulls as equal, so two
        // instances with null alias and profile can still be equal.
        if (typename != other.typename) return false
        if (alias != other.alias) return false
        if (profile != other.profile) return false
        if (pageOnAccountShortFragment != other.pageOnAccountShortFragment) return false
        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null. For example, with alias and profile both null the
        // hash is ((typename.hashCode() * 31 + 0) * 31 + 0) * 31 +
        // pageOnAccountShortFragment.hashCode().
        var result = this.typename.hashCode()
        result = result * 31 + (alias?.hashCode() ?: 0)
        result = result * 31 + (profile?.hashCode() ?: 0)
        result = result * 31 + pageOnAccountShortFragment.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the label __typename rather than the property name typename.
        return "PageOnAccountShortWithProfilePhotoFragment(__typename=" + typename +
                ", alias=" + alias + ", profile=" + profile + ", pageOnAccountShortFragment=" +
                pageOnAccountShortFragment + ")"
    }

    /**
     * id, pixelate and sizeS are all non-null, so every Photo carries exactly one PhotoSize.
     */
    class Photo(
            val id: String,
            val pixelate: String,
            val sizeS: PhotoSize
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Photo) return false
            if (id != other.id) return false
            if (pixelate != other.pixelate) return false
            if (sizeS != other.sizeS) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.id.hashCode()
            // Combined as (id.hashCode() * 31 + pixelate.hashCode()) * 31 + sizeS.hashCode(),
            // using the same three fields that equals checks.
            result = result * 31 + this.pixelate.hashCode()
            result = result * 31 + sizeS.hashCode()
            return result
        }

        override fun toString(): String {
            return "Photo(id=" + id + ", pixelate=" + pixelate + ", sizeS=" + sizeS + ")"
        }
    }

    class Profile2(
            val photo: Photo?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profile2) return false
            if (photo != other.photo) return false
            return true
        }

        override fun hashCode(): Int {
            // With a single field, the hash is the photo's own hash, or 0 for a Profile2 without a
            // photo, so all Profile2(null) instances hash and compare alike.
            return photo?.hashCode() ?: 0
        }

        override fun toString(): String {
            // Printed as Profile, not Profile2.
            return "Profile(photo=" + photo + ")"
        }
    }

    class PhotoSize(
            val typename: String,
            val photoFragment: PhotoFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhotoSize) return false
            if (typename != other.typename) return false
            if (photoFragment != other.photoFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.typename.hashCode()
            result = result * 31 + photoFragment.hashCode()
            return result
        }

        override fun toString(): String {
            // Printed as SizeS with a __typename label, following the sizeS property name in Photo
            // rather than this class name.
            return "SizeS(__typename=" + typename + ", photoFragment=" + photoFragment + ")"
        }
    }
}
