/*
 * Pages through bookmarked series 10 at a time for the shared paging base. buildRequest sends a
 * cursor string, option and banner size, and parseText reads the next cursor from range.before.
 * parseItems yields SeriesTeaserFragment values, which isSameItem compares by id.
 */
package app.bookmark2

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.feed12.SeriesTeaserFragment
import app.graphql3.BookmarkSeriesQuery
import app.graphql4.GraphqlClient
import app.coroutine.context.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class BookmarkSeriesRepository(
    private val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<Any>(apolloClient, externalAnalyticsUtil) {
    /**
     * Declared var, unlike the val page sizes of the sibling repositories, so it can be reassigned
     * after construction.
     */
    override var pageSize: Int = 10

    /**
     * Two teasers are the same row exactly when their ids are equal.
     */
    fun areItemsTheSame(newItem: SeriesTeaserFragment, oldItem: SeriesTeaserFragment) = newItem.id == oldItem.id

    /**
     * Both arguments must be SeriesTeaserFragment values, or the cast throws ClassCastException.
     */
    override fun isSameItem(newItem: Any, oldItem: Any): Boolean = areItemsTheSame(newItem as SeriesTeaserFragment, oldItem as SeriesTeaserFragment)

    /**
     * Of the image sizes, only the banner size is sent.
     */
    override fun buildRequest(str: String?, opt: Int): n4.a1_2<*> = BookmarkSeriesQuery(
        y0_2.a.c(str),
        y0_2.a.c(opt),
        photoSizeUtil.bannerSize,
    )

    /**
     * Null when the data, bookmark_serieses or its range is missing, as well as when before itself
     * is null.
     */
    override fun parseText(response: e_2<out Any?>): String? =
        (response.c as BookmarkSeriesQuery.Data?)?.bookmark_serieses?.range?.before

    /**
     * Entries are read without a per-item cast, and the result falls back to an empty list when
     * any level is missing.
     */
    override fun parseItems(response: e_2<out Any?>): List<SeriesTeaserFragment> =
        (response.c as BookmarkSeriesQuery.Data?)
            ?.bookmark_serieses
            ?.range
            ?.data
            ?.map { it.seriesTeaserFragment }
            ?: emptyList()
}
