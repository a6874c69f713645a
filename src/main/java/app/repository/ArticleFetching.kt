package app.repository

import app.feed12.ArticleFragment
import app.paging.RangeResult
import app.schema.ArticleStatus
import app.schema.ArticleType
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.core.Single

/** Articles a page when the caller gives no page size. */
private const val DEFAULT_PAGE_SIZE = 20

/**
 * An account's articles of the given status and type, through the manager's articles query
 * (scheduleComment): keyword is the page whose articles are listed, cc_article_key the user's when
 * no page is given. Scheduled articles page forwards from the earliest (the cursor goes after it),
 * the others back from the newest, as the query's answer gives the next cursor.
 */
fun ArticleDataManager.fetchArticles(
    cc_article_key: String?,
    cursor: String?,
    pageSize: Int?,
    keyword: String?,
    status: ArticleStatus?,
    labelsFilter: ArticleType?,
): Single<RangeResult<ArticleFragment>> {
    val forward = status == ArticleStatus.scheduled
    return scheduleComment(
        if (forward) null else cursor, if (forward) cursor else null, cc_article_key, keyword, status, labelsFilter, null,
        pageSize ?: DEFAULT_PAGE_SIZE
    ).map {
        @Suppress("UNCHECKED_CAST")
        it as RangeResult<ArticleFragment>
    }
}
