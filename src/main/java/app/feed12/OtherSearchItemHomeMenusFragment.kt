/*
 * Holds a search result's typename and id, plus one optional part for a user result and one for a
 * page result. It implements SearchStatItem, which is where the overridden id comes from.
 */
package app.feed12

public data class OtherSearchItemHomeMenusFragment(
  public val __typename: String,
  public override val id: String,
  public val onSearchItemUser: SearchStatItem.OnSearchItemUser?,
  public val onSearchItemPage: SearchStatItem.OnSearchItemPage?,
) : SearchStatItem
