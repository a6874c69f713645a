/*
 * Holds a search item whose user fragment is always present while the other fragments are
 * nullable, and exposes several of them through SearchItem2's members as plain getters.
 */
package app.feed12

import app.feed12.SearchItem2.OnSearchItemArticle
import app.feed12.SearchItem2.OnSearchItemPage
import app.feed12.SearchItem2.OnSearchItemPageSponsor
import app.feed12.SearchItem2.OnSearchItemUser
import app.feed12.SearchItem2.OnSearchItemQuestion
import app.feed12.SearchItem2.OnSearchItemTopic


import app.feed12.SearchItem2.OnSearchItemTopSearch
import app.feed12.SearchItem2.OnSearchItemVoucher
data class SearchItemUserSearchItemFragment(
  val __typename: String,
  override val id: String,
  val stat_target: String,
  val onSearchItemUser: OnSearchItemUser,
  val onSearchItemPage: OnSearchItemPage?,
  val onSearchItemPageSponsor: OnSearchItemPageSponsor?,
  val onSearchItemTopSearch: OnSearchItemTopSearch?,
  val onSearchItemTopic: OnSearchItemTopic?,
  val onSearchItemArticle: OnSearchItemArticle?,
  val onSearchItemQuestion: OnSearchItemQuestion?,
  val onSearchItemVoucher: OnSearchItemVoucher?,
) : SearchItem2 {
  /**
   * Callers reading typename through SearchItem2 get the stat_target value, while __typename is
   * reachable only through its own property.
   */
  override val typename: String
    get() = this.stat_target

  /**
   * asTopic, topSearch, voucher and question return the stored fragments as they are, so each is
   * null exactly when that fragment is null here.
   */
  override fun asTopic(): OnSearchItemTopic? = this.onSearchItemTopic

  override val topSearch: OnSearchItemTopSearch?
    get() = this.onSearchItemTopSearch

  override val voucher: OnSearchItemVoucher?
    get() = this.onSearchItemVoucher

  override val question: OnSearchItemQuestion?
    get() = this.onSearchItemQuestion
}
