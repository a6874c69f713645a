package app.search4

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.coroutine.context.TerminalOutcome
import app.feed12.OtherSearchItemLocationFragment
import app.feed12.SearchItemLocationPOIFragment
import app.feed12.SearchLocationItem
import app.graphql3.SearchLocationByKeywordQuery
import app.graphql4.GraphqlClient
import app.location.toLocationStatus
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
     * Must be set before the first request is built, or buildRequest throws.
     */
    var query: String? = null
    private var scope3 = ArticleSeries.local

    /**
     * Applies only to requests built after the call; the default is local.
     */
    fun setScope(scope: ArticleSeries) {
        scope3 = scope
    }

    override fun buildRequest(cursor: String?, size: Int): TerminalOutcome.Response {
        return SearchLocationByKeywordQuery(
            query!!,
            scope3,
            Optional2.encodeNullable(cursor),
            size,
            photoSizeUtil.badgeSize
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        return (response.data as SearchLocationByKeywordQuery.SearchLocationData?)?.searchLocation?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<SearchLocationItem> {
        // Null data gives an empty page, but data missing searchLocation, range or its data list
        // throws.
        return (response.data as SearchLocationByKeywordQuery.SearchLocationData?)?.let { data ->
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
                            // A null anywhere in the chain is not equal to removed, so points of
                            // interest with no status are kept.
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
     * Compared by id only; changes to other fields do not make it a different item.
     */
    override fun isSameItem(newItem: SearchLocationItem, oldItem: SearchLocationItem): Boolean {
        return oldItem.id == newItem.id
    }

    companion object {
        private const val PAGE_SIZE = 40
    }
}
