package app.feed.paging

import app.analytics.AnalyticsLogger
import app.apollo.AbstractApolloPagedSource
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Operation
import app.graphql3.LocationCategoriesQuery
import app.graphql4.GraphqlClient

class ItemPager(
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger
) : AbstractApolloPagedSource<LocationCategoriesQuery.Item>(apolloClient, externalAnalyticsUtil) {

    /**
     * Page size requested per load; pages of up to 200 location categories.
     */
    override val pageSize: Int = 200

    override fun buildRequest(cursor: String?, limit: Int): Operation<LocationCategoriesQuery.Data> {
        return LocationCategoriesQuery()
    }

    override fun areItemsTheSame(newItem: LocationCategoriesQuery.Item, oldItem: LocationCategoriesQuery.Item): Boolean {
        // Rows count as the same item when their location category ids match, even if other fields
        // differ.
        return newItem.locationCategoryFragment.id == oldItem.locationCategoryFragment.id
    }


    override fun parseItems(response: ApolloResponse<LocationCategoriesQuery.Data>): List<LocationCategoriesQuery.Item> {
        // Any missing link in the chain yields an empty page rather than null.
        return response.data?.locationCategories?.range?.data ?: emptyList()
    }

    override fun parseText(response: ApolloResponse<LocationCategoriesQuery.Data>): String? {
        // Null when data, locationCategories or range is absent.
        return response.data?.locationCategories?.range?.before
    }
}
