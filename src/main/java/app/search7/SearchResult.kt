package app.search7

import app.feed12.SearchItem2
import app.feed12.SearchItemAccountFragment
import app.feed12.SearchItemArticleFragment
import app.feed12.SearchItemInvestSecurityFragment
import app.feed12.SearchItemQuestionFragment
import app.feed12.SearchItemTopicFragment
import app.paging.RangeResult

/**
 * One paged result per search section. searchAll fills it positionally in this order, starting
 * with articles as postResult.
 */
data class SearchResult(
    val postResult: RangeResult<SearchItemArticleFragment>,
    val reservesResult: RangeResult<SearchItem2>,
    val topicResult: RangeResult<SearchItemTopicFragment>,
    val questionResult: RangeResult<SearchItemQuestionFragment>,
    val accountResult: RangeResult<SearchItemAccountFragment>,
    val investResult: RangeResult<SearchItemInvestSecurityFragment>,
)
