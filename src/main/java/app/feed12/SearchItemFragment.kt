/*
 * Holds one search item with its required page part and an optional sponsor part, and serves both
 * through the SearchItem3 accessors.
 */
package app.feed12

data class SearchItemFragment(
        val __typename: String,
        override val id: String,
        val onSearchItemPage: SearchItem3.OnSearchItemPage,
        val onSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor?
) : SearchItem3 {
    /**
     * This accessor never returns null, since onSearchItemPage is a required property.
     */
    override fun asOnSearchItemPage(): SearchItem3.OnSearchItemPage = onSearchItemPage

    override fun asOnSearchItemPageSponsor(): SearchItem3.OnSearchItemPageSponsor? = onSearchItemPageSponsor

    override fun toString(): String =
            "SearchItemPageSearchItemAccountSuggestFragment(__typename=${__typename}, id=$id, onSearchItemPage=$onSearchItemPage, onSearchItemPageSponsor=$onSearchItemPageSponsor)"
}
