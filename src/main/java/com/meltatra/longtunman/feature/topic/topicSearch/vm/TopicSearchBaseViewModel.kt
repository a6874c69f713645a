package com.meltatra.longtunman.feature.topic.topicSearch.vm

import app.stat2.SinkManager
import vm.PagedListViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2

/**
 * The base of the topic search view models: [search] sets the keyword and loads again from the
 * first page; the subclass loads topic suggestions by cursor while the keyword is blank, and the
 * keyword's results by page number otherwise, reporting each page's info to [onSuggestResult] or
 * [onTopicResult].
 */
abstract class TopicSearchBaseViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : PagedListViewModel(sinkManager, externalAnalyticsUtil) {

    private var keyword: String? = null
    private var page = 0

    fun keyword(): String? = keyword

    /** The page of the keyword's results that the next load asks for. */
    fun getPage(): Int = page

    fun search(keyword: String?) {
        this.keyword = keyword
        refresh()
    }

    override fun refresh() {
        page = 0
        super.refresh()
    }

    protected fun onSuggestResult(res: Any?) {}

    /** A page of the keyword's results came: the next load asks for the page after it. */
    protected fun onTopicResult(res: Any?) {
        page++
    }
}
