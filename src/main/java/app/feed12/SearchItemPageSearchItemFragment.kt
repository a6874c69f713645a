/*
 * Holds one search result whose page part is always present, because onSearchItemPage is
 * non-nullable while the other seven type-specific parts may be null. It implements SearchItem2 by
 * returning its own properties from the overridden members.
 */
package app.feed12

data class SearchItemPageSearchItemFragment(
  val __typename: String,
  override val id: String,
  val stat_target: String,
  val onSearchItemUser: SearchItem2.OnSearchItemUser?,
  val onSearchItemPage: SearchItem2.OnSearchItemPage,
  val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor?,
  val onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch?,
  val onSearchItemTopic: SearchItem2.OnSearchItemTopic?,
  val onSearchItemArticle: SearchItem2.OnSearchItemArticle?,
  val onSearchItemQuestion: SearchItem2.OnSearchItemQuestion?,
  val onSearchItemVoucher: SearchItem2.OnSearchItemVoucher?
) : SearchItem2 {
  override val typename: String get() = stat_target
  /**
   * Each of these overrides returns the matching constructor property unchanged.
   */
  override val topSearch: SearchItem2.OnSearchItemTopSearch? get() = onSearchItemTopSearch
  override val voucher: SearchItem2.OnSearchItemVoucher? get() = onSearchItemVoucher
  override val question: SearchItem2.OnSearchItemQuestion? get() = onSearchItemQuestion
  override fun asTopic(): SearchItem2.OnSearchItemTopic? = onSearchItemTopic
}
