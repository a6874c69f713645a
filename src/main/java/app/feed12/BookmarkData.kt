/*
 * Holds a bookmark result as one of three wrappers, for a series, an article or a location. Each
 * wraps a node that keeps its __typename next to the fragment parsed for it.
 */
package app.feed12

public interface BookmarkData : n4.n0_2.a_2 {
  public data class OnBookmarkSeries(
    public val series: Series,
  )

  public data class Series(
    public val __typename: String,
    public val seriesTeaserFragment: app.feed12.SeriesTeaserFragment,
  )

  public data class OnBookmarkArticle(
    public val article: Article,
  )

  public data class Article(
    public val __typename: String,
    public val articlePreviewFragment: app.feed12.ArticlePreviewFragment,
  )

  public data class OnBookmarkLocation(
    public val location: Location,
  )

  public data class Location(
    public val __typename: String,
    public val locationShortFragment: app.feed12.LocationShortFragment,
  )
}
