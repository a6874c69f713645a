/*
 * Builds paged GraphQL requests for locations within a fixed radius of a device location, and
 * reads each response's cursor text and filtered item list for the inherited paging source. The
 * caller must set location, and may call setScope, before pages are requested. buildRequest reads
 * both fields on every call, so a change applies to the next page requested. Items are matched
 * across pages by id alone.
 */
package app.search4

import android.location.Location
import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.feed12.SearchLocationItem
import app.graphql3.SearchLocationNearByQuery
import app.graphql4.GraphqlClient
import app.schema.SearchLocationScope as ArticleSeries
import app.schema.LocationInput2
import app.schema.LocationStatusEnum

/**
 * Pages the locations found near [location].
 */
class NearbyPhotoPager(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : AbstractApolloPagedSource<SearchLocationItem>(apolloClient, externalAnalyticsUtil) {

    /**
     * Must be non-null whenever buildRequest runs, or the !! throws a NullPointerException.
     */
    var location: Location? = null
    override val pageSize: Int = PAGE_SIZE
    /**
     * Defaults to local until setScope replaces it.
     */
    private var scope2 = ArticleSeries.local

    fun setScope(scope: ArticleSeries) {
        scope2 = scope
    }

    override fun buildRequest(cursor: String?, size: Int): n4.a1_2<*> {
        // Reading the property once into a local keeps latitude and longitude from the same
        // Location object.
        val location = location!!
        return SearchLocationNearByQuery(
            LocationInput2(location.latitude, location.longitude),
            scope2,
            RADIUS,
            Optional2.encodeNullable(cursor),
            size,
            photoSizeUtil.badgeSize
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        // Yields the range's before value, or null when the data is null.
        return (response.data as SearchLocationNearByQuery.Data?)?.search_location?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<SearchLocationItem> {
        // Null data gives an empty page.
        return (response.data as SearchLocationNearByQuery.Data?)?.let { data ->
            data.search_location.range.data.mapNotNull {
                // Points of interest marked as removed are left out; an item with no status
                // anywhere in the chain compares unequal to removed and is kept.
                it.searchItemLocationFragment.takeIf { item ->
                    item.onSearchItemLocationPOI?.location?.locationFragment?.locationShortFragment?.status != LocationStatusEnum.removed
                }
            }
        } ?: emptyList()
    }

    override fun isSameItem(newItem: SearchLocationItem, oldItem: SearchLocationItem): Boolean {
        // Two items with equal ids count as the same even if their other fields differ.
        return oldItem.id == newItem.id
    }

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * Passed with every request; the unit is whatever the query expects.
         */
        private const val RADIUS = 20.0
    }
}
