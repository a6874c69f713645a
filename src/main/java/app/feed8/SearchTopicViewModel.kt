/*
 * Backs a topic search list whose content depends on keyword. With no keyword, each page comes
 * from the popular-topic feed, and the first non-empty page adds a section header straight into
 * the inherited items. With a keyword, pages come from TopicManager and each result is narrowed to
 * a TopicItem. setKeyword stores the keyword and reloads, and createStream reads the keyword again
 * on each page.
 */
package app.feed8

import android.content.Context
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel
import app.paging.RangeResult
import app.analytics.AnalyticsLogger
import io.reactivex.rxjava3.core.Single
import context.ContextProvider
import app.repository.TopicManager
import app.schema.FeedMode
import app.schema.SearchTopicMode
import app.business.data.ImageSizes
import app.graphql4.GraphqlClient
import app.feed5.TopicItem
import app.menu.ArticleMenu.ArticleMenuData as ArticleDetailMenuData
import app.menu.LocationMenuProvider.LocationData
import pm.ListItemModel as ComposerItem
import app.feed7.FeedRepository
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao

class SearchTopicViewModel(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
    private val topicManager: TopicManager
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {
    /**
     * Left empty, so FeedInitVMData has no effect.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
    }

    override fun getScreenName(): String =
        "search_topic"

    override fun getLocationData(): LocationData? = null

    /**
     * Only setKeyword sets it; null and "" both select the popular-topic branch.
     */
    private var keyword: String? = null

    /**
     * Builds a new placeholder on every call.
     */
    override fun createEmptyFeedItem(): FeedItem = FeedSingleDao(
        feedId = "::NoFeedId::",
        id = "EMPTY_TEMPLATE",
        type = FeedItemType.EMPTY_TEMPLATE,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.empty_topics,
            R.string.community__empty,
            null,
            null,
            statTarget = "::NoStatTarget::"
        )
    )


    // Without a keyword the popular topics are shown, headed by a section title on the first page.
    override fun createStream(): Single<RangeResult<*>> = if (keyword.isNullOrEmpty()) {
        // Every page here uses the inherited nextCursor and pageSize.
        feedManager.getFeed(
            FeedMode.v6_popular_topic,
            nextCursor,
            pageSize, false, false, false
        ).map { res ->
            if (nextCursor == null && res.result.isNotEmpty()) {
                // The header is added to items as a side effect instead of into the returned
                // result, and only when nextCursor is null and the page has results, so an empty
                // first page gets no header; it needs a live context for the title string.
                items.add(
                    ComposerItem(
                        id = "",
                        type = FeedItemType.SECTION_HEADER,
                        data = SectionHeaderView.Data(
                            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                contextProvider.requireContext().getString(R.string.community__popular),
                                icon = null
                            ),
                            actionButton = null,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
            // Keeps the results, hasMore and lastId but always passes null as the last argument.
            RangeResult(res.result, res.hasMore, res.lastId, null)
        }
    } else {
        // The !! holds because this branch runs only for a non-empty keyword. Results that are not
        // topics, or that lack the introduction fragment, are dropped, so a page can hold fewer
        // than pageSize items while hasMore and lastId still come from the raw response.
        topicManager.searchTopics(keyword!!, nextCursor, pageSize, SearchTopicMode.topic).map { res ->
            RangeResult(
                res.result.mapNotNull { it.asTopic()?.topic?.topicShortWithIntroductionFragment?.let { fragment -> TopicItem(fragment) } },
                res.hasMore,
                res.lastId,
                null
            )
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        // Reloads on every call, even when the keyword is unchanged.
        refresh()
    }

    override fun getArticleMenuData(id: String): ArticleDetailMenuData? {
        // Gives null when no loaded item has this id; otherwise all three flags are false.
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }
}
