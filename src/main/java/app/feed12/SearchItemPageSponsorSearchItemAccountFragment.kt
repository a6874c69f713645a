/*
 * Search item variant in which the page-sponsor part is always present and the user and page parts
 * are optional.
 */
package app.feed12

data class SearchItemPageSponsorSearchItemAccountFragment(
  val __typename: String,
  override val id: String,
  val stat_target: String,
  val onSearchItemUser: SearchItem.OnSearchItemUser?,
  val onSearchItemPage: SearchItem.OnSearchItemPage?,
  val onSearchItemPageSponsor: SearchItem.OnSearchItemPageSponsor
) : SearchItem {
  /**
   * Reports stat_target rather than __typename as the type name.
   */
  override val typename: String
    get() = stat_target

  override fun asOnSearchItemPage(): SearchItem.OnSearchItemPage? = onSearchItemPage

  override fun asOnSearchItemPageSponsor(): SearchItem.OnSearchItemPageSponsor? = onSearchItemPageSponsor
}
