/*
 * Pages through bookmarked content 10 items per request and flattens each response into one list
 * of Item rows. buildRequest turns a cursor string and option into a BookmarkArticlesQuery, and
 * parseText reads the next cursor from the articles range. parseItems converts locations, series
 * and articles into rows, and isSameItem tells the paging base which rows match. setBookmarkType
 * must be called before requests that should carry a type, because the stored type is read on
 * every buildRequest.
 */
package app.bookmark2

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.feed12.ArticlePreviewFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.SeriesTeaserFragment
import app.graphql3.BookmarkArticlesQuery
import app.graphql3.BookmarkLocationsQuery
import app.graphql4.GraphqlClient
import app.coroutine.context.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import app.schema.BookmarkType

open class BookmarkArticlesRepository(
    protected val photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient, externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<Any>(apolloClient, externalAnalyticsUtil) {

    /**
     * Stays null until setBookmarkType is called, and is then sent unchanged by every later
     * buildRequest.
     */
    private var bookmarkType: BookmarkType? = null

    fun setBookmarkType(bookmarkType: BookmarkType) {
        this.bookmarkType = bookmarkType
    }

    /**
     * An Article row holds one article. Location and Series rows each wrap a whole list plus a
     * hasMore flag, so each can appear as a single row.
     */
    sealed class Item {
        data class Article(val article: ArticlePreviewFragment) : Item()
        data class Location(val hasMore: Boolean, val locationFragment: List<LocationWithReviewsFragment>) : Item()
        data class Series(val hasMore: Boolean, val seriesTeaserFragment: List<SeriesTeaserFragment>) : Item()
    }

    /**
     * Articles match only on equal ids. Any Location matches any other Location, and likewise for
     * Series, because parseItems adds at most one of each per response.
     */
    open fun areItemsTheSame(newItem: Item, oldItem: Item): Boolean = when (oldItem) {
        is Item.Article -> newItem is Item.Article && oldItem.article.id == newItem.article.id
        is Item.Location -> newItem is Item.Location
        is Item.Series -> newItem is Item.Series
    }

    /**
     * Both arguments must be Item values; anything else makes the cast throw ClassCastException.
     */
    override fun isSameItem(newItem: Any, oldItem: Any): Boolean = areItemsTheSame(newItem as Item, oldItem as Item)

    override val pageSize = 10

    /**
     * The fifth argument is always false here, and bookmarkType is sent even when it is still
     * null.
     */
    override fun buildRequest(str: String?, opt: Int): n4.a1_2<*> = BookmarkArticlesQuery(
        y0_2.a.c(str),
        y0_2.a.c(opt),
        y0_2.a.c(bookmarkType),
        y0_2.a.a(),
        false,
        photoSizeUtil.bannerSize,
        photoSizeUtil.badgeSize,
        photoSizeUtil.posterSize,
        photoSizeUtil.avatarSize,
        photoSizeUtil.carouselSize,
    )

    /**
     * Returns the articles range's before value, or null when the data, the articles section or
     * its range is missing. The location and series ranges are never consulted for the cursor.
     */
    override fun parseText(response: e_2<out Any?>): String? = (response.c as BookmarkArticlesQuery.Data?)?.bookmarkArticles()?.range()?.before()

    /**
     * The result order is fixed: at most one Location row, then at most one Series row, then one
     * Article row per article. Missing sections are skipped, so null data yields an empty list.
     */
    override fun parseItems(response: e_2<out Any?>): List<Item> {
        val ret: MutableList<Item> = mutableListOf()

        val data = (response.c as BookmarkArticlesQuery.Data?)
        // A Location row is added whenever the range exists, even with no entries. For example, 3
        // entries and a non-null before give Location(hasMore = true) holding 3 fragments. Each
        // entry must be a LocationItem, or the cast throws.
        data?.bookmarkLocations()?.range?.let { range ->
            ret += Item.Location(
                hasMore = range.before != null,
                locationFragment = range.data.map { (it as BookmarkLocationsQuery.LocationItem).locationWithReviewsFragment }
            )
        }

        (response.c as BookmarkArticlesQuery.Data?)?.bookmarkSerieses()?.range()?.let { rang ->
            ret += Item.Series(
                hasMore = rang.before() != null,
                seriesTeaserFragment = rang.data().map { (it as BookmarkArticlesQuery.SeriesTeaserData).seriesTeaserFragment() }
            )
        }

        (response.c as BookmarkArticlesQuery.Data?)
            ?.bookmarkArticles()
            ?.range()
            ?.data()
            ?.map { Item.Article((it as BookmarkArticlesQuery.ArticleData).articlePreviewFragment()) }
            ?.let { ret.addAll(it) }

        // Returns the mutable list built above. Callers receive it typed as List<Item>.
        return ret
    }
}
