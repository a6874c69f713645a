/*
 * Pages the articles of one series through a GraphQL query, 20 per page. updateSeriesId must set
 * the series before requests are built. Each request sends the page size and the cursor as
 * beforeId, and the parse methods take the next cursor and the article fragments from the
 * response.
 */
package app.series.pager

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.feed12.ArticlePreviewFragment
import app.graphql3.SeriesArticlesQuery

import app.coroutine.context.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import app.graphql4.GraphqlClient as c_2

class SeriesArticlesPagingSource(
    private val photoSizeUtil: ImageSizes,
    apolloClient: c_2,
    externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<ArticlePreviewFragment>(apolloClient, externalAnalyticsUtil) {

    override val pageSize: Int
        get() = 20

    /**
     * Read by every request built after it is set, so a series change applies from the next page
     * request.
     */
    private var seriesId: String = ""

    fun updateSeriesId(seriesId: String) {
        this.seriesId = seriesId
    }

    override fun buildRequest(
        cursor: String?,
        pageSize: Int
    ): n4.a1_2<*> {
        return SeriesArticlesQuery(
            seriesId = seriesId,
            limit = y0_2.a.c(pageSize),
            beforeId = y0_2.a.c(cursor),
            loadSeriesArticlesPreview = false,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
    }

    /**
     * Items match on id alone, so changed content under the same id counts as the same item.
     */
    override fun isSameItem(newItem: ArticlePreviewFragment, oldItem: ArticlePreviewFragment): Boolean {
        return newItem.id == oldItem.id
    }

    /**
     * The next cursor is the range's before value. It becomes null if the data or any nested level
     * is absent.
     */
    override fun parseText(response: e_2<out Any?>): String? {
        return (response.c as SeriesArticlesQuery.Data?)?.seriesArticles?.articles?.range?.before
    }

    override fun parseItems(response: e_2<out Any?>): List<ArticlePreviewFragment> {
        // A response without data or without a range yields an empty page instead of failing.
        return (response.c as SeriesArticlesQuery.Data?)?.seriesArticles?.articles?.range?.data?.map { it.articlePreviewFragment }
                ?: emptyList()
    }
}
