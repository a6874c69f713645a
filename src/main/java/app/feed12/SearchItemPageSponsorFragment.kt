package app.feed12

public data class SearchItemPageSponsorFragment(
  public val typename: String,
  override val id: String,
  override val asOnSearchItemPage: SearchItem3.OnSearchItemPage?,
  override val asOnSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor,
) : SearchItem3 {
  /**
   * Labels use response field names, e.g. "__typename=X, id=1", not property names like typename
   * or asOnSearchItemPage.
   */
  override fun toString(): String =
      "SearchItemPageSponsorSearchItemAccountSuggestFragment(__typename=" + typename + ", id=" + id +
      ", onSearchItemPage=" + asOnSearchItemPage + ", onSearchItemPageSponsor=" +
      asOnSearchItemPageSponsor + ")"
}
