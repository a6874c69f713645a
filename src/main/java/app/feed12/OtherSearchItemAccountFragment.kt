/*
 * Holds one search result that implements SearchItem, exposing stat_target as the typename and
 * returning the page and page-sponsor branches through as-accessors.
 */
package app.feed12

import app.feed12.SearchItem.OnSearchItemPage
import app.feed12.SearchItem.OnSearchItemPageSponsor
import app.feed12.SearchItem.OnSearchItemUser

data class OtherSearchItemAccountFragment(
  val __typename: String,
  override val id: String,
  val stat_target: String,
  val onSearchItemUser: OnSearchItemUser?,
  val onSearchItemPage: OnSearchItemPage?,
  val onSearchItemPageSponsor: OnSearchItemPageSponsor?,
) : SearchItem {
  /**
   * Returns stat_target, not the __typename field.
   */
  override val typename: String
    get() = stat_target

  override fun asOnSearchItemPage(): OnSearchItemPage? = onSearchItemPage

  override fun asOnSearchItemPageSponsor(): OnSearchItemPageSponsor? = onSearchItemPageSponsor
}
