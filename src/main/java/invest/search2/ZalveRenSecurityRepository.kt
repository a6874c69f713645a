package invest.search2

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.coroutine.context.TerminalOutcome
import app.feed12.SearchItemInvestSecurity
import app.graphql3.ZalveRenSecurityQuery
import app.graphql4.GraphqlClient
import app.schema.ZalveRenSecurityModeEnum

class ZalveRenSecurityRepository(
    apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil
) : AbstractApolloPagedSource(apolloClient, externalAnalyticsUtil) {
    /**
     * Read each time a request is built, so a change applies from the next load.
     */
    var mode = ZalveRenSecurityModeEnum.search

    override fun getPageSize(): Int = 10

    fun setKeyword(keyword: String) {
        // Blank or whitespace-only input is stored as null, which also skips the search log.
        this.keyword = keyword.takeIf { it.isNotBlank() }
    }
    private var keyword: String? = null

    fun areItemsTheSame(newItem: SearchItemInvestSecurity, oldItem: SearchItemInvestSecurity): Boolean {
        return newItem.id == oldItem.id
    }

    override fun isSameItem(newItem: Any?, oldItem: Any?): Boolean {
        // Both items must be SearchItemInvestSecurity; any other type throws ClassCastException.
        return areItemsTheSame(newItem as SearchItemInvestSecurity, oldItem as SearchItemInvestSecurity)
    }

    override fun buildRequest(cursor: String?, pageSize: Int): TerminalOutcome {
        // Runs for every request built, so each further page of the same keyword logs the search
        // again.
        keyword?.let { externalAnalyticsUtil.logSearch(it) }
        return ZalveRenSecurityQuery(
            first = pageSize,
            after = Optional2.optional(cursor),
            mode = mode,
            keyword = Optional2.optional(keyword)
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        // The range's before value is used as this source's text.
        return (response.data as ZalveRenSecurityQuery.Data?)?.zalveRenSecurity?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<SearchItemInvestSecurity> =
        (response.data as ZalveRenSecurityQuery.Data?)?.zalveRenSecurity?.range?.data?.map { it.searchItemInvestSecurityFragment } ?: emptyList()
}
