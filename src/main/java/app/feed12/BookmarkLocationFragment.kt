/*
 * Holds one bookmark result as a type name plus three variant slots. The series and article slots
 * may be null, and the location slot is always set. Equality, hashing and the text form all walk
 * the same four fields in the same order, so a new field has to be added to each of them.
 */
package app.feed12

class BookmarkLocationFragment(
        /** string that clients can use to identify the result type */
        val typename: String,
        val onBookmarkSeries: BookmarkData.OnBookmarkSeries?,
        val onBookmarkArticle: BookmarkData.OnBookmarkArticle?,
        val onBookmarkLocation: BookmarkData.OnBookmarkLocation,
) : BookmarkData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkLocationFragment) return false

        // Fields are compared in declaration order, and the first difference returns false.
        if (typename != other.typename) return false
        if (onBookmarkSeries != other.onBookmarkSeries) return false
        if (onBookmarkArticle != other.onBookmarkArticle) return false
        if (onBookmarkLocation != other.onBookmarkLocation) return false

        return true
    }

    override
    fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (onBookmarkSeries?.hashCode() ?: 0)
        result = 31 * result + (onBookmarkArticle?.hashCode() ?: 0)
        // With both nullable slots null, the result works out to 29791 times the typename hash
        // plus the location hash.
        result = 31 * result + onBookmarkLocation.hashCode()
        return result
    }

    override
    fun toString(): String = buildString {
        append("BookmarkLocationBookmarkFragment(")
        append("__typename=")
        append(typename)
        append(", ")
        append("onBookmarkSeries=")
        append(onBookmarkSeries)
        append(", ")
        append("onBookmarkArticle=")
        append(onBookmarkArticle)
        append(", ")
        append("onBookmarkLocation=")
        append(onBookmarkLocation)
        append(")")
    }
}
