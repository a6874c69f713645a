/*
 * Loads topic results one page at a time, as either a keyword search or a list of suggested
 * topics. A non-blank keyword runs a topic-mode search that resumes from the search cursor.
 * Otherwise a suggest-mode request resumes from the suggest cursor. Each branch stores the
 * response's lastId in its own cursor, and then buildFeedResult keeps only topic results inside a
 * single group.
 */
package topic.feed

import app.analytics.EventTracker
import app.feed12.OtherSearchItemFragment
import app.feed12.SearchItemPageSearchItemFragment
import app.feed12.SearchItemPageSponsorFragment2
import app.feed12.SearchItemTopSearchSearchItemFragment
import app.feed12.SearchItemTopicFragment2
import app.feed12.SearchItemVoucherSearchItemFragment
import app.feed12.SearchItemArticleFragment
import app.feed12.SearchItem2
import app.feed.dao.SyteVanItemContent
import app.paging.RangeResult
import app.repository.TopicRepository
import app.base.PagingViewModel
import app.stat2.SinkManager
import app.schema.SearchTopicMode
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.topic.topicSearch.view.TopicSelectView
import io.reactivex.rxjava3.core.Single
import topic.select.adapter.IxdeRexAdapter
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.mapper.toTopicView
import app.ui.grouped.GroupViewConfig2

class TopicSearchFeed(
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
    private val topicManager: TopicRepository,
    private val contextProvider: ContextProvider,
) : TopicFeedBase(sinkManager, externalAnalyticsUtil) {

    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        // A blank keyword falls back to the suggested topics
        val s = getKeyword()?.takeIf { it.isNotBlank() }
        // Each mode reads and writes only its own cursor, so paging one mode leaves the other
        // mode's position untouched.
        val request = if (s != null) {
            topicManager
                .searchTopics(
                    q = s,
                    afterId = getCursor(),
                    pageSize = getPageSize(),
                    mode = SearchTopicMode.topic,
                )
                .map { saveCursor(it) }
        } else {
            topicManager
                .searchTopics(
                    q = null,
                    afterId = getSuggestCursor(),
                    pageSize = getPageSize(),
                    mode = SearchTopicMode.topic_suggest,
                )
                .map { addSuggestHeader(it) }
        }
        return request.map { buildFeedResult(it) }
    }

    /**
     * This runs in map, so the cursor moves as soon as a response arrives, before its rows are
     * built.
     */
    private fun saveCursor(res: RangeResult<SearchItem2>): RangeResult<SearchItem2> {
        setCursor(res.lastId)
        return res
    }

    /**
     * The cursor is checked before it is overwritten, so the header goes into the inherited items
     * list only on the first suggestion page. For example, with the cursor null and three results,
     * the header is added and lastId stored; the next call finds the cursor set and adds nothing.
     * An empty first page adds no header but still stores lastId.
     */
    private fun addSuggestHeader(res: RangeResult<SearchItem2>): RangeResult<SearchItem2> {
        if ((getSuggestCursor() == null) && res.result.isNotEmpty()) {
            items.add(
                ComposerItem(
                    id = "TOPIC_SUGGEST_HEADER",
                    type = IxdeRexAdapter.ViewType.TOPIC_SUGGEST_HEADER,
                    data = SectionHeaderView.Data(
                        SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            contextProvider.getContext().getString(R.string.community__suggest)
                        ),
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        }
        setSuggestCursor(res.lastId)
        return res
    }

    /**
     * Topic results become unselected TOPIC_SELECT_ITEM rows keyed by item id, with typename as
     * stat target; every other type maps to null and mapNotNull drops it. For example, [topic,
     * article, topic] gives one group of two rows.
     */
    private fun buildFeedResult(
        res: RangeResult<SearchItem2>,
    ): PagingViewModel.LoadNextResult {
        val boostItems = mutableListOf<SyteVanItemContent>()

        val topicItems = res.result.mapNotNull { item ->
            when (item) {
                is SearchItemTopicFragment2 ->
                    ComposerItem(
                        id = item.id,
                        type = IxdeRexAdapter.ViewType.TOPIC_SELECT_ITEM,
                        data = TopicSelectView.Data(
                            topicViewData = item.asTopic().topic.topicShortWithIntroductionFragment.toTopicView("::NoStatTarget::"),
                            isSelected = false,
                            statTarget = item.typename,
                        ),
                    )

                is SearchItemPageSearchItemFragment,
                is SearchItemPageSponsorFragment2,
                is SearchItemTopSearchSearchItemFragment,
                is OtherSearchItemFragment,
                is SearchItemArticleFragment,
                is SearchItemVoucherSearchItemFragment,
                -> null
                else -> null
            }
        }

        // A page with no topics returns no rows but still reports the response's hasMore.
        if (topicItems.isNotEmpty()) {
            boostItems.add(
                HiddenGroup(
                    id = "GROUP_ID_TOPIC",
                    items = topicItems,
                    groupViewConfig = GroupViewConfig2.create(),
                )
            )
        }

        return PagingViewModel.LoadNextResult(boostItems.toTypedArray(), res.hasMore)
    }
}
