/*
 * Pages security search results through the shared paged-source base, building each query from the
 * current mode, keyword and cursor. Both mode and keyword are read when a request is built, so a
 * change affects the next request only. parseText reads the same before field that buildRequest
 * fills from the cursor.
 */
package invest.search2

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import n4.a1_2
import app.feed12.SearchItemInvestSecurity
import app.graphql3.ZalveRenSecurityQuery
import app.graphql4.GraphqlClient
import app.schema.ZalveRenSecurityModeEnum

class ZalveRenSecurityRepository(
    apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil
) : AbstractApolloPagedSource<SearchItemInvestSecurity>(apolloClient, externalAnalyticsUtil) {
    /**
     * Defaults to search, and QuareLinCombiner sets it to top when it is constructed.
     */
    var mode = ZalveRenSecurityModeEnum.search

    override val pageSize: Int = 10

    fun setKeyword(keyword: String) {
        // Blank input clears the keyword to null so that the query goes out without one; "  "
        // becomes null, while " aapl" is kept untrimmed.
        this.keyword = keyword.takeIf { it.isNotBlank() }
    }
    private var keyword: String? = null

    fun areItemsTheSame(newItem: SearchItemInvestSecurity, oldItem: SearchItemInvestSecurity): Boolean {
        return newItem.id == oldItem.id
    }

    override fun isSameItem(newItem: SearchItemInvestSecurity, oldItem: SearchItemInvestSecurity): Boolean {
        return areItemsTheSame(newItem as SearchItemInvestSecurity, oldItem as SearchItemInvestSecurity)
    }

    override fun buildRequest(cursor: String?, pageSize: Int): a1_2<*> {
        // A search is logged each time a request is built with a keyword, later pages included.
        keyword?.let { externalAnalyticsUtil.logSearch(it) }
        return ZalveRenSecurityQuery(
            limit = pageSize,
            before = Optional2.presentIfNotNull(cursor),
            mode = mode,
            keyword = Optional2.presentIfNotNull(keyword)
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        return (response.data as ZalveRenSecurityQuery.Data?)?.search_invest_security?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<SearchItemInvestSecurity> =
        (response.data as ZalveRenSecurityQuery.Data?)?.search_invest_security?.range?.data?.mapNotNull { it?.searchItemInvestSecurityFragment } ?: emptyList()
}
