/*
 * Drives the invest section of the feed, where one view model serves several Invest screens. The
 * screen held in currentScreen decides the request built in createStream, the leading menu rows,
 * the empty-state item, the layout manager and the item decoration. The screen is set from the
 * parcelable Data given to initFeed, or later through openInvestScreen; both paths go through
 * updateInvestScreen, so the menus handler learns which official account applies. The filter type
 * only shapes the Popular, Latest and Favorite requests. Changing the screen or the filter calls
 * refresh, which rebuilds the list from these hooks.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import app.feed.dao.SyteVanItemContent
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemStaggeredGridLayoutManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.InvestMenusListeners
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.screen.Invest
import com.meltatra.longtunman.feature.feed.screen.Invest.Favorite
import com.meltatra.longtunman.feature.feed.screen.Invest.Latest
import com.meltatra.longtunman.feature.feed.screen.Invest.OfficialAccount
import com.meltatra.longtunman.feature.feed.screen.Invest.Popular
import com.meltatra.longtunman.feature.feed.screen.Invest.Post
import com.meltatra.longtunman.feature.feed.screen.Invest.Question

import app.screen.BaseActivity
import app.analytics.AnalyticsLogger
import app.config6.DispatcherQueues
import app.feed.dao.FeedItem as FeedDaoItem
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FeedStatTargetView
import app.graphql4.GraphqlClient
import app.profile3.FeedInvestFragment
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.paging.RangeResult
import app.business.data.ImageSizes
import context.ContextProvider
import app.feed7.FeedRepository
import app.schema.FeedMode
import app.schema.FeedModeInvestFollow
import app.stat2.SinkManager

import kotlin.NoWhenBranchMatchedException

import pm.ListGroupModel as MenuSection

import investmenu.InvestMenusHandler

import decoration.FeedItemDecoration

/**
 * The first six constructor arguments are only passed on to FeedListViewModel. feedManager
 * performs every feed request, and appStateManager supplies the default queue used by
 * getRequestDisposable and handleFirstPage.
 */
class FeedInvestViewModelImpl(
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    currentUserProvider: CurrentUserProvider,
    private val feedManager: FeedRepository,
    private val appStateManager: DispatcherQueues
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * One shared instance is built here and returned by getCurrentRequest on every call, so each
     * call hands back the same object rather than a new one.
     */
    private val loadingItem: FeedItem = FeedSingleDao(
        "LOADING",
        FeedItemType.LOADING,
        BaseLoadingView.LoadingData("::NoStatTarget::"),
        "::NoFeedId::"
    )
    /**
     * Starts as Popular, so a feed whose initFeed data is not this class's Data keeps the Popular
     * screen.
     */
    private var currentScreen: Invest = Invest.Popular

    /**
     * Built once from the stat collector and feedManager. The same handler backs the menu row
     * through createFallbackItemView, is told the official account in updateInvestScreen and is
     * reloaded in onRefresh.
     */
    private val investMenusHandler = InvestMenusHandler(getStatCollector(), feedManager)

    override fun getScreenName(): String = currentScreen.screenName

    /**
     * Carries the starting screen across a parcel; Invest must itself be Parcelable, because
     * writeToParcel writes it with writeParcelable.
     */
    data class Data(val feedScreen: Invest) : FeedInitVMData, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(feedScreen, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = DataCreator()
        }

        class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads the screen back with this class's loader; the non-null assertion throws if
                // the parcel held a null screen.
                return Data(parcel.readParcelable<Invest>(Data::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Wraps the screen in the Data that initFeed expects.
         */
        fun create(feedScreen: Invest): Data {
            return Data(feedScreen)
        }
    }

    override fun onRefresh() {
        super.onRefresh()

        // Runs after the base refresh so the menus reload on each pull, not only when the screen
        // changes.
        investMenusHandler.reload()
    }

    private fun updateInvestScreen(value: Invest) {
        // This must be assigned before anything reads getScreenName, getHeaderSpacing or
        // createStream, since they all switch on it.
        currentScreen = value
        // The menus only narrow down to a single account; every other screen shows all accounts
        investMenusHandler
            .setOfficialAccount(
                when (value) {
                    is OfficialAccount.OfficialAccountAccount -> {
                        value
                    }
                    Popular, Latest, Favorite, Post, Question, OfficialAccount.OfficialAccountAll -> {
                        OfficialAccount.OfficialAccountAll
                    }
                }
            )
    }


    /**
     * Only the Popular, Latest and Favorite branches of createStream read this; other screens
     * ignore it.
     */
    private var filterType: FeedInvestFragment.FilterType = FeedInvestFragment.FilterType.ALL

    /**
     * Returns a dimension resource id, not pixels. createItemDecoration turns it into pixels, so
     * only Post ends up with a non-zero top spacing in practice.
     */
    override fun getHeaderSpacing(): Int {
        return when (currentScreen) {
            is OfficialAccount.OfficialAccountAccount,
            OfficialAccount.OfficialAccountAll,
            Popular,
            Latest,
            Favorite,
            Question -> R.dimen.default_spacing_0
            Post -> R.dimen.default_spacing_3
        }
    }

    /**
     * For either official-account screen, the list starts with a group holding the menu row,
     * followed by a separator row. Both rows use the same id string. All other screens start
     * empty.
     */
    override fun getInitialItems(): List<SyteVanItemContent> {
        return when (currentScreen) {
            is OfficialAccount.OfficialAccountAccount,
            OfficialAccount.OfficialAccountAll -> {
                listOf(
                    MenuSection(
                        "GROUP_ID_INVEST_INSTITUTION_MENUS",
                        listOf(
                            FeedSingleDao(
                                "ID_INVEST_INSTITUTION_MENUS",
                                FeedItemType.INVEST_INSTITUTION_MENUS,
                                InvestMenusListeners.Data(),
                                "ID_INVEST_INSTITUTION_MENUS"
                            ),
                        ),
                    ),
                    FeedSingleDao(
                        "ID_INVEST_INSTITUTION_MENUS",
                        FeedItemType.SEPARATOR,
                        FeedStatTargetView.Data(),
                        "ID_INVEST_INSTITUTION_MENUS"
                    )
                )
            }
            Popular, Latest, Favorite, Post, Question -> {
                emptyList()
            }
        }
    }

    /**
     * This feed never offers location data.
     */
    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    /**
     * Order matters here. The screen is updated first so the activity receives the new screen
     * name, then refresh reloads the list with it. If the context is not a BaseActivity, the name
     * is skipped but the refresh still happens.
     */
    fun openInvestScreen(context: Context, investScreen: OfficialAccount) {
        updateInvestScreen(investScreen)
        (context as? BaseActivity)?.setScreenName(getScreenName())
        refresh()
    }


    /**
     * Setting the same filter again does nothing. If the view model is not started, the new value
     * is only stored and takes effect on the next createStream.
     */
    fun updateFilterType(filterType: FeedInvestFragment.FilterType) {
        if (filterType != this.filterType) {
            this.filterType = filterType
            if (isStarted()) {
                refresh()
            }
        }
    }

    /**
     * Builds the placeholder shown when the current screen's feed has no items. The id joins the
     * no-feed marker and the item type with two bars.
     */
    override fun createEmptyFeedItem(): FeedItem {
        return FeedSingleDao(
            "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}", FeedItemType.EMPTY_TEMPLATE,
            when (currentScreen) {
                // Popular, Latest and Post share the article image and the same empty title.
                // Favorite and Question get their own image and text. Both official-account
                // screens use the article image with the empty-article text.
                Popular, Latest -> EmptyUITemplateView.EmptyUIData(
                    R.drawable.img_dipper_article,
                    R.string.all__empty_title,
                    null,
                    null,
                    "::NoStatTarget::"
                )
                Favorite -> EmptyUITemplateView.EmptyUIData(
                    R.drawable.img_dipper_saved,
                    R.string.invest__favorite_empty,
                    null,
                    null,
                    "::NoStatTarget::"
                )
                is OfficialAccount.OfficialAccountAccount,
                OfficialAccount.OfficialAccountAll ->
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.img_dipper_article,
                        R.string.feed__empty_article,
                        null,
                        null,
                        "::NoStatTarget::"
                    )
                Post ->
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.img_dipper_article,
                        R.string.all__empty_title,
                        null,
                        null,
                        "::NoStatTarget::"
                    )
                Question -> EmptyUITemplateView.EmptyUIData(
                    R.drawable.img_dipper_question,
                    R.string.feed__empty_question,
                    null,
                    null,
                    "::NoStatTarget::"
                )
            },
            "::NoFeedId::"
        )
    }

    /**
     * Picks one request per screen and pages it with nextCursor and pageSize. The first matching
     * branch wins, so the official-account cases are told apart with == for the shared All value
     * and with is for a specific account.
     */
    override fun createStream() =
        when {
            currentScreen == Popular -> {
                feedManager.getFeed(
                    when (filterType) {
                        // The filter picks the feed mode. For example, US_STOCK on Popular asks
                        // for v8_popular_invest_security_us_stock, while on Latest it asks for
                        // v8_invest_security_latest_us_stock.
                        FeedInvestFragment.FilterType.ALL -> FeedMode.v8_popular_invest_security
                        FeedInvestFragment.FilterType.THAI_STOCK -> FeedMode.v8_popular_invest_security_thai_stock
                        FeedInvestFragment.FilterType.US_STOCK -> FeedMode.v8_popular_invest_security_us_stock
                    }, nextCursor,
                    pageSize,
                    true,
                    false,
                    nextCursor == null && currentUserProvider.currentBusiness != null
                )
            }
            currentScreen == Latest -> {
                feedManager.getFeed(
                    when (filterType) {
                        FeedInvestFragment.FilterType.ALL -> FeedMode.v8_invest_security_latest
                        FeedInvestFragment.FilterType.THAI_STOCK -> FeedMode.v8_invest_security_latest_thai_stock
                        FeedInvestFragment.FilterType.US_STOCK -> FeedMode.v8_invest_security_latest_us_stock
                    }, nextCursor,
                    pageSize,
                    true,
                    false,
                    nextCursor == null && currentUserProvider.currentBusiness != null
                )
            }
            currentScreen == Favorite -> {
                feedManager.getFeedByType(
                    when (filterType) {
                        FeedInvestFragment.FilterType.ALL -> FeedModeInvestFollow.all
                        FeedInvestFragment.FilterType.THAI_STOCK -> FeedModeInvestFollow.thai_stock
                        FeedInvestFragment.FilterType.US_STOCK -> FeedModeInvestFollow.us_stock
                    },
                    nextCursor,
                    pageSize,
                    false
                )
            }
            currentScreen == OfficialAccount.OfficialAccountAll -> {
                feedManager.getFeed(
                    FeedMode.v8_official_account,
                    nextCursor,
                    pageSize,
                    false,
                    false,
                    false
                )
            }
            currentScreen is OfficialAccount.OfficialAccountAccount -> {
                feedManager.getAccountFeed(
                    nextCursor,
                    (currentScreen as OfficialAccount.OfficialAccountAccount).accountId,
                    null,
                    pageSize
                )
            }
            currentScreen == Post -> {
                // Post and Question both read the same fixed category string, through different
                // repository calls.
                feedManager.getExploreFeeds(
                    "stocks-economy",
                    nextCursor,
                    pageSize,
                    true
                )
            }
            currentScreen == Question -> {
                feedManager.getFeedQuestionsByCategory(
                    nextCursor,
                    "stocks-economy",
                    pageSize,
                    false
                )
            }
            else -> {
                // Reached only by an Invest value that none of the branches above match.
                throw NoWhenBranchMatchedException()
            }
        }.doOnSuccess {
            // Runs only once the chosen request succeeds; a failed request skips it.
            handleFirstPage(it)
        }

    override fun getRequestDisposable() = appStateManager.getDefaultQueue().subject

    override fun getCurrentRequest(): FeedItem {
        return loadingItem
    }

    override fun createFallbackItemView(data: FeedDaoItem): BaseHorizontalListView.HorizontalListViewModel? {
        // Only the invest-menus row is served by the shared handler; every other item type falls
        // back to the base class.
        return if (data.itemTypeEnum == FeedItemType.INVEST_INSTITUTION_MENUS) {
            investMenusHandler
        } else {
            super.createFallbackItemView(data)
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return when (currentScreen) {
            // Post lays its items out in a two-column staggered grid; every other screen uses a
            // single column.
            Post -> CenterItemStaggeredGridLayoutManager(context, 2)
            is OfficialAccount,
            Latest,
            Favorite,
            Popular,
            Question -> CenterItemLayoutManager(context)
        }
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Returns null when no feed item matches the id; otherwise it builds the menu data with
        // fixed flags.
        val menuFactory = findFeedByDao(id)
        return menuFactory?.createRequest(id, true, false, false)
    }

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return when (currentScreen) {
            is OfficialAccount,
            Latest,
            Favorite,
            Popular,
            Question -> null
            // Only the Post grid gets a decoration. It takes its first spacing from
            // getHeaderSpacing, which is default_spacing_3 for Post.
            Post -> FeedItemDecoration(
                context.resources.getDimension(getHeaderSpacing()).toInt(),
                context.resources.getDimension(R.dimen.default_spacing_3).toInt(),
                context.resources.getDimension(R.dimen.default_spacing_6).toInt()
            )
        }
    }

    override fun initFeed(context: Context, data: FeedInitVMData) {
        // Data of any other type leaves the current screen unchanged.
        if (data is FeedInvestViewModelImpl.Data) {
            updateInvestScreen(data.feedScreen)
        }
    }

    // Only the first page (no cursor yet) updates the shared app state
    private fun handleFirstPage(result: RangeResult<*>) {
        // The check reads nextCursor when the request succeeds, not when it was sent, and the
        // passed result is not inspected.
        if (nextCursor == null) {
            appStateManager.getDefaultQueue().disableTemporarily()
        }
    }
}
