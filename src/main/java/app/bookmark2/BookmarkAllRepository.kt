/*
 * Reuses the bookmark-article paging, item identity and response parsing of
 * BookmarkArticlesRepository. It replaces only how each page request is built: a fixed source
 * value, a first-call flag and the same five image sizes.
 */
package app.bookmark2

import app.analytics.EventTracker
import app.business.data.ImageSizes
import app.graphql3.BookmarkArticlesQuery
import app.graphql4.GraphqlClient
import app.coroutine.context.a1_2
import app.coroutine.context.y0_2

class BookmarkAllRepository(
    photoSizeUtil: ImageSizes,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: EventTracker
) : BookmarkArticlesRepository(photoSizeUtil, apolloClient, externalAnalyticsUtil) {

    /**
     * Fixed at 2 and passed through y0_2.a.b as the query's fourth argument. Nothing in this class
     * changes it.
     */
    private val sourceType = 2

    /**
     * The parent always sends false as the fifth argument; here it is true only when str is null.
     * The parent's bookmarkType is not sent, so setBookmarkType has no effect on these requests.
     */
    override fun buildRequest(str: String?, opt: Int): n4.a1_2<*> =
        BookmarkArticlesQuery(
            y0_2.a.c(str),
            y0_2.a.c(opt),
            y0_2.a.a(),
            y0_2.a.b(sourceType),
            str == null,
            photoSizeUtil.bannerSize,
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize,
            photoSizeUtil.avatarSize,
            photoSizeUtil.carouselSize,
        )
}
