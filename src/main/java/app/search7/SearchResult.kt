/*
 * Holds the six section results that searchAll builds from one combined search, each with its own
 * items, hasMore flag and cursor.
 */
package app.search7

import app.feed12.ArticleSearchItem
import app.feed12.SearchItem
import app.feed12.SearchItem2
import app.feed12.SearchItemInvestSecurity
import app.feed12.SearchItemQuestionFragment
import app.feed12.SearchItemTopicFragment
import app.paging.RangeResult

/**
 * searchAll passes these by position, so this parameter order must stay in step with it.
 */
data class SearchResult(
    val postResult: RangeResult<ArticleSearchItem>,
    val reservesResult: RangeResult<SearchItem2>,
    val topicResult: RangeResult<SearchItemTopicFragment>,
    val questionResult: RangeResult<SearchItemQuestionFragment>,
    val accountResult: RangeResult<SearchItem>,
    val investResult: RangeResult<SearchItemInvestSecurity>,
)
