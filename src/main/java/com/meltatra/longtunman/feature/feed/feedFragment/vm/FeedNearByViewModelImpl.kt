/*
 * Drives the nearby feed shown in a two-column staggered grid, choosing its data source from the
 * current location and an optional slug. updateLocation stores the new LatLng and derives the slug
 * from the path. When either one changed, it updates the activity's screen name and calls refresh.
 * After that, createStream pages nearby feed items for a slug, or nearby places without one. While
 * no location is known, it yields an empty result instead. The loading and empty states use fixed
 * FeedSingleDao items held as fields.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationScreenProvider as NavigableScreen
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
import app.screen.BaseActivity
import app.graphql4.GraphqlClient as BditApolloClient
import app.business.data.ImageSizes as PhotoSizeUtil
import app.screen2.ScreenNamed
import io.reactivex.rxjava3.core.Single as m_2
import app.feed7.FeedRepository as FeedManager
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import decoration.FeedItemDecoration
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.stat2.SinkManager
import app.paging.RangeResult as AccountItem
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider

class FeedNearByViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: BditApolloClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    photoSizeUtil: PhotoSizeUtil,
    private val feedManager: FeedManager
) : FeedBaseViewModel(
    bditApolloClient, contextProvider, photoSizeUtil, currentUserProvider, sinkManager, externalAnalyticsUtil
) {

    private var showAllPlaces = false
    /**
     * A null slug means the unfiltered nearby view. It is set only by updateSlug.
     */
    private var currentSlug: String? = null
    /**
     * Stays null until updateLocation is first called. Until then, createStream returns an empty
     * page.
     */
    private var currentLatLng: LatLng? = null

    override fun getDefaultSpacing(): Int = R.dimen.default_spacing_3
    override fun getHeaderSpacing(): Int = R.dimen.default_spacing_0
    override fun getPageSize(): Int = 20

    /**
     * For example, slug "x" gives "travel:feed_nearby_x", and a null slug gives
     * "travel:feed_nearby_all".
     */
    override fun getScreenName() = currentSlug?.let { "travel:feed_nearby_$it" } ?: "travel:feed_nearby_all"
    fun isShowAll() = showAllPlaces

    /**
     * Created once and returned by getBaseRequest, so every request sees the same loading item.
     */
    private val loadingItem = FeedSingleDao(
        "LOADING",
        FeedItemType.LOADING,
        BaseLoadingView.LoadingData("::NoStatTarget::"),
        "::NoFeedId::"
    )

    override fun getBaseRequest(): FeedSingleDao = loadingItem

    /**
     * Its id follows "<feed id>||<type>" with the "::NoFeedId::" placeholder feed id, and the same
     * instance is returned by createEmptyFeedItem each time.
     */
    private val emptyItem =
        FeedSingleDao(
            "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}",
            FeedItemType.EMPTY_TEMPLATE,
            EmptyUITemplateView.EmptyUIData(
                R.drawable.img_100_solid_no_results,
                R.string.all__empty_title,
                null,
                null,
                "::NoStatTarget::",
            ),
            "::NoFeedId::"
        )

    override fun createEmptyFeedItem(): FeedItem {
        return emptyItem
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        CenterItemStaggeredGridLayoutManager(context, 2)

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        // getDimension returns pixels as a Float, and toInt truncates them. The first two
        // arguments currently resolve to the same default_spacing_3 resource, since
        // getDefaultSpacing returns it.
        return FeedItemDecoration(
            context.resources.getDimension(getDefaultSpacing()).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_3).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? = findFeedByDao(id)?.createRequest(id, true, false, false)

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun createAccountSuggestView(data: FeedSingleDao): BaseHorizontalListView.HorizontalListViewModel {
        val feedId = data.feedId
        // The payload must be FeedItemAccountSuggestView.AccountSuggestData; the unchecked cast
        // throws otherwise.
        val accountSuggestData = data.viewData as FeedItemAccountSuggestView.AccountSuggestData
        // The account list, hasMore and beforeId are forwarded unchanged from the feed item. The
        // fixed source string "travel" ties these suggestions to this screen.
        return AccountSuggestViewModel(
            accountSuggestData.accounts,
            accountSuggestData.hasMore,
            accountSuggestData.beforeId,
            photoSizeUtil,
            statCollector,
            feedId,
            "travel",
            getApolloClient()
        )
    }

    override fun initFeed(context: Context, initData: FeedInitVMData) {
        //do nothing
    }

    override fun createStream(): m_2<*> {
        return fetchNearbyFeed(currentLatLng, currentSlug)
    }

    /**
     * There are three cases: no location gives an empty page; a location with a slug uses
     * getNearbyFeed; a location without a slug uses getNearbyPlaces. Both paged calls use the base
     * nextCursor and a page size of 20.
     */
    private fun fetchNearbyFeed(latLng: LatLng?, slug: String?): m_2<AccountItem<*>> {
        val items = if (latLng == null) {
            null
        } else {
            (slug?.let {
                feedManager.getNearbyFeed(latLng, slug, nextCursor, getPageSize())
            } ?: feedManager.getNearbyPlaces(latLng, nextCursor, getPageSize()))
        }
        // The fallback is an already-completed Single, so createStream never returns null even
        // before a location arrives.
        return items ?: m_2.just(AccountItem(emptyList<Any>(), false, null, null))
    }

    fun updateLocation(context: Context, latLng: LatLng, path: String) {
        // The comparison uses LatLng equality, and the field is updated before updateSlug so a
        // triggered refresh streams from the new position.
        val latLngHasChange = currentLatLng != latLng
        currentLatLng = latLng
        updateSlug(context, path, latLngHasChange)
    }

    private fun updateSlug(activity: Context, path: String, latLngHasChange: Boolean) {
        // The second path segment is the slug; "all" means no slug filter.
        val slug: String? = path.split("/").getOrNull(1).let {
            if (it == "all") {
                null
            } else {
                it
            }
        }
        // This refreshes only when the location or the slug actually changed. currentSlug is
        // assigned before setScreenName so the reported name already reflects the new slug, and
        // the screen name is set only when the context is a BaseActivity.
        if (latLngHasChange || currentSlug != slug) {
            currentSlug = slug
            (activity as? BaseActivity)?.setScreenName(getScreenName())
            refresh()
        }
    }

    enum class NearByScreen(
        override val screenName: String,
        override val navigationScreenName: String
    ) :
        ScreenNamed,
        NavigableScreen {
        /**
         * Its navigation path "nearby/all" maps to a null slug in updateSlug, so opening this
         * screen shows the unfiltered nearby feed.
         */
        NEAR_BY("main:travel:feed_nearby", "nearby/all")
    }
}
