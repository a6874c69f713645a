/*
 * Immutable SearchItem2 implementation that keeps a __typename, an id, a stat_target and eight
 * nullable OnSearchItem values, and exposes them through overrides and plain getters. Every
 * constructor field except id is private, yet the data class's equals, hashCode and copy still
 * cover all of them.
 */
package app.feed12

import app.feed12.SearchItem2.OnSearchItemArticle
import app.feed12.SearchItem2.OnSearchItemPage
import app.feed12.SearchItem2.OnSearchItemPageSponsor
import app.feed12.SearchItem2.OnSearchItemQuestion
import app.feed12.SearchItem2.OnSearchItemTopic
import app.feed12.SearchItem2.OnSearchItemUser


import app.feed12.SearchItem2.OnSearchItemTopSearch
import app.feed12.SearchItem2.OnSearchItemVoucher
data class OtherSearchItemFragment(
  private val __typename: String,
  override val id: String,
private val stat_target: String,
private val onSearchItemUser: OnSearchItemUser?,
private val onSearchItemPage: OnSearchItemPage?,
private val onSearchItemPageSponsor: OnSearchItemPageSponsor?,
private val onSearchItemTopSearch: OnSearchItemTopSearch?,
private val onSearchItemTopic: OnSearchItemTopic?,
private val onSearchItemArticle: OnSearchItemArticle?,
private val onSearchItemQuestion: OnSearchItemQuestion?,
private val onSearchItemVoucher: OnSearchItemVoucher?,
) : SearchItem2 {
  /**
   * Returns null when no topic value was supplied; the other variant accessors behave the same
   * way.
   */
  override fun asTopic(): OnSearchItemTopic? = onSearchItemTopic

  fun getOnSearchItemArticle(): OnSearchItemArticle? = onSearchItemArticle

  fun getOnSearchItemPage(): OnSearchItemPage? = onSearchItemPage

  fun getOnSearchItemPageSponsor(): OnSearchItemPageSponsor? = onSearchItemPageSponsor

  fun getOnSearchItemUser(): OnSearchItemUser? = onSearchItemUser

  fun getItemTypename(): String = __typename

  /**
   * The interface's typename comes from stat_target; the __typename value can be read only through
   * getItemTypename.
   */
  override val typename: String get() = stat_target

  override val topSearch: OnSearchItemTopSearch? get() = onSearchItemTopSearch

  override val voucher: OnSearchItemVoucher? get() = onSearchItemVoucher

  override val question: OnSearchItemQuestion? get() = onSearchItemQuestion
}
