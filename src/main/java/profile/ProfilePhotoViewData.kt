/*
 * Holds an author's id, type, name and optional photo for display, with equality defined by all
 * four fields.
 */
package profile

import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo

class ProfilePhotoViewData(
    val authorId: String,
    val authorType: AuthorType,
    val authorName: String,
    private val authorPhotoS: PhotoInfo?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfilePhotoViewData) return false

        if (authorId != other.authorId) return false
        if (authorType != other.authorType) return false
        if (authorName != other.authorName) return false
        if (authorPhotoS != other.authorPhotoS) return false

        return true
    }

    /**
     * Uses the same four fields as equals, with 31 as the multiplier and 0 for a null photo, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = authorId.hashCode()
        result = 31 * result + authorType.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + (authorPhotoS?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfilePhotoViewData(authorId=$authorId, authorType=$authorType, authorName=$authorName, authorPhotoS=$authorPhotoS)"
    }
}
