/*
 * Holds one search item whose question part is always present while each other variant part may be
 * null, and exposes these parts through the SearchItem2 interface.
 */
package app.feed12

/**
 * Data class equality and hashing include the private __typename and stat_target.
 */
data class SearchItemQuestionSearchItemFragment(
  private val __typename: String,
  override val id: String,
  private val stat_target: String,
  val onSearchItemUser: SearchItem2.OnSearchItemUser?,
  val onSearchItemPage: SearchItem2.OnSearchItemPage?,
  val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor?,
  val onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch?,
  val onSearchItemTopic: SearchItem2.OnSearchItemTopic?,
  val onSearchItemArticle: SearchItem2.OnSearchItemArticle?,
  val onSearchItemQuestion: SearchItem2.OnSearchItemQuestion,
  val onSearchItemVoucher: SearchItem2.OnSearchItemVoucher?
) : SearchItem2 {
  /**
   * Returns stat_target, not __typename; the raw __typename is read through objectTypename below.
   */
  override val typename: String
    get() = stat_target

  override val topSearch: SearchItem2.OnSearchItemTopSearch?
    get() = onSearchItemTopSearch

  override val voucher: SearchItem2.OnSearchItemVoucher?
    get() = onSearchItemVoucher

  /**
   * This is the only non-null variant part, so question never yields null.
   */
  override val question: SearchItem2.OnSearchItemQuestion
    get() = onSearchItemQuestion

  override fun asTopic(): SearchItem2.OnSearchItemTopic? = onSearchItemTopic

  val objectTypename: String
    get() = __typename
}
