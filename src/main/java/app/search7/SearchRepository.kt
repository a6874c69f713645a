/*
 * Runs keyword searches against a GraphQL backend and turns each response into paged RangeResult
 * lists, which callers page through with the returned cursor. Each method first turns an empty
 * keyword (a blank one in searchAll) into an empty result, with no query and no analytics event.
 * Otherwise it builds a query using the shared image sizes from photoSizeUtil and observes it
 * through apolloClient as a Single. It logs the keyword via externalAnalyticsUtil once a response
 * carries data. searchAll bundles six sections into one SearchResult, while the other methods each
 * return one kind of item.
 */
package app.search7

import app.analytics.EventTracker
import app.business.data.ImageSizes
import app.coroutine.context.Optional2
import app.feed.util.DateFormatHelper
import app.feed12.ArticleSearchItem
import app.feed12.SearchItem
import app.feed12.SearchItem2
import app.feed12.SearchItemInvestSecurity
import app.graphql3.ZalveRenSecurityQuery
import app.graphql3.SearchPopularPostsQuery
import app.graphql3.SearchPreviewQuery
import app.graphql3.SearchQuery
import app.graphql3.SearchTopQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import io.reactivex.rxjava3.core.Single
import app.schema.ZalveRenSecurityModeEnum
import app.schema.SearchMode2
import app.schema.SearchOrderEnum
import java.util.Calendar

class SearchRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes,
    private val externalAnalyticsUtil: EventTracker,
) {
    /**
     * Pages posts for the given mode: pass null beforeId for the first page, then the lastId of
     * the previous result. A range whose before is "p9" gives hasMore true and lastId "p9", and a
     * null before ends paging. When dateAfter is set, it is sent as a formatted date-time string.
     */
    fun searchPosts(mode: SearchMode2, keyword: String, beforeId: String?, limit: Int, searchOrder: SearchOrderEnum?, dateAfter: Calendar?): Single<RangeResult<SearchItem2>> {
        if (keyword.isEmpty()) {
            // An empty keyword returns an empty last page with no cursor and makes no network
            // call. A keyword made only of spaces is still sent here, unlike in searchAll.
            return Single.just(RangeResult(emptyList(), false, null, null))
        }

        val query = SearchQuery(
            mode = mode,
            keyword = Optional2.presentIfNotNull(keyword),
            beforeId = Optional2.presentIfNotNull(beforeId),
            limit = Optional2.presentIfNotNull(limit),
            searchOrderEnum = Optional2.presentIfNotNull(searchOrder),
            dateAfter = Optional2.presentIfNotNull(dateAfter?.let { DateFormatHelper.instance.formatDateTime(it) }),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizePhotoM = photoSizeUtil.carouselSize,
        )
        // The analytics event fires inside map, so it is recorded for each response with data
        // rather than when the query is built.
        return Single.fromObservable(apolloClient.observeQuery(query).map {
            // The cast selects the typed response data, and a missing search or range returns
            // before anything is logged.
            val data = (it.data as SearchQuery.Data?)?.search?.range ?: return@map null
            externalAnalyticsUtil.logSearch(keyword)
            RangeResult(
                result = data.data.map { item -> item.searchItemFragment },
                hasMore = data.before != null,
                lastId = data.before,
                totalCount = null,
            )
        })
    }

    /**
     * Pages investment-security items. limit is passed as a plain value while the cursor and
     * keyword are wrapped, and mode is always search.
     */
    fun searchReserves(keyword: String, before: String?, limit: Int): Single<RangeResult<SearchItemInvestSecurity>> {
        if (keyword.isEmpty()) {
            return Single.just(RangeResult(emptyList(), false, null, null))
        }

        val query = ZalveRenSecurityQuery(
            limit = limit,
            before = Optional2.presentIfNotNull(before),
            mode = ZalveRenSecurityModeEnum.search,
            keyword = Optional2.presentIfNotNull(keyword),
        )
        return Single.fromObservable(apolloClient.observeQuery(query).map {
            val data = it.data?.search_invest_security?.range ?: return@map null
            externalAnalyticsUtil.logSearch(keyword)
            // mapNotNull drops null entries in the returned list, so a page may hold fewer items
            // than limit.
            RangeResult(
                result = data.data.mapNotNull { item -> item?.searchItemInvestSecurityFragment },
                hasMore = data.before != null,
                lastId = data.before,
                totalCount = null,
            )
        })
    }

    /**
     * Pages article items with the same before-cursor scheme as searchPosts, sending only the
     * teaser and profile photo sizes.
     */
    fun searchTopics(keyword: String, beforeId: String?, limit: Int): Single<RangeResult<ArticleSearchItem>> {
        if (keyword.isEmpty()) {
            return Single.just(RangeResult(emptyList(), false, null, null))
        }
        val query = SearchPopularPostsQuery(
            keyword = Optional2.presentIfNotNull(keyword),
            limit = Optional2.presentIfNotNull(limit),
            beforeId = Optional2.presentIfNotNull(beforeId),
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
        )
        return Single.fromObservable(apolloClient.observeQuery(query).map {
            val data = it.data?.search?.range ?: return@map null
            externalAnalyticsUtil.logSearch(keyword)
            RangeResult(
                result = data.data.map { item ->
                    item.searchItemArticleFragment
                },
                hasMore = data.before != null,
                lastId = data.before,
                totalCount = null,
            )
        })
    }

    /**
     * Fetches a single preview page with no cursor or limit, so the result always has hasMore
     * false and lastId null. Null entries and entries without the account fragment are dropped.
     */
    fun searchQuestions(keyword: String): Single<RangeResult<SearchItem>> {
        if (keyword.isEmpty()) {
            return Single.just(RangeResult(emptyList(), false, null, null))
        }

        val query = SearchPreviewQuery(
            keyword = keyword,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
        )
        return Single.fromObservable(apolloClient.observeQuery(query).map {
            val data = it.data?.search?.range ?: return@map null
            externalAnalyticsUtil.logSearch(keyword)
            RangeResult(
                result = data.data.mapNotNull { item -> item?.searchItemAccountFragment },
                hasMore = false,
                lastId = null,
                totalCount = null,
            )
        })
    }

    /**
     * Fetches all six sections in one query. Only the article section is paged, by beforeId and
     * articleLimit, so later pages pass the previous postResult.lastId as beforeId.
     */
    fun searchAll(keyword: String, beforeId: String?, dateAfter: Calendar?, articleLimit: Int): Single<SearchResult> {
        // Uses isBlank, so a keyword made only of whitespace also yields six empty sections
        // without a query.
        return if (keyword.isBlank()) {
            Single.just(
                SearchResult(
                    RangeResult(emptyList(), false, null, null),
                    RangeResult(emptyList(), false, null, null),
                    RangeResult(emptyList(), false, null, null),
                    RangeResult(emptyList(), false, null, null),
                    RangeResult(emptyList(), false, null, null),
                    RangeResult(emptyList(), false, null, null),
                )
            )
        } else {
            // loadQuestion is true only on the first article page (beforeId null), and
            // loadSearchPreview only when there is also no date filter. For example, null beforeId
            // with dateAfter set loads questions but not the preview.
            Single.fromObservable(
                apolloClient.observeQuery(
                    SearchTopQuery(
                        keyword = Optional2.presentIfNotNull(keyword),
                        dateAfter = Optional2.presentIfNotNull(dateAfter?.let { DateFormatHelper.instance.formatDateTime(it) }),
                        articleLimit = Optional2.presentIfNotNull(articleLimit),
                        articleBeforeId = Optional2.presentIfNotNull(beforeId),
                        loadQuestion = beforeId == null,
                        loadSearchPreview = dateAfter == null && beforeId == null,
                        sizeProfilePhotoS = photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = photoSizeUtil.posterSize,
                        sizePostTeaserM = photoSizeUtil.avatarSize,
                        sizePhotoM = photoSizeUtil.carouselSize,
                    )
                ).map {
                    // A response without data returns before the analytics call, as in the
                    // single-section methods.
                    val data = it.data as SearchTopQuery.Data? ?: return@map null
                    externalAnalyticsUtil.logSearch(keyword)

                    val accounts = data.accounts
                    val reserves = data.reserves
                    val topics = data.topics
                    val questions = data.questions
                    val articles = data.articles
                    val invests = data.invests

                    // Each hasMore is true exactly when that section's range carries a before
                    // cursor, and a section missing from the response counts as having no more.
                    val accountHasNext = accounts?.range?.before != null
                    val reserveHasNext = reserves?.range?.before != null
                    val topicHasNext = topics?.range?.before != null
                    val questionHasNext = questions?.range?.before != null
                    // articles and its range have non-null types here, so they are read directly,
                    // while the other five sections are nullable.
                    val articleHasNext = articles.range.before != null
                    val investHasNext = invests?.range?.before != null

                    // Absent sections become empty lists, so every RangeResult below holds a list
                    // even when its section was not loaded.
                    val accountRange = accounts?.range?.data ?: emptyList()
                    val reserveRange = reserves?.range?.data ?: emptyList()
                    val topicRange = topics?.range?.data ?: emptyList()
                    val questionRange = questions?.range?.data ?: emptyList()
                    val articleRange = articles.range.data
                    val investRange = invests?.range?.data ?: emptyList()

                    val accountResult = RangeResult(
                        result = accountRange.map { item -> item.searchItemAccountFragment },
                        hasMore = accountHasNext,
                        lastId = accounts?.range?.before,
                        totalCount = null,
                    )
                    // mapNotNull keeps only items that carry the fragment, so the reserve, topic
                    // and question lists can be shorter than the returned data.
                    val reserveResult = RangeResult(
                        result = reserveRange.mapNotNull { item -> item.searchItemFragment },
                        hasMore = reserveHasNext,
                        lastId = reserves?.range?.before,
                        totalCount = null,
                    )
                    val topicResult = RangeResult(
                        result = topicRange.mapNotNull { item -> item.searchItemTopicFragment },
                        hasMore = topicHasNext,
                        lastId = topics?.range?.before,
                        totalCount = null,
                    )
                    val questionResult = RangeResult(
                        result = questionRange.mapNotNull { item -> item.searchItemQuestionFragment },
                        hasMore = questionHasNext,
                        lastId = questions?.range?.before,
                        totalCount = null,
                    )
                    val articleResult = RangeResult(
                        result = articleRange.map { item -> item.searchItemArticleFragment },
                        hasMore = articleHasNext,
                        lastId = articles.range.before,
                        totalCount = null,
                    )
                    val investResult = RangeResult(
                        result = investRange.map { item -> item.searchItemInvestSecurityFragment },
                        hasMore = investHasNext,
                        lastId = invests?.range?.before,
                        totalCount = null,
                    )

                    // SearchResult takes its arguments by position, so this order must match its
                    // declaration, with articles first as postResult and accounts fifth.
                    SearchResult(
                        articleResult,
                        reserveResult,
                        topicResult,
                        questionResult,
                        accountResult,
                        investResult,
                    )
                }
            )
        }
    }

}
