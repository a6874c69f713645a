package app.search4

import android.location.Location
import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.coroutine.context.TerminalOutcome
import app.feed12.OtherSearchItemLocationFragment
import app.feed12.SearchItemLocationPOIFragment
import app.feed12.SearchLocationItem
import app.graphql3.SearchLocationNearByQuery
import app.graphql4.GraphqlClient
import app.location.toLocationStatus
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
     * Must be set before the first request is built.
     */
    var location: Location? = null
    override val pageSize: Int = PAGE_SIZE
    private var scope2 = ArticleSeries.local

    /**
     * Applies only to requests built after the call; the default is local.
     */
    fun setScope(scope: ArticleSeries) {
        scope2 = scope
    }

    override fun buildRequest(cursor: String?, size: Int): TerminalOutcome.Response {
        // Read once into a local so both coordinates come from the same Location; throws if
        // location was never set.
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
        return (response.data as SearchLocationNearByQuery.Data?)?.searchLocation?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<SearchLocationItem> {
        // Null data gives an empty page, but data missing searchLocation, range or its data list
        // throws.
        return (response.data as SearchLocationNearByQuery.Data?)?.let { data ->
            data.searchLocation!!.range!!.data!!.mapNotNull {
                when (val field = it.searchItemLocationFragment) {
                    is OtherSearchItemLocationFragment -> it.searchItemLocationFragment
                    is SearchItemLocationPOIFragment -> {
                        // Points of interest marked as removed are left out
                        if (field.locationPoi
                                ?.location
                                ?.locationFragment
                                ?.toLocationStatus() != LocationStatusEnum.removed
                        ) {
                            // A null anywhere in the chain compares unequal to removed, so points
                            // of interest with no status are kept.
                            it.searchItemLocationFragment
                        } else {
                            return@mapNotNull null
                        }
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Matched by id only, so an item whose other fields change still counts as the same item.
     */
    override fun isSameItem(newItem: SearchLocationItem, oldItem: SearchLocationItem): Boolean {
        return oldItem.id == newItem.id
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val RADIUS = 20.0
    }
}
