package app.feed12

/**
 * The page variant: onSearchItemPage is non-null here, while every other variant field may be
 * null.
 */
data class SearchItemPageSearchItemFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onSearchItemUser: SearchItem2.OnSearchItemUser?,
  val onSearchItemPage: SearchItem2.OnSearchItemPage,
  val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor?,
  override val onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch?,
  override val onSearchItemTopic: SearchItem2.OnSearchItemTopic?,
  val onSearchItemArticle: SearchItem2.OnSearchItemArticle?,
  override val onSearchItemQuestion: SearchItem2.OnSearchItemQuestion?,
  override val onSearchItemVoucher: SearchItem2.OnSearchItemVoucher?
) : SearchItem2
