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
 * Value holder for one search item. The voucher fragment is the only one that can never be null;
 * the other seven may each be absent.
 */
class SearchItemVoucherSearchItemFragment(
  private val __typename: String,
  private val id: String,
  private val stat_target: String,
  private val onSearchItemUser: SearchItem.OnSearchItemUser?,
  private val onSearchItemPage: SearchItem.OnSearchItemPage?,
  private val onSearchItemPageSponsor: SearchItem.OnSearchItemPageSponsor?,
  private val onSearchItemTopSearch: SearchItem.OnSearchItemTopSearch?,
  private val onSearchItemTopic: SearchItem.OnSearchItemTopic?,
  private val onSearchItemArticle: SearchItem.OnSearchItemArticle?,
  private val onSearchItemQuestion: SearchItem.OnSearchItemQuestion?,
  private val onSearchItemVoucher: SearchItem.OnSearchItemVoucher,
) : SearchItem {
  public fun getOnSearchItemUser(): OnSearchItemUser? = onSearchItemUser

  public fun getOnSearchItemPage(): OnSearchItemPage? = onSearchItemPage

  public fun getOnSearchItemPageSponsor(): OnSearchItemPageSponsor? = onSearchItemPageSponsor

  public fun get__typename(): String = __typename

  override fun getTypename(): String = stat_target

  /**
   * Compares all eleven fields. hashCode below reads the same fields, so a field added here must
   * be added there too, or equal items could hash differently.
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

  override fun getId(): String = id

  /**
   * This folds the fields with a multiplier of 31, in declaration order. A null fragment adds 0 at
   * its step, so the position of each field still matters.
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
    // There is no null fallback here because the voucher fragment's type is non-null.
    result = 31 * result + onSearchItemVoucher.hashCode()
    return result
  }

  override fun getTopSearch(): OnSearchItemTopSearch? = onSearchItemTopSearch

  override fun asTopic(): OnSearchItemTopic? = onSearchItemTopic

  override fun getVoucher(): OnSearchItemVoucher = onSearchItemVoucher

  override fun toString(): String =
      "SearchItemVoucherSearchItemFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onSearchItemUser=$onSearchItemUser, onSearchItemPage=$onSearchItemPage, onSearchItemPageSponsor=$onSearchItemPageSponsor, onSearchItemTopSearch=$onSearchItemTopSearch, onSearchItemTopic=$onSearchItemTopic, onSearchItemArticle=$onSearchItemArticle, onSearchItemQuestion=$onSearchItemQuestion, onSearchItemVoucher=$onSearchItemVoucher)"

  public fun getArticle(): OnSearchItemArticle? = onSearchItemArticle

  override fun getQuestion(): OnSearchItemQuestion? = onSearchItemQuestion
}
