package app.feed12

/**
 * ArticleSearchItem variant of a "SearchItemArticle" item, whose onSearchItemArticle is always
 * present.
 */
data class SearchItemArticleFragmentData(
  val __typename: String,
  override val id: String,
  val onSearchItemArticle: ArticleSearchItem.OnSearchItemArticle
) : ArticleSearchItem
