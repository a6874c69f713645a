/*
 * Backs a nearby feed whose content depends on two pieces of state: the last location and a
 * category slug taken from a path. updateLocation stores the location, and applyPath reloads only
 * when the location or the slug changed, updating the activity's screen name first. Each page
 * request goes through loadNearbyFeed, which picks a category feed, nearby places or an empty
 * result. The view model also supplies a two-column staggered grid, spacing, fixed empty and
 * loading items, and account-suggest rows built from feed data.
 */
package app.feed8

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemStaggeredGridLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestViewModel
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel
import app.paging.RangeResult
import app.analytics.AnalyticsLogger
import io.reactivex.rxjava3.core.Single
import context.ContextProvider
import app.navigation.NavigationScreenProvider
import app.business.data.ImageSizes
import app.graphql4.GraphqlClient
import app.screen.BaseActivity
import app.screen2.ScreenNamed
import app.menu.ArticleMenu.ArticleMenuData as ArticleDetailMenuData
import app.menu.LocationMenuProvider.LocationData
import decoration.FeedItemDecoration
import app.feed7.FeedRepository
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao

class NearbyFeedViewModel(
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
     * Null means no category; only applyPath sets it.
     */
    private var slug: String? = null
    /**
     * Stays null until updateLocation runs, and while it is null every page request yields an
     * empty result.
     */
    private var latLng: LatLng? = null

    override fun getScreenName(): String =
        slug?.let { "travel:feed_nearby_$it" } ?: "travel:feed_nearby_all"

    override fun getHeaderSpacing(): Int = R.dimen.default_spacing_3

    override fun getDefaultSpacing(): Int = R.dimen.default_spacing_0

    /**
     * Used for nearby requests in place of the inherited pageSize, so each page asks for 20 items.
     */
    override fun getPageSize(): Int = 20

    override fun getLocationData(): LocationData? = null

    /**
     * Built once per instance and returned by every createEmptyFeedItem call; its id joins the
     * placeholder feed id with the item type.
     */
    private val emptyState = FeedSingleDao(
        feedId = "::NoFeedId::",
        id = "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}",
        type = FeedItemType.EMPTY_TEMPLATE,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.empty_content,
            R.string.all__empty_title,
            null,
            null,
            statTarget = "::NoStatTarget::"
        )
    )
    override fun createEmptyFeedItem(): FeedSingleDao = emptyState

    override fun createAccountSuggestView(data: FeedSingleDao): BaseHorizontalListView.HorizontalListViewModel {
        // data.viewData must be an AccountSuggestData, because each of the three casts throws a
        // ClassCastException on any other type; the suggest list reuses the feed id and passes
        // "travel" as the search keyword.
        return AccountSuggestViewModel(
            data = (data.viewData as FeedItemAccountSuggestView.AccountSuggestData).accounts,
            hasMore = (data.viewData as FeedItemAccountSuggestView.AccountSuggestData).hasMore,
            lastId = (data.viewData as FeedItemAccountSuggestView.AccountSuggestData).beforeId,
            photoSizeUtil = photoSizeUtil,
            sinkManager = statCollector,
            feedId = data.feedId,
            searchInAppKeyword = "travel",
            bditApolloClient = getApolloClient()
        )
    }

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        // The first spacing comes from getHeaderSpacing, so changing that override also changes
        // the decoration; the other two spacings are fixed resources.
        return FeedItemDecoration(
            context.resources.getDimension(getHeaderSpacing()).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_3).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Staggered grid with two columns.
        return CenterItemStaggeredGridLayoutManager(context, 2)
    }

    override fun isAutoLoadEnabled(): Boolean {
        // Automatic loading follows the inherited hasMore, so it stops after a page reports no
        // more items.
        return hasMore
    }

    override fun createStream(): Single<RangeResult<*>> {
        // Reads the fields at call time, so a page reflects the latest updateLocation.
        return loadNearbyFeed(latLng, slug)
    }

    override fun getArticleMenuData(id: String): ArticleDetailMenuData? {
        // Same as the other feeds except that the first flag is true.
        return findFeedByDao(id)?.createRequest(id, true, false, false)
    }

    override fun initFeed(context: Context, data: FeedInitVMData) {
    }

    /**
     * Shared loading placeholder, created once and returned by every getCurrentRequest call.
     */
    private val loadingState = FeedSingleDao(
        feedId = "::NoFeedId::",
        id = "LOADING",
        type = FeedItemType.LOADING,
        data = BaseLoadingView.LoadingData(
            statTarget = "::NoStatTarget::"
        )
    )
    override fun getCurrentRequest(): FeedItem {
        return loadingState
    }

    // Without a location there is nothing to load; fall back to an empty result.
    private fun loadNearbyFeed(
        latLng: LatLng?,
        slug: String?
    ): Single<RangeResult<*>> {
        // With a location, a null slug goes straight to the nearby-places request and a set slug
        // uses the category feed; the elvis chain also falls back to places and then to an empty
        // page if a call yields null.
        return if (latLng != null) {
            (if (slug == null) {
                null
            } else {
                feedManager.getNearbyFeed(latLng, slug, nextCursor, getPageSize())
            }
                ?: feedManager.getNearbyPlaces(latLng, nextCursor, getPageSize()))
                ?: Single.just(RangeResult(emptyList<Any>(), false, null, null))
        } else {
            // An empty page with hasMore false, which also turns off auto-loading.
            Single.just(RangeResult(emptyList<Any>(), false, null, null))
        }
    }

    fun updateLocation(context: Context, latLng: LatLng, path: String) {
        // LatLng compares by value, so sending the same coordinates again does not count as a
        // change.
        val isLatLngUpdated = this.latLng != latLng
        this.latLng = latLng
        // Runs on every call, even when the location is unchanged, because the path alone may
        // change the slug.
        applyPath(context, path, isLatLngUpdated)
    }

    // The second path segment is the category slug; "all" means no slug.
    private fun applyPath(context: Context, path: String, isLatLngUpdated: Boolean) {
        // "nearby/cafe" gives "cafe", while "nearby/all" and a bare "nearby" both give null.
        val slug = path.split("/").getOrNull(1)?.takeIf { it != "all" }
        // When the location and the slug both match their old values, nothing happens and no
        // refresh occurs.
        if (isLatLngUpdated || this.slug != slug) {
            // Assigned before getScreenName is called, so the new screen name reflects the new
            // slug.
            this.slug = slug
            (context as? BaseActivity)?.setScreenName(getScreenName())
            refresh()
        }
    }

    enum class NearbyScreen(
        override val screenName: String,
        override val navigationScreenName: String
    ) : ScreenNamed, NavigationScreenProvider {
        /**
         * Its navigation name "nearby/all" resolves to no slug if it is used as an applyPath path.
         */
        NEAR_BY("main:travel:feed_nearby", "nearby/all")
    }
}
