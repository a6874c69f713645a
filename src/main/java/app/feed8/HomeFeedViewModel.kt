/*
 * Backs a home feed list on top of the shared FeedListViewModel by filling in its hooks: a fixed
 * screen name, no location data and one fixed feed mode for every page request. Each page is
 * requested from FeedRepository with the cursor and page size inherited from the base class.
 * Article menu data comes from an item that is already loaded.
 */
package app.feed8

import android.content.Context
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel
import app.paging.RangeResult
import app.analytics.AnalyticsLogger
import io.reactivex.rxjava3.core.Single
import context.ContextProvider
import app.schema.FeedMode
import app.business.data.ImageSizes
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu.ArticleMenuData as ArticleDetailMenuData
import app.menu.LocationMenuProvider.LocationData
import app.feed7.FeedRepository

class HomeFeedViewModel(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {
    /**
     * Left empty, so nothing in FeedInitVMData changes how this feed loads.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
    }

    override fun getScreenName(): String =
        "main:home:feed_previous"

    override fun getLocationData(): LocationData? = null

    override fun createStream(): Single<RangeResult<*>> {
        // nextCursor and pageSize are read when this runs, so the page fetched depends on the base
        // class's paging state at that moment; the three trailing flags are all passed as false.
        return feedManager.getFeed(
            FeedMode.v8_home_previous,
            nextCursor,
            pageSize, false, false, false
        )
    }

    override fun getArticleMenuData(id: String): ArticleDetailMenuData? {
        // Gives null when no loaded item matches the id; otherwise the item builds the request
        // with all three flags false.
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }
}
