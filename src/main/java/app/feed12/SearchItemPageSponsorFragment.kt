/*
 * Holds a search item that carries an id plus two variant payloads, exposed through the
 * SearchItem3 accessors. The page payload may be null, while the sponsor payload is always
 * present.
 */
package app.feed12

public data class SearchItemPageSponsorFragment(
  public val typename: String,
  override val id: String,
  public val onSearchItemPage: SearchItem3.OnSearchItemPage?,
  public val onSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor,
) : SearchItem3 {
  /**
   * Both accessors return the stored properties directly, with no check on typename.
   */
  override fun asOnSearchItemPage(): SearchItem3.OnSearchItemPage? = onSearchItemPage

  override fun asOnSearchItemPageSponsor(): SearchItem3.OnSearchItemPageSponsor = onSearchItemPageSponsor

  /**
   * Labels use response field names, e.g. "__typename=X, id=1", not property names like typename
   * or onSearchItemPage.
   */
  override fun toString(): String =
      "SearchItemPageSponsorSearchItemAccountSuggestFragment(__typename=" + typename + ", id=" + id +
      ", onSearchItemPage=" + onSearchItemPage + ", onSearchItemPageSponsor=" +
      onSearchItemPageSponsor + ")"
}
