/*
 * Holds the data of a SearchItem whose onSearchItemPage part is always present, alongside optional
 * user and sponsor parts.
 */
package app.feed12

public data class SearchItemPageSearchItemAccountFragment(
  public val __typename: String,
  public override val id: String,
  public val stat_target: String,
  public val onSearchItemUser: SearchItem.OnSearchItemUser?,
  public val onSearchItemPage: SearchItem.OnSearchItemPage,
  public val onSearchItemPageSponsor:
      SearchItem.OnSearchItemPageSponsor?,
) : SearchItem {
  /**
   * typename is answered from stat_target, not from __typename, so the two values can differ.
   */
  override val typename: String
    get() = stat_target

  override fun asOnSearchItemPage(): SearchItem.OnSearchItemPage? = onSearchItemPage

  override fun asOnSearchItemPageSponsor(): SearchItem.OnSearchItemPageSponsor? = onSearchItemPageSponsor
}
