/*
 * Holds one bookmark whose series part is always present while its article and location parts may
 * be null, as a BookmarkData.
 */
package app.feed12


import app.feed12.BookmarkData.OnBookmarkArticle
import app.feed12.BookmarkData.OnBookmarkLocation
import app.feed12.BookmarkData.OnBookmarkSeries
data class BookmarkSeriesBookmarkFragment(
  val __typename: String,
  val onBookmarkSeries: OnBookmarkSeries,
  val onBookmarkArticle: OnBookmarkArticle?,
  val onBookmarkLocation: OnBookmarkLocation?,
) : BookmarkData
