/*
 * Pages through bookmarked locations 10 at a time for the shared paging base. buildRequest turns a
 * cursor string and option into a BookmarkLocationsQuery, and parseText reads the next cursor from
 * range.before. parseItems maps each returned entry to its LocationWithReviewsFragment, and
 * isSameItem compares those fragments by location id.
 */
package app.bookmark2

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.feed12.LocationWithReviewsFragment
import app.graphql3.BookmarkLocationsQuery
import app.graphql4.GraphqlClient
import app.coroutine.context.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class BookmarkLocationRepository(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<Any>(apolloClient, externalAnalyticsUtil) {

    /**
     * Page size that this class reports to the paging base.
     */
    override val pageSize = 10

    /**
     * Identity is the location id, so items of one location count as the
     * same row.
     */
    fun areItemsTheSame(newItem: LocationWithReviewsFragment, oldItem: LocationWithReviewsFragment): Boolean =
        newItem.locationFragment.locationShortFragment.id == oldItem.locationFragment.locationShortFragment.id

    /**
     * Both arguments must be LocationWithReviewsFragment values, or the cast throws
     * ClassCastException.
     */
    override fun isSameItem(newItem: Any, oldItem: Any): Boolean =
        areItemsTheSame(newItem as LocationWithReviewsFragment, oldItem as LocationWithReviewsFragment)

    /**
     * Unlike the other bookmark repositories, opt is wrapped with y0_2.a.b here rather than
     * y0_2.a.c.
     */
    override fun buildRequest(str: String?, opt: Int): n4.a1_2<*> = BookmarkLocationsQuery(
        y0_2.a.c(str),
        y0_2.a.b(opt),
        photoSizeUtil.badgeSize,
        photoSizeUtil.carouselSize,
    )

    /**
     * Null whenever the data, bookmarkLocations or its range is missing, as well as when before
     * itself is null.
     */
    override fun parseText(response: e_2<out Any?>): String? =
        (response.c as BookmarkLocationsQuery.Data?)?.bookmarkLocations?.range?.before

    /**
     * Falls back to an empty list when any level is missing. Every entry must be a LocationItem,
     * or the cast throws.
     */
    override fun parseItems(response: e_2<out Any?>): List<LocationWithReviewsFragment> =
        (response.c as BookmarkLocationsQuery.Data?)
            ?.bookmarkLocations
            ?.range
            ?.data
            ?.map { (it as BookmarkLocationsQuery.LocationItem).locationWithReviewsFragment }
            ?: emptyList()
}
