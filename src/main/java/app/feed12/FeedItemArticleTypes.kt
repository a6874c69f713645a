/*
 * Holds the data classes for OnFeedItemArticle and OnFeedItemArticleSponsor. Their Article and
 * Article1 types have identical fields: a __typename string and an ArticlePreviewFragment.
 */
package app.feed12

public interface FeedItemArticleTypes : n4.n0_2.a_2 {
  public data class OnFeedItemArticle(
    public val article: Article,
  )

  public data class OnFeedItemArticleSponsor(
    public val article: Article1,
  )

  public data class Article(
    public val __typename: String,
    public val articlePreviewFragment: ArticlePreviewFragment,
  )

  public data class Article1(
    public val __typename: String,
    public val articlePreviewFragment: ArticlePreviewFragment,
  )
}
