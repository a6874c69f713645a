/*
 * Holds one search result with its __typename and id, plus an optional page variant and an
 * optional sponsored page variant; each accessor returns its stored variant, or null when that
 * variant is absent.
 */
package app.feed12

data class AccountSuggestItem(
    val __typename: String, 
    override val id: String, 
    val onSearchItemPage: SearchItem3.OnSearchItemPage?, 
    val onSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor?
  ) : SearchItem3 {

  override fun asOnSearchItemPage(): SearchItem3.OnSearchItemPage? {
    return onSearchItemPage
  }

  override fun asOnSearchItemPageSponsor(): SearchItem3.OnSearchItemPageSponsor? {
    return onSearchItemPageSponsor
  }

  /**
   * The printed name is OtherSearchItemAccountSuggestFragment, not the class name, so logs show
   * that label.
   */
  override fun toString(): String {
    return "OtherSearchItemAccountSuggestFragment(__typename=$__typename, id=$id, onSearchItemPage=$onSearchItemPage, onSearchItemPageSponsor=$onSearchItemPageSponsor)"
  }

}
