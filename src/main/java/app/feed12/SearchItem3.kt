/*
 * Describes a search item with an id and two optional views. Each view pairs stat_target with a
 * page that carries its __typename and a PageAccountWithCoverFragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus

interface SearchItem3 : ContextStatus.ContextStatusKey {
    val id: String

    fun asOnSearchItemPage(): OnSearchItemPage?

    fun asOnSearchItemPageSponsor(): OnSearchItemPageSponsor?

    data class OnSearchItemPage(
            val stat_target: String,
            val page: Page
    )

    data class OnSearchItemPageSponsor(
            val stat_target: String,
            val page: Page1
    )

    /**
     * Page and Page1 share one shape but are separate types, one for each view.
     */
    data class Page(
            val __typename: String,
            val pageAccountWithCoverFragment: PageAccountWithCoverFragment
    )

    data class Page1(
            val __typename: String,
            val pageAccountWithCoverFragment: PageAccountWithCoverFragment
    )
}
