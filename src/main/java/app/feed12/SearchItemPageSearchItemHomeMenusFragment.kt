/*
 * A SearchStatItem whose page variant is required while its user variant may be null.
 */
package app.feed12

data class SearchItemPageSearchItemHomeMenusFragment(
    val __typename: String,
    override val id: String,
    val onSearchItemUser: SearchStatItem.OnSearchItemUser?,
    val onSearchItemPage: SearchStatItem.OnSearchItemPage
) : SearchStatItem
