/*
 * Loads a home feed whose source depends on the selected tab in menuData. That tab decides which
 * repository call createStream makes, the empty-state item, the screen name, the first-page rule
 * and whether a main-queue subject is exposed. switchTab and initFeed replace menuData, and only
 * switchTab triggers a reload. On each refresh, onRefresh also resets the menu presenter, which
 * reads menuData through a lambda rather than a copy. Data carries the starting tab and identity
 * through a Parcel into initFeed.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.analytics.AnalyticsLogger
import app.config6.DispatcherQueues
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenusContainerView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.error.ErrorMapper
import app.feed7.FeedRepository
import app.feed5.FeedActionFeedItem
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed4.FeedHomeMenuPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.business.data.ImageSizes
import context.ContextProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.feed.dao.SyteVanItemContent
import app.schema.FeedAction
import app.schema.FeedMode
import app.screen.BaseActivity
import pm.ListGroupModel as MenuSection
import app.feed.view.FeedStatTargetView
import app.stat2.SinkManager
import app.screen2.ScreenNamed

class FeedHomeViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
    private val appStateManager: DispatcherQueues
) : FeedListViewModel(apolloClient, contextProvider, photoSizeUtil, currentUserProvider, sinkManager, externalAnalyticsUtil),
    FeedHomeMenuPresenter.FeedPageLoader {

    /**
     * Starts on HOME with no identity. homeMenuHelper reads this field through its lambda on each
     * access, so a new value from switchTab or initFeed reaches the presenter without rebuilding
     * it.
     */
    @JvmField
    var menuData: HomeMenuData = HomeMenuData(FeedHomeTab.HOME, null)
    private val homeMenuHelper: FeedHomeMenuPresenter =
        FeedHomeMenuPresenter(statCollector, this) { menuData }

    /**
     * Yields exactly two items: a group holding the single home-menus entry, then a separator.
     * Both are tagged with feed id "FEED_HOME_MENUS_ID", and each item id joins that id and the
     * item type with "||".
     */
    override fun getInitialItems(): List<SyteVanItemContent> {
        val res = mutableListOf<SyteVanItemContent>()
        val menusType = FeedItemType.HOME_MENUS
        res.add(
            MenuSection(
                "group||FEED_HOME_MENUS_ID",
                listOf(
                    FeedSingleDao(
                        "FEED_HOME_MENUS_ID||$menusType",
                        menusType,
                        FeedHomeMenusContainerView.Data(),
                        "FEED_HOME_MENUS_ID"
                    )
                )
            )
        )
        val separatorType = FeedItemType.SEPARATOR
        res.add(
            FeedSingleDao(
                "FEED_HOME_MENUS_ID||$separatorType",
                separatorType,
                FeedStatTargetView.Data(),
                "FEED_HOME_MENUS_ID"
            )
        )
        return res
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    /**
     * menuData must be replaced before setScreenName and refresh, because getScreenName and
     * createStream both read it. A null activity skips only the screen-name update; the refresh
     * still runs.
     */
    fun switchTab(
        activity: BaseActivity?,
        feedHomeTab: FeedHomeTab,
        identityId: String?
    ) {
        this.menuData = HomeMenuData(feedHomeTab, identityId)

        activity?.setScreenName(getScreenName())
        refresh()
    }

    /**
     * Requests 10 home-menu entries per page on the io scheduler and delivers results on the main
     * thread. A failure is mapped and passed to handleError, and doOnError still passes the error
     * on to the subscriber.
     */
    override fun loadFeedPage(
        beforeId: String?,
        selectedMenuData: HomeMenuData
    ): Single<RangeResult<*>> =
        feedManager.loadHomeMenus(beforeId, selectedMenuData, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleError(ErrorMapper.map(it)) }

    fun getMenuData(): HomeMenuData = this@FeedHomeViewModelImpl.menuData

    /**
     * Only the AUDIO tab gets the podcast empty template, with its title, description and button
     * strings. Every other tab falls back to the inherited empty item.
     */
    override fun createEmptyFeedItem(): FeedItem {
        if (menuData.mode == FeedHomeTab.AUDIO) {
            val emptyType = FeedItemType.EMPTY_TEMPLATE
            return FeedSingleDao(
                "::NoFeedId::||$emptyType",
                emptyType,
                EmptyUITemplateView.EmptyUIData(
                    2131231171,
                    R.string.feed__podcast_home_empty_title,
                    R.string.feed__podcast_home_empty_description,
                    R.string.feed__podcast_home_empty_button,
                    "::NoStatTarget::"
                ),
                "::NoFeedId::"
            )
        }

        return super.createEmptyFeedItem()
    }

    override fun getScreenName(): String =
        menuData.mode.screenName

    /**
     * The base refresh runs first, then the presenter is reset so its menu state starts over for
     * the current tab.
     */
    override fun onRefresh() {
        super.onRefresh()
        homeMenuHelper.reset()
    }

    /**
     * PAGE and USER need a non-null identityId; the !! throws NullPointerException if switchTab or
     * initFeed set none. Only HOME logs the feed-end event. Every branch then passes through
     * resetAppStateOnEmpty on success.
     */
    override fun createStream(): Single<RangeResult<*>> {
        val stream = when (menuData.mode) {
            FeedHomeTab.HOME -> feedManager.getFeed(
                FeedMode.v8_home,
                nextCursor,
                pageSize,
                false,
                false,
                false
            ).doOnSuccess { sendFeedEndEvent(it) }
            FeedHomeTab.PAGE ->
                feedManager.getAccountFeedWithUploads(
                    nextCursor,
                    menuData.identityId!!,
                    null,
                    pageSize,
                    emptyList()
                )
            FeedHomeTab.USER ->
                feedManager.getAccountFeed(
                    nextCursor,
                    menuData.identityId!!,
                    null,
                    pageSize
                )
            FeedHomeTab.AUDIO -> feedManager.getFeed(
                FeedMode.v8_home_audio,
                nextCursor,
                pageSize,
                false,
                false,
                false
            )
        }

        return stream.doOnSuccess { resetAppStateOnEmpty(it) }
    }

    /**
     * The event fires when any item on the page is a FeedActionFeedItem whose action is
     * view_older_posts or view_popular. The offset is page index times page size, so page index 2
     * with a page size of 20 logs 40.
     */
    private fun sendFeedEndEvent(it: RangeResult<*>) {
        val isEnd = it.result.any { res ->
            val action = (res as? FeedActionFeedItem)?.fragment?.onFeedItemAction?.action
            action == FeedAction.view_older_posts || action == FeedAction.view_popular
        }
        if (isEnd) {
            val bundle = Bundle()
            bundle.putInt("offset", getPageIndex() * pageSize)
            externalAnalyticsUtil.logEvent("feed_end", bundle)
        }
    }

    // Only when the first page has been loaded
    private fun resetAppStateOnEmpty(it: RangeResult<*>) {
        // The page contents are not inspected here. The main queue is disabled whenever nextCursor
        // is null at the moment of success.
        if (nextCursor == null) {
            appStateManager.getMainQueue().disableTemporarily()
        }
    }

    /**
     * HOME and AUDIO expose the main queue's subject, while PAGE and USER return null.
     */
    override fun getRequestDisposable(): BehaviorSubject<*>? {
            val feedTab = menuData.mode
            return when (feedTab) {
                FeedHomeTab.HOME,
                FeedHomeTab.AUDIO -> appStateManager.getMainQueue().subject
                else -> null
            }
        }

    /**
     * For the HOME_MENUS item the presenter itself acts as the horizontal list model. All other
     * item types use the inherited view model.
     */
    override fun createFallbackItemView(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? =
        if (data.itemTypeEnum == FeedItemType.HOME_MENUS) {
            homeMenuHelper
        } else {
            super.createFallbackItemView(data)
        }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // The flags are the bookmark and spam options, in that order after the first.
        return findFeedByDao(id)?.createRequest(
            id,
            true,
            true,
            false
        )
    }

    /**
     * Data of any other type is ignored and menuData keeps its value. Unlike switchTab, this does
     * not refresh or set a screen name.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        (data as? Data)?.let {
            this.menuData = HomeMenuData(it.feedHomeTab, it.identityId)
        }
    }

    /**
     * AUDIO uses its own rule: the page counts as first while feedItems holds at most one item, so
     * sizes 0 and 1 give true and 2 gives false.
     */
    override fun isFirstPage(response: RangeResult<*>): Boolean {
        return when (menuData.mode) {
            FeedHomeTab.HOME,
            FeedHomeTab.PAGE,
            FeedHomeTab.USER -> super.isFirstPage(response)
            FeedHomeTab.AUDIO -> feedItems.size <= 1
        }
    }

    companion object {
        fun create(
            feedHomeTab: FeedHomeTab,
            identityId: String?
        ): Data {
            return Data(feedHomeTab, identityId)
        }
    }

    /**
     * Parcel layout is the enum name, then identityId, and Creator reads them back in that same
     * order. valueOf throws for an unknown name, and the !! fails if the name was written as null.
     */
    data class Data(
        val feedHomeTab: FeedHomeTab,
        val identityId: String?
    ) : FeedInitVMData {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(feedHomeTab.name)
            dest.writeString(identityId)
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data(
                FeedHomeTab.valueOf(parcel.readString()!!),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }

    data class HomeMenuData(
        val mode: FeedHomeTab,
        val identityId: String?
    )

    /**
     * PAGE and USER share one screen name, so getScreenName cannot tell those two tabs apart.
     */
    enum class FeedHomeTab(
        override val screenName: String
    ) : ScreenNamed {
        HOME("main:home:feed_all"),
        AUDIO("main:home:feed_podcast"),
        PAGE("main:home:feed_interest"),
        USER("main:home:feed_interest")
    }
}
