/*
 * Holds a search item with its type name, id, statTarget and location part, all non-null. toString
 * labels them with response names such as stat_target.
 */
package app.feed12

public data class SearchItemLocationPOIFragment(
  public val typename: String,
  public override val id: String,
  public val statTarget: String,
  public override val onSearchItemLocationPOI: SearchLocationItem.OnSearchItemLocationPOI,
) : SearchLocationItem {
  override fun toString(): String =
      "SearchItemLocationPOISearchItemLocationFragment(__typename=" + typename + ", id=" + id +
      ", stat_target=" + statTarget + ", onSearchItemLocationPOI=" + onSearchItemLocationPOI + ")"
}
