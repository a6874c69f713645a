/*
 * Describes an article search result: an id, plus nested data holding stat_target, an optional
 * teaser and the article's post view fragment.
 */
package app.feed12

public interface ArticleSearchItem : n4.n0_2.a_2 {
  public val id: String

  public data class Article(
    public val __typename: String,
    public val articleSearchPostViewFragment: ArticleSearchPostViewFragment,
  )

  public data class OnSearchItemArticle(
    public val stat_target: String,
    public val teaser: String?,
    public val article: Article,
  )
}
