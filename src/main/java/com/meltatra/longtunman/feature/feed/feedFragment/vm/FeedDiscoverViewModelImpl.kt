/*
 * Drives the discover feed, which is shown as a two-column staggered grid whose content depends on
 * the selected DiscoverTab. A menu id comes from initFeed or from openMenu, which onShareRequested
 * also reaches, and goes through selectTab. selectTab sets currentTab and, for ids that match no
 * tab, a categoryName. createStream maps that state to a repository call. It adds a popular header
 * on the first popular page, tracks category views, and calls disableTemporarily on the io queue
 * after any first-page success. getScreenName, getTrackingId and the account suggestions read the
 * same state.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import app.config6.DispatcherQueues
import app.feed5.PopularModeFeedItem
import app.feed7.FeedRepository
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.navigation.NavigationScreenProvider
import app.paging.RangeResult
import app.screen.BaseActivity
import app.schema.FeedMode
import app.stat2.SinkManager
import app.screen2.ScreenNamed as TabMenu
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemStaggeredGridLayoutManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestViewModel
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.core.Single
import kotlinx.parcelize.Parcelize
import analytics3.AnalyticsUtil
import context.ContextProvider
import decoration.FeedItemDecoration

class FeedDiscoverViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val analyticUtil: AnalyticsUtil,
    private val appStateManager: DispatcherQueues,
    private val feedManager: FeedRepository
) : FeedListViewModel(
    bditApolloClient, contextProvider, photoSizeUtil, currentUserProvider, sinkManager, externalAnalyticsUtil
) {
    companion object Factory {
        fun create(menuId: String?) = Data(menuId)
    }

    @Parcelize
    data class Data(val menuId: String?) : FeedInitVMData

    override fun isAutoLoadEnabled() = true

    /**
     * The same dimension sets the header gap in createItemDecoration.
     */
    override fun getHeaderSpacing() = R.dimen.default_spacing_3

    /**
     * selectTab matches incoming menu ids against navigationScreenName. screenName is the tracking
     * name that getScreenName returns for every tab except CATEGORY.
     */
    enum class DiscoverTab(
        val title: Int,
        val icon: Int,
        override val screenName: String,
        override val navigationScreenName: String,
        val navigationMainName: String,
        val navigationSubName: String
    ) : TabMenu, NavigationScreenProvider {
        POPULAR(
            R.string.feed__popular,
            R.drawable.android_feed_travelinbox,
            "main:discover:popular:feed_all",
            "popular/all",
            "popular",
            "all"
        ),

        /**
         * A menu id equal to "explore/category" selects this entry directly, so categoryName stays
         * null and getScreenName falls back to "main:discover:feed_unset".
         */
        CATEGORY(
            R.string.feed__explore_category,
            R.drawable.android_feed_lifering,
            "main:discover:explore:feed_category",
            "explore/category",
            "explore",
            "category"
        ),

        DISCOVER(
            R.string.feed__explore_all,
            R.drawable.android_feed_arrowcurved,
            "main:discover:explore:feed_all",
            "explore/all",
            "explore",
            "all"
        ),

        FOR_YOU(
            R.string.feed__explore_top,
            R.drawable.android_feed_starfull,
            "main:discover:explore:feed_top",
            "explore/for-you",
            "explore",
            "for-you"
        )
    }

    private var categoryName: String? = null
    /**
     * currentTab and categoryName are changed only in selectTab, and both start as null until a
     * menu id arrives.
     */
    private var currentTab: DiscoverTab? = null

    override fun initFeed(context: Context, data: FeedInitVMData) {
        if (data is Data) {
            data.menuId?.let {
                selectTab(it)
            }
        }
    }

    /**
     * For example, "explore/all" matches DISCOVER with no category. "explore/food" matches
     * nothing, so it becomes CATEGORY with categoryName "food".
     */
    private fun selectTab(menuId: String) {
        // The reset stops a category from an earlier selection from surviving a direct tab match.
        categoryName = null

        currentTab = DiscoverTab.entries.firstOrNull {
            it.navigationScreenName == menuId
        }

        // Any other menu id is a category path such as "<prefix>/<category>"
        if (currentTab == null) {
            currentTab = DiscoverTab.CATEGORY
            // Only the second segment is kept, so "a/b/c" gives "b". An id with no "/" gives null.
            categoryName = menuId.split("/").getOrNull(1)
        }
    }

    /**
     * Only the first destination is used, and originalUri is ignored. An empty list does nothing.
     */
    override fun onShareRequested(activity: BaseActivity?, destinationList: List<String>, originalUri: Uri) {
        destinationList.firstOrNull()?.let {
            openMenu(activity, it)
        }
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    /**
     * Returns null until a tab is selected. In a category, the tracking id is still
     * "explore/category", not the category name.
     */
    override fun getTrackingId(): String? {
        return currentTab?.navigationScreenName
    }

    /**
     * The order matters: the tab is selected before the activity's screen name is set, so the name
     * reflects the new tab. refresh runs last, so createStream sees the new state.
     */
    fun openMenu(activity: BaseActivity?, menuId: String) {
        selectTab(menuId)

        activity?.setScreenName(getScreenName())

        refresh()
    }

    override fun createEmptyFeedItem() = emptyFeedItem
    private val emptyFeedItem = FeedSingleDao(
        "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}",
        FeedItemType.EMPTY_TEMPLATE,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.android_category_empty_icon,
            R.string.feed__empty_article,
            null,
            null,
            "::NoStatTarget::"
        ),
        "::NoFeedId::"
    )

    override fun createAccountSuggestView(data: FeedSingleDao): BaseHorizontalListView.HorizontalListViewModel {
        val feedId = data.feedId
        // This expects viewData to be AccountSuggestData; any other type throws
        // ClassCastException.
        val accountSuggestData = data.viewData as FeedItemAccountSuggestView.AccountSuggestData
        // categoryName is null outside a category, so suggestions carry the category only on that
        // tab.
        return AccountSuggestViewModel(
            accountSuggestData.accounts,
            accountSuggestData.hasMore,
            accountSuggestData.beforeId,
            photoSizeUtil,
            statCollector,
            feedId,
            categoryName,
            getApolloClient()
        )
    }

    /**
     * CATEGORY with categoryName "food" gives "main:discover:explore:feed_food". CATEGORY without
     * a name, or no tab at all, gives "main:discover:feed_unset".
     */
    override fun getScreenName() = when (currentTab) {
        DiscoverTab.CATEGORY -> categoryName?.let {
            "main:discover:explore:feed_$it"
        }
        null -> null
        else -> currentTab?.screenName
    } ?: "main:discover:feed_unset"

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        return FeedItemDecoration(
            context.resources.getDimension(getHeaderSpacing()).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_3).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The layout uses two spans, which makes the two-column grid.
        return CenterItemStaggeredGridLayoutManager(context, 2)
    }

    /**
     * A null cursor marks the first page in each branch below.
     */
    override fun createStream(): Single<*> {
        return when (currentTab) {
            DiscoverTab.FOR_YOU -> {
                feedManager.getFeed(
                    FeedMode.v6_explore_top, getNextCursor(), getPageSize(), true, false, false
                )
            }

            DiscoverTab.DISCOVER -> {
                feedManager.getFeed(
                    FeedMode.v7_explore_all, getNextCursor(), getPageSize(), true, false, false
                )
            }

            DiscoverTab.POPULAR -> {
                feedManager.getFeed(
                    FeedMode.v8_popular, getNextCursor(), getPageSize(), true, false, false
                ).map {
                    // The page is rebuilt so the header can go first, while hasMore, lastId and
                    // totalCount pass through unchanged. For example, a first page of 20 items
                    // becomes 21 entries, and later pages get no header.
                    RangeResult(
                        ArrayList<Any?>().apply {
                            if (getNextCursor() == null) {
                                add(PopularModeFeedItem())
                            }
                            addAll(it.result)
                        },
                        it.hasMore, it.lastId, it.totalCount
                    )
                }
            }

            DiscoverTab.CATEGORY -> {
                // categoryName is set only by selectTab on the non-matching path. The tab's own id
                // "explore/category", or a menu id with no "/", leaves it null, which yields the
                // empty result below.
                categoryName?.let { name ->
                    feedManager.getExploreFeeds(name, getNextCursor(), getPageSize(), true)
                        .doOnSuccess {
                            // Track only on first load
                            if (getNextCursor() == null) {
                                analyticUtil.trackExplore(name)
                            }
                        }
                }
            }

            // When no tab is set, or CATEGORY has no name, the chain yields null, and the empty
            // RangeResult below is returned instead of a request.
            null -> null
        }?.doOnSuccess {
            // This applies to every branch that produced a request, so the io queue is disabled
            // after each first-page load.
            if (getNextCursor() == null) {
                appStateManager.ioQueue.disableTemporarily()
            }
        } ?: Single.just(
            RangeResult(
                emptyList<Any>(), false, null, null
            )
        )
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // This passes true as the first createRequest flag, where FeedArticlesWrapperViewModelImpl
        // passes false. It returns null when no item matches the id.
        return findFeedByDao(id)?.createRequest(id, true, false, false)
    }

    /**
     * This is the same ioQueue that createStream disables after a first-page load.
     */
    override fun getRequestDisposable() = appStateManager.ioQueue.subject

    /**
     * The same fixed loading placeholder is returned on every call.
     */
    override fun getCurrentRequest(): FeedItem = loadingItem
    private val loadingItem: FeedItem = FeedSingleDao(
        "LOADING", FeedItemType.LOADING, BaseLoadingView.LoadingData(
            "::NoStatTarget::"
        ), "::NoFeedId::"
    )
}
