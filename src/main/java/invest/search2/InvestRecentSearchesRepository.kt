/*
 * Pages the user's recent security searches through the shared paged-source base. The base class's
 * flow calls buildRequest, parseItems and parseText for each page. Each request asks for at most
 * pageSize entries, and parseText always returns null.
 */
package invest.search2

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.coroutine.context.ApolloResponse
import n4.a1_2
import app.feed12.InvestSecuritySearchFragment
import app.graphql3.InvestRecentSearchesQuery
import app.graphql4.GraphqlClient

class InvestRecentSearchesRepository(
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : AbstractApolloPagedSource<InvestSecuritySearchFragment>(apolloClient, externalAnalyticsUtil) {

    override val pageSize: Int = 10

    /**
     * Items are matched by id only, so an entry whose other fields changed still counts as the
     * same item.
     */
    fun areItemsTheSame(newItem: InvestSecuritySearchFragment, oldItem: InvestSecuritySearchFragment): Boolean {
        return newItem.id == oldItem.id
    }

    override fun isSameItem(newItem: InvestSecuritySearchFragment, oldItem: InvestSecuritySearchFragment): Boolean {
        return areItemsTheSame(newItem as InvestSecuritySearchFragment, oldItem as InvestSecuritySearchFragment)
    }

    /**
     * The cursor is never sent, so with pageSize 10 every call asks for the same first 10 recent
     * searches.
     */
    override fun buildRequest(cursor: String?, pageSize: Int): a1_2<*> = InvestRecentSearchesQuery(limit = pageSize)

    override fun parseText(response: ApolloResponse<*>): String? = null

    override fun parseItems(response: ApolloResponse<*>): List<InvestSecuritySearchFragment> {
        // A null at any step of data, invest_recent_searches, range or data gives an empty list
        // rather than an error.
        return (response.data as InvestRecentSearchesQuery.Data?)?.invest_recent_searches?.range?.data?.map { it.investSecuritySearchFragment } ?: emptyList()
    }
}
