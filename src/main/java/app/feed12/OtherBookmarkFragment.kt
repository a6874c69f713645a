/*
 * Holds a __typename and three optional BookmarkData cases, with value equality over all four
 * properties.
 */
package app.feed12

class OtherBookmarkFragment(
    val __typename: String,
    val onBookmarkSeries: BookmarkData.OnBookmarkSeries?,
    val onBookmarkArticle: BookmarkData.OnBookmarkArticle?,
    val onBookmarkLocation: BookmarkData.OnBookmarkLocation?
) : BookmarkData {
    /**
     * Only another OtherBookmarkFragment can be equal, and only when __typename and each case are
     * equal (null counts as equal to null); any other BookmarkData type never is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherBookmarkFragment) return false
        if (__typename != other.__typename) return false
        if (onBookmarkSeries != other.onBookmarkSeries) return false
        if (onBookmarkArticle != other.onBookmarkArticle) return false
        if (onBookmarkLocation != other.onBookmarkLocation) return false

        return true
    }

    /**
     * Hash follows equals: start from __typename, then for each case multiply by 31 and add its
     * hash, or 0 when null; with all three cases null the result is __typename.hashCode() * 29791.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (onBookmarkSeries?.hashCode() ?: 0)
        result = 31 * result + (onBookmarkArticle?.hashCode() ?: 0)
        result = 31 * result + (onBookmarkLocation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OtherBookmarkFragment(__typename=$__typename, onBookmarkSeries=$onBookmarkSeries, onBookmarkArticle=$onBookmarkArticle, onBookmarkLocation=$onBookmarkLocation)"
}
