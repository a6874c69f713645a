/*
 * Fetches recent locations as one list through the Apollo mapper base: buildRequest asks for
 * pageSize entries at the badge image size, parseResponse keeps only location fragments that are
 * not removed, and isSameItem treats two lists as equal when each contains all items of the other.
 */
package app.search4

import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.apollo.AbstractApolloMapper
import app.feed12.LocationFragment
import app.graphql3.RecentLocationsQuery
import app.graphql4.GraphqlClient
import app.schema.LocationStatusEnum

class PhotoListPager(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient
) : AbstractApolloMapper<List<LocationFragment>>(apolloClient) {

    private val pageSize = 5

    override fun isSameItem(
        item1: List<LocationFragment>?,
        item2: List<LocationFragment>
    ): Boolean {
        return containsSameItems(item1, item2)
    }

    override fun buildRequest(): n4.a1_2<*> {
        return RecentLocationsQuery(limit = pageSize, sizeProfilePhotoS = photoSizeUtil.badgeSize)
    }

    override fun parseResponse(
        response: ApolloResponse<*>
    ): List<LocationFragment>? {
        // Any null along the chain yields null instead of a list.
        return (response.data as RecentLocationsQuery.Data?)
            ?.recent_locations
            ?.range
            ?.data
            ?.mapNotNull {
                // Skip removed locations.
                it.takeIf { l ->
                    l.locationFragment.locationShortFragment.status != LocationStatusEnum.removed
                }?.locationFragment
            }
    }

    protected fun containsSameItems(
        item1: List<LocationFragment>?,
        newItem: List<LocationFragment>
    ): Boolean {
        // Order and duplicates are ignored, so [A, B] matches [B, A, A]; a null old list never
        // matches.
        return item1?.containsAll(newItem) == true &&
                newItem.containsAll(item1)
    }
}
