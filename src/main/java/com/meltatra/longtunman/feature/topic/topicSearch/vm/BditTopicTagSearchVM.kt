/*
 * Builds each page of topic search results as an Rx Single. A blank keyword asks the topic manager
 * for suggestions, while a non-blank one runs a keyword search. Both branches report page info to
 * the base class and then pass through the same mapper, so they differ only in paging key, search
 * source and the suggest header.
 */
package com.meltatra.longtunman.feature.topic.topicSearch.vm

import c4.SearchSource
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import io.reactivex.rxjava3.core.Single
import pm.ListItemModel
import app.stat2.SinkManager
import app.paging.RangeResult as AccountItem
import app.repository.TopicManager
import vm.PagedListViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import xd0.TopicSearchAdapter
import context.ContextProvider

class BditTopicTagSearchVM(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2,
    private val topicManager: TopicManager,
    private val contextProvider: ContextProvider
) : TopicSearchBaseViewModel(sinkManager, externalAnalyticsUtil) {

    override fun buildItemsFlow(): Single<PagedListViewModel.ListPage> {
        val query = keyword()
        // A null, empty or whitespace-only keyword counts as blank and takes the suggestion
        // branch.
        val flow: Single<AccountItem> = if (query.isNullOrBlank()) {
            topicManager.searchTopics(
                keyword = null,
                curcursor = getCursor(),
                limit = getLimit(),
                source = SearchSource.topic_suggest
            ).map { result ->
                if (getCursor() == null && result.items.isNotEmpty()) {
                    // The header is added only for the first suggestion page, when there is no
                    // cursor yet, and only if that page has topics, so later pages do not repeat
                    // it.
                    itemList.add(
                        ListItemModel(
                            id = "TOPIC_SUGGEST_HEADER",
                            type = TopicSearchAdapter.SearchItemType.TOPIC_SUGGEST_HEADER,
                            data = SectionHeaderView.Model(
                                title = SectionHeaderView.Model.Title.Text(
                                    title1 = contextProvider.context.getString(R.string.community__suggest),
                                    icon = null
                                ),
                                action = null,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }
                onSuggestResult(res = result.pageInfo)
                result
            }
        } else {
            // Keyword searches page with getPage() rather than getCursor(), and they report
            // through onTopicResult instead of onSuggestResult.
            topicManager.searchTopics(
                keyword = query,
                curcursor = getPage(),
                limit = getLimit(),
                source = SearchSource.topic
            ).map { result ->
                onTopicResult(res = result.pageInfo)
                result
            }
        }

        return flow.map { result ->
            TopicResultItemMapper.mapToSearchItems(result)
        }
    }
}
