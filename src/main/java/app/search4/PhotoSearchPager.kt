/*
 * Builds paged GraphQL keyword searches for locations, and reads each response's cursor text and
 * filtered item list for the inherited paging source. The query must be set before any page is
 * requested. The scope defaults to local, and setScope changes it for later requests. Unlike the
 * nearby pager, it sends no coordinates or radius, asks for 40 items per page, and drops null list
 * entries.
 */
package app.search4

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.feed12.SearchLocationItem
import app.graphql3.SearchLocationByKeywordQuery
import app.graphql4.GraphqlClient
import app.schema.SearchLocationScope as ArticleSeries
import app.schema.LocationStatusEnum

/**
 * Pages the locations matching [query].
 */
class PhotoSearchPager(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : AbstractApolloPagedSource<SearchLocationItem>(apolloClient, externalAnalyticsUtil) {

    override val pageSize: Int = PAGE_SIZE
    /**
     * Must be non-null when buildRequest runs, or the !! throws a NullPointerException.
     */
    var query: String? = null
    private var scope3 = ArticleSeries.local

    fun setScope(scope: ArticleSeries) {
        scope3 = scope
    }

    /**
     * The query text and scope are read on each call, so edits affect only pages requested
     * afterwards.
     */
    override fun buildRequest(cursor: String?, size: Int): n4.a1_2<*> {
        return SearchLocationByKeywordQuery(
            query!!,
            scope3,
            Optional2.encodeNullable(cursor),
            size,
            photoSizeUtil.badgeSize
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        // Yields the range's before value, or null when the data is null.
        return (response.data as SearchLocationByKeywordQuery.SearchLocationData?)?.search_location?.range?.before
    }

    /**
     * mapNotNull drops null list entries and entries whose fragment is null, as well as removed
     * points of interest.
     */
    override fun parseItems(response: ApolloResponse<*>): List<SearchLocationItem> {
        // Null data gives an empty page.
        return (response.data as SearchLocationByKeywordQuery.SearchLocationData?)?.let { data ->
            data.search_location.range.data.mapNotNull {
                // Points of interest marked as removed are left out; an item with no status
                // anywhere in the chain compares unequal to removed and is kept.
                it?.searchItemLocationFragment?.takeIf { item ->
                    item.onSearchItemLocationPOI?.location?.locationFragment?.locationShortFragment?.status != LocationStatusEnum.removed
                }
            }
        } ?: emptyList()
    }

    override fun isSameItem(newItem: SearchLocationItem, oldItem: SearchLocationItem): Boolean {
        // Identity rests on id only.
        return oldItem.id == newItem.id
    }

    companion object {
        /**
         * Twice the page size of the nearby pager.
         */
        private const val PAGE_SIZE = 40
    }
}
