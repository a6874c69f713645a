/*
 * Pages through a location's reviews with a GraphQL query, 10 per request. Each request uses the
 * current value of locationId together with a beforeId cursor. parseItems takes the review
 * fragments from the response, and parseText takes the next "before" cursor from the same
 * response. locationId is lateinit, so it must be assigned before the first request is built.
 */
package app.photos

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.feed12.ReviewLocationFragment
import app.graphql3.LocationReviewsQuery
import app.graphql4.GraphqlClient
import n4.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import kotlinx.coroutines.flow.MutableStateFlow

class LocationPhotoPager(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : AbstractApolloPagedSource<ReviewLocationFragment>(
    apolloClient,
    externalAnalyticsUtil
) {
    override val pageSize = 10

    lateinit var locationId: MutableStateFlow<String>

    override fun isSameItem(
        newItem: ReviewLocationFragment,
        oldItem: ReviewLocationFragment,
    ): Boolean {
        // Items are matched by id alone, so a review whose contents change still counts as the
        // same item.
        return oldItem.id == newItem.id
    }

    override fun buildRequest(
        beforeId: String?,
        limit: Int
    ): a1_2<LocationReviewsQuery.Data> {
        return LocationReviewsQuery(
            locationId = locationId.value,
            beforeId = y0_2.a.b(beforeId),
            limit = limit,
            sizeProfilePhotoS = photoSizeUtil.getBadgeSize(),
            sizePhotoM = photoSizeUtil.getCarouselSize()
        )
    }

    override fun parseItems(
        response: e_2<*>
    ): List<ReviewLocationFragment> {
        // A null at any level of the path gives an empty list instead of an error.
        return (response.c as LocationReviewsQuery.Data?)?.location?.reviews?.range?.data?.map {
            it.reviewLocationFragment
        } ?: emptyList()
    }

    override fun parseText(response: e_2<*>): String? {
        // Returns null when any level is missing.
        return (response.c as LocationReviewsQuery.Data?)?.location?.reviews?.range?.before
    }
}
