/*
 * Feed view model for the popular-top discover feed. It pages through FeedMode.v6_popular_top via
 * FeedRepository and leaves list handling to FeedListViewModel. It supplies no location data and
 * does no setup in initFeed. Article menus are built only for items that findFeedByDao can locate.
 */
package app.feed8

import android.content.Context
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import context.ContextProvider
import app.feed7.FeedDefaults
import app.feed7.FeedRepository
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.schema.FeedMode
import app.stat2.SinkManager
import io.reactivex.rxjava3.core.Single
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel

class PopularTopFeedViewModel(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil,
) {

    override fun getScreenName(): String =
        "main:discover:popular:feed_top"

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    /**
     * Each call requests the page of FeedMode.v6_popular_top that starts at the current
     * nextCursor, using pageSize items and the repository's default flags.
     */
    override fun createStream(): Single<*> {
        // nextCursor and pageSize come from the base class, so its paging state decides which page
        // is fetched; apart from the mode, the argument list matches TopicFeedViewModel's.
        return FeedDefaults.getFeed(
            feedManager,
            FeedMode.v6_popular_top,
            nextCursor,
            pageSize,
            false, false, false, 0x38, null
        )
    }

    /**
     * Returns null when no feed item matches id; the three false flags differ from
     * TopicFeedViewModel, which passes true, true, false.
     */
    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        return findFeedByDao(id)
            ?.createRequest(id, false, false, false)
    }

    /**
     * Empty override: FeedInitVMData is ignored for this feed.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
    }
}
