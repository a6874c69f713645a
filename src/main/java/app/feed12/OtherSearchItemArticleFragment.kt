/*
 * Search-result item whose id overrides ArticleSearchItem and whose article part may be null.
 */
package app.feed12

data class OtherSearchItemArticleFragment(
  val __typename: String,
  override val id: String,
  val onSearchItemArticle: ArticleSearchItem.OnSearchItemArticle?
) : ArticleSearchItem
