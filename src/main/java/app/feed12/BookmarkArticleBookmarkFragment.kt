/*
 * Bookmark shape whose article part is always present, while the series and location parts may be
 * null.
 */
package app.feed12

data class BookmarkArticleBookmarkFragment(
  val __typename: String,
  val onBookmarkSeries: BookmarkData.OnBookmarkSeries?,
  val onBookmarkArticle: BookmarkData.OnBookmarkArticle,
  val onBookmarkLocation: BookmarkData.OnBookmarkLocation?
) : BookmarkData
