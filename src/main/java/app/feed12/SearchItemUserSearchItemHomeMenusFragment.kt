/*
 * A search item implementing SearchStatItem, with a required user branch and an optional page
 * branch.
 */
package app.feed12

data class SearchItemUserSearchItemHomeMenusFragment(
    val `__typename`: String,
    override val id: String,
    val onSearchItemUser: SearchStatItem.OnSearchItemUser,
    val onSearchItemPage: SearchStatItem.OnSearchItemPage?
) : SearchStatItem
