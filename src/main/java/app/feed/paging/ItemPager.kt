/*
 * Supplies location categories to a paged Apollo source in pages of 200. It reads the items and a
 * text value out of each LocationCategoriesQuery response, and it matches items across loads by
 * fragment id.
 */
package app.feed.paging

import app.analytics.AnalyticsLogger
import app.apollo.AbstractApolloPagedSource
import app.coroutine.context.ApolloResponse
import app.graphql3.LocationCategoriesQuery
import app.graphql4.GraphqlClient

class ItemPager(
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger
) : AbstractApolloPagedSource<LocationCategoriesQuery.Data1>(apolloClient, externalAnalyticsUtil) {

    override val pageSize: Int = 200

    override fun buildRequest(cursor: String?, limit: Int): n4.a1_2<*> {
        return LocationCategoriesQuery()
    }

    override fun isSameItem(newItem: LocationCategoriesQuery.Data1, oldItem: LocationCategoriesQuery.Data1): Boolean {
        // Two items count as the same when their fragment ids are equal, whatever their other
        // fields hold.
        return newItem.locationCategoryFragment.id == oldItem.locationCategoryFragment.id
    }


    override fun parseItems(response: ApolloResponse<*>): List<LocationCategoriesQuery.Data1> {
        // Drops null entries, and gives an empty list instead of null when any step of the chain
        // is missing.
        return (response.data as LocationCategoriesQuery.Data?)?.location_categories?.range?.data?.filterNotNull() ?: emptyList()
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        // Gives the range's before value, or null when any step is absent.
        return (response.data as LocationCategoriesQuery.Data?)?.location_categories?.range?.before
    }
}
