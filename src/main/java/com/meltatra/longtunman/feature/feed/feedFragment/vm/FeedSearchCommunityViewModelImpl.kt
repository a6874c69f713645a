/*
 * Serves pages for a community list: topic search results while a keyword is set, and the
 * popular-topic feed otherwise, using the paging and menu logic inherited from FeedBaseViewModel.
 * setKeyword stores the keyword and calls refresh. createStream then picks a source using the
 * inherited nextCursor and pageSize. Search pages pass through CommunityItemMapper, which turns
 * search records into CommunityItem values. Popular pages pass through unchanged, except that a
 * section header is added to the inherited items list on the first page.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import app.schema.SearchTopicMode
import app.schema.FeedMode
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.graphql4.GraphqlClient as BditApolloClient
import app.feed5.TopicItem as CommunityItem
import io.reactivex.rxjava3.core.Single
import app.business.data.ImageSizes as PhotoSizeUtil
import app.feed7.FeedRepository as FeedManager
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import pm.ListItemModel
import app.feed12.SearchItem2 as TopicRecord
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.stat2.SinkManager
import app.paging.RangeResult as AccountItem
import app.repository.TopicManager
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider

class FeedSearchCommunityViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: BditApolloClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    photoSizeUtil: PhotoSizeUtil,
    private val feedManager: FeedManager,
    private val topicManager: TopicManager
) :
    FeedBaseViewModel(
        bditApolloClient,
        contextProvider,
        photoSizeUtil,
        currentUserProvider,
        sinkManager,
        externalAnalyticsUtil
    ) {

    override fun getScreenName(): String = "search_topic"

    /**
     * Null until setKeyword is called; createStream treats null and empty alike and serves the
     * popular feed.
     */
    private var keyword: String? = null

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Null when findFeedByDao has no entry for the id; otherwise the menu request is built
        // with all three flags false.
        return findFeedByDao(id)?.createRequest(
            id,
            false,
            false,
            false
        )
    }

    override fun createStream(): Single<AccountItem<*>> {
        // For example, keyword "cat" runs the topic search, while null or "" falls back to the
        // popular-topic feed. The !! below cannot throw because this check has already ruled out
        // null.
        return if (keyword.isNullOrEmpty().not()) {
            topicManager.searchTopics(keyword!!, nextCursor, pageSize, SearchTopicMode.topic).map(::mapTopicResult)
        } else {
            feedManager.getFeed(FeedMode.v6_popular_topic, nextCursor, pageSize, false, false, false).map(::mapPopularResult)
        }
    }

    private fun mapTopicResult(res: AccountItem<*>): AccountItem<*> {
        // Assumes the topic search returns TopicRecord (search result) items. Any other element type only fails
        // when the mapper reads a record.
        @Suppress("UNCHECKED_CAST")
        return CommunityItemMapper.toCommunityItems(res as AccountItem<TopicRecord>)
    }

    private fun mapPopularResult(res: AccountItem<*>): AccountItem<*> {
        // On the first page, a "popular" section header is added before the items
        val feedItems = if (nextCursor == null && res.result.isNotEmpty()) {
            // The header goes into the inherited items list, not into the page returned here, so
            // both branches pass res.result on unchanged. A null nextCursor marks the first page,
            // and an empty first page gets no header.
            items.apply {
                val title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    contextProvider.context.getString(R.string.community__popular), null
                )
                val viewModel = SectionHeaderView.Data(title, actionButton = null, statTarget = "::NoStatTarget::")
                add(
                    ListItemModel(
                        "",
                        FeedItemType.SECTION_HEADER,
                        viewModel
                    )
                )
            }
            res.result
        } else {
            res.result
        }
        return AccountItem(feedItems, res.hasMore, res.lastId, null)
    }

    /**
     * Placeholder item built from the community image and the community__empty string; its two
     * remaining data arguments are null.
     */
    override fun createEmptyFeedItem(): FeedItem = FeedSingleDao(
        "EMPTY_TEMPLATE",
        FeedItemType.EMPTY_TEMPLATE,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.img_60_solid_community,
            R.string.community__empty,
            null,
            null,
            "::NoStatTarget::"
        ),
        "::NoFeedId::"
    )

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun initFeed(context: Context, initData: FeedInitVMData) {}

    /**
     * Every call replaces the keyword and calls refresh, even when the keyword is unchanged.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        refresh()
    }

    /**
     * Results that are no topic are dropped, so a page can hold fewer than
     * pageSize items. hasMore and cursor still come from the server page unchanged.
     */
    private object CommunityItemMapper {
        fun toCommunityItems(res: AccountItem<TopicRecord>): AccountItem<CommunityItem> {
            // A record is kept only if asTopic, its topic and that topic's introduction fragment
            // are all non-null. For example, 20 records with 3 non-topic entries yield 17 items.
            val items =
                res.result.mapNotNull { record ->
                    record.asTopic()?.topic?.topicShortWithIntroductionFragment?.let { CommunityItem(it) }
                }
            return AccountItem(items, res.hasMore, res.lastId, null)
        }
    }
}
