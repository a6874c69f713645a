/*
 * Holds one search result as a SearchItem2: a type name, an id, a stat_target and eight per-type
 * fragments, of which only onSearchItemVoucher is required. Some fragments are exposed through
 * SearchItem2 overrides (topSearch, asTopic, voucher, question) and others through plain getters.
 * Equality and hashing cover all eleven fields.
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
/**
 * Every constructor field is private except id, which overrides the SearchItem2 property, so
 * callers reach the rest only through the accessors below.
 */
class SearchItemVoucherSearchItemFragment(
  private val __typename: String,
  override val id: String,
  private val stat_target: String,
  private val onSearchItemUser: SearchItem2.OnSearchItemUser?,
  private val onSearchItemPage: SearchItem2.OnSearchItemPage?,
  private val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor?,
  private val onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch?,
  private val onSearchItemTopic: SearchItem2.OnSearchItemTopic?,
  private val onSearchItemArticle: SearchItem2.OnSearchItemArticle?,
  private val onSearchItemQuestion: SearchItem2.OnSearchItemQuestion?,
  private val onSearchItemVoucher: SearchItem2.OnSearchItemVoucher,
) : SearchItem2 {
  public fun getOnSearchItemUser(): OnSearchItemUser? = onSearchItemUser

  public fun getOnSearchItemPage(): OnSearchItemPage? = onSearchItemPage

  public fun getOnSearchItemPageSponsor(): OnSearchItemPageSponsor? = onSearchItemPageSponsor

  public fun get__typename(): String = __typename

  override val typename: String get() = stat_target

  /**
   * Fields are compared one by one in declaration order, and the first mismatch returns false.
   * Nullable fragments match when both are null or both are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchItemVoucherSearchItemFragment) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (stat_target != other.stat_target) return false
    if (onSearchItemUser != other.onSearchItemUser) return false
    if (onSearchItemPage != other.onSearchItemPage) return false
    if (onSearchItemPageSponsor != other.onSearchItemPageSponsor) return false
    if (onSearchItemTopSearch != other.onSearchItemTopSearch) return false
    if (onSearchItemTopic != other.onSearchItemTopic) return false
    if (onSearchItemArticle != other.onSearchItemArticle) return false
    if (onSearchItemQuestion != other.onSearchItemQuestion) return false
    if (onSearchItemVoucher != other.onSearchItemVoucher) return false
    return true
  }

  /**
   * Folds the eleven field hashes with the 31 multiplier, using 0 for each null fragment, so items
   * equal under equals get the same hash. Example: a __typename hash of 1 and an id hash of 2 give
   * 1*31+2 = 33 before stat_target is folded in.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + stat_target.hashCode()
    result = 31 * result + (onSearchItemUser?.hashCode() ?: 0)
    result = 31 * result + (onSearchItemPage?.hashCode() ?: 0)
    result = 31 * result + (onSearchItemPageSponsor?.hashCode() ?: 0)
    result = 31 * result + (onSearchItemTopSearch?.hashCode() ?: 0)
    result = 31 * result + (onSearchItemTopic?.hashCode() ?: 0)
    result = 31 * result + (onSearchItemArticle?.hashCode() ?: 0)
    result = 31 * result + (onSearchItemQuestion?.hashCode() ?: 0)
    result = 31 * result + onSearchItemVoucher.hashCode()
    return result
  }

  override val topSearch: OnSearchItemTopSearch? get() = onSearchItemTopSearch

  override fun asTopic(): OnSearchItemTopic? = onSearchItemTopic

  /**
   * voucher is the one non-null fragment accessor, backed by the required constructor parameter.
   */
  override val voucher: OnSearchItemVoucher get() = onSearchItemVoucher

  override fun toString(): String =
      "SearchItemVoucherSearchItemFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onSearchItemUser=$onSearchItemUser, onSearchItemPage=$onSearchItemPage, onSearchItemPageSponsor=$onSearchItemPageSponsor, onSearchItemTopSearch=$onSearchItemTopSearch, onSearchItemTopic=$onSearchItemTopic, onSearchItemArticle=$onSearchItemArticle, onSearchItemQuestion=$onSearchItemQuestion, onSearchItemVoucher=$onSearchItemVoucher)"

  /**
   * The article fragment has only this plain getter, with no SearchItem2 override in this class.
   */
  public fun getArticle(): OnSearchItemArticle? = onSearchItemArticle

  override val question: OnSearchItemQuestion? get() = onSearchItemQuestion
}
