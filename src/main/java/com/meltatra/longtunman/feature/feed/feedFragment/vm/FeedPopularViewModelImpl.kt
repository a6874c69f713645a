/*
 * Drives a popular-feed list for one tab chosen from FeedPopularMode. initFeed picks the tab by
 * matching navigationScreenName. The tab then decides the screen name, the tracking id, the feed
 * mode that createStream requests from feedManager, and the icon and text of the empty item. Until
 * a tab is chosen, createStream yields an empty page and createEmptyFeedItem throws, so initFeed
 * should run first. A successful fetch while nextCursor is null also temporarily disables
 * appStateManager's default queue, whose subject getRequestDisposable exposes.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context

import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

import kotlinx.parcelize.Parcelize

import app.schema.FeedMode
import app.navigation.NavigationScreenProvider
import app.screen2.ScreenNamed

import app.analytics.ExternalAnalyticsUtil
import app.business.data.ImageSizes
import app.config6.DispatcherQueues
import app.feed.dao.FeedItem
import app.feed7.FeedRepository as FeedManager
import app.feed9.FeedSingleDao
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.paging.RangeResult
import app.stat2.SinkManager
import context.ContextProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The first six arguments go straight to FeedListViewModel, and only feedManager and
 * appStateManager are kept here.
 */
class FeedPopularViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedManager,
    private val appStateManager: DispatcherQueues,
) : FeedListViewModel(
    apolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * Stays null until initFeed finds a matching key, and a later unmatched key leaves the
     * previous tab in place.
     */
    private var selectedTab: FeedPopularMode? = null
    /**
     * Set only through initFeed or setStartLoadDataWhenResume, and this class only stores it for
     * callers to read.
     */
    private var startLoadDataWhenResume: Boolean = false

    override fun getScreenName(): String {
        // For example, DISCOVER_VIDEO gives "main:discover:popular:feed_video", and no tab gives
        // "feed_popular_unset".
        return selectedTab?.screenName ?: "feed_popular_unset"
    }

    override fun getTrackingId(): String? = selectedTab?.navigationScreenName

    /**
     * nextCursor and pageSize come from the base class. With no tab, the stream is a RangeResult
     * holding an empty list, false and two nulls, and feedManager is not called.
     */
    override fun createStream(): Single<*> =
        selectedTab?.let {
            feedManager.getFeed(
                it.feedMode,
                nextCursor,
                pageSize,
                false,
                false,
                false
            ).doOnSuccess {
                // nextCursor is read when the fetch succeeds, not when the Single was built.
                if (nextCursor == null) {
                    appStateManager.getDefaultQueue().disableTemporarily()
                }
            }
        } ?: Single.just(RangeResult(emptyList<Any>(), false, null, null))

    /** The selected tab, under the name the feed screen's presenter reads it by. */
    val mode: FeedPopularMode?
        get() = selectedTab

    fun setStartLoadDataWhenResume(value: Boolean) {
        this.startLoadDataWhenResume = value
    }

    fun getStartLoadDataWhenResume(): Boolean {
        return startLoadDataWhenResume
    }

    /**
     * Any initData that is not Data is ignored, and for Data the key "video" selects
     * DISCOVER_VIDEO while an unknown key selects nothing.
     */
    override fun initFeed(
        context: Context,
        initData: FeedInitVMData,
    ) {
        val data = initData
        if (data is Data) {
            data.navigationScreenName?.let { key ->
                FeedPopularMode.values().firstOrNull { it.navigationScreenName == key }?.let {
                    selectedTab = it
                }
            }
            // Applied even when no tab matched the key.
            setStartLoadDataWhenResume(data.isStartLoadDataWhenResume)
        }
    }

    /**
     * Throws on the `!!` if no tab has been selected.
     */
    override fun createEmptyFeedItem(): FeedItem {
        return FeedSingleDao(
            "EMPTY_TEMPLATE",
            FeedItemType.EMPTY_TEMPLATE,
            EmptyUITemplateView.EmptyUIData(
                selectedTab!!.emptyIcon,
                selectedTab!!.emptyText,
                null,
                null,
                "::NoStatTarget::"
            ),
            "::NoFeedId::"
        )
    }

    /**
     * Returns null when findFeedByDao finds nothing for the id.
     */
    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? = findFeedByDao(id)?.createRequest(id, true, false, false)

    /**
     * The subject of the same default queue that createStream disables after a successful fetch
     * while nextCursor is null.
     */
    override fun getRequestDisposable(): BehaviorSubject<*>? = appStateManager.getDefaultQueue().subject

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    @Parcelize
    data class Data(val navigationScreenName: String?, val isStartLoadDataWhenResume: Boolean) : FeedInitVMData

    companion object {
        fun createData(navigationScreenName: String?, isStartLoadDataWhenResume: Boolean) =
            Data(navigationScreenName, isStartLoadDataWhenResume)
    }

    /**
     * initFeed looks entries up by navigationScreenName with firstOrNull, so each key must be
     * unique or later entries can never be selected.
     */
    enum class FeedPopularMode(
        val title: Int,
        val icon: Int,
        override val screenName: String,
        override val navigationScreenName: String,
        val feedMode: FeedMode,
        val emptyIcon: Int,
        val emptyText: Int
    ) : ScreenNamed, NavigationScreenProvider {
        DISCOVER_PODCAST(
            R.string.feed__popular_podcast,
            R.drawable.podcast_svg,
            screenName = "main:discover:popular:feed_podcast",
            navigationScreenName = "podcast",
            feedMode = FeedMode.v8_popular_audio,
            emptyIcon = R.drawable.podcast_svg,
            emptyText = R.string.feed__page_podcast_empty_title,
        ),
        DISCOVER_VIDEO(
            R.string.feed__popular_video,
            R.drawable.videocam_svg,
            screenName = "main:discover:popular:feed_video",
            navigationScreenName = "video",
            feedMode = FeedMode.v8_popular_video,
            emptyIcon = R.drawable.videocam_svg,
            emptyText = R.string.feed__page_video_empty_title
        ),
        DISCOVER_COMMUNITY(
            R.string.feed__popular_community,
            R.drawable.supervisor_account_svg,
            screenName = "main:discover:popular:feed_topic",
            navigationScreenName = "community",
            feedMode = FeedMode.v6_popular_topic,
            emptyIcon = R.drawable.people_outline_svg,
            emptyText = R.string.community__empty
        ),
        /**
         * Shares its title, icons, text and feed mode with DISCOVER_COMMUNITY, and differs only in
         * screenName and navigationScreenName.
         */
        COMMUNITY_SEE_ALL(
            R.string.feed__popular_community,
            R.drawable.supervisor_account_svg,
            screenName = "main:topic:feed_topic",
            navigationScreenName = "community_see_all",
            feedMode = FeedMode.v6_popular_topic,
            emptyIcon = R.drawable.people_outline_svg,
            emptyText = R.string.community__empty
        ),
    }
}
