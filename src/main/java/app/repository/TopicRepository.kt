package app.repository

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.analytics.TrackingHelper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.ArticlePreviewFragment
import app.feed12.QuestionFragment
import app.feed12.SearchItem2
import app.feed12.TopicAuthorFragment
import app.feed12.TopicFragment
import app.feed12.TopicFullFragment
import app.feed12.TopicShortFragment
import app.feed12.ZalreVioEditModels
import app.graphql3.Defaults
import app.graphql3.FeedbackTopicMutation
import app.graphql3.FollowTopicSaveMutation
import app.graphql3.PinTopicSaveMutation
import app.graphql3.RecentAndPopularTopicsQuery
import app.graphql3.RecentTopicSaveMutation
import app.graphql3.SearchTopicQuery
import app.graphql3.TopicArticlesQuery
import app.graphql3.TopicAuthorFragmentWatcherQuery
import app.graphql3.TopicCreateMutation
import app.graphql3.TopicLogsQuery
import app.graphql3.TopicQuery
import app.graphql3.TopicQuestionsQuery
import app.graphql2.TopicSaveProfileMutation
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.schema.FeedbackTopicReason
import app.schema.FollowAction
import app.schema.PinAction
import app.schema.SearchTopicMode
import app.schema.TopicProfileInput
import app.util.t_2
import fi0.Completable
import fi0.Observable
import fi0.Single
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional

/**
 * Each request takes its image sizes from photoSizeUtil, so callers only pass IDs, cursors and
 * page sizes.
 */
class TopicRepository(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: AnalyticsLogger,
) : TopicManager {

    override fun submitTopicFeedback(
        topicId: String,
        feedback: FeedbackTopicReason,
    ): Completable {
        // Only completion or error is passed on, and the mutation's response data is dropped;
        // pinTopic, hideTopic and followTopic do the same.
        return apolloClient.mutationFlow(FeedbackTopicMutation(topicId, feedback))
            .ignoreElement()
    }

    override fun fetchTopicPage(
        topicId: String,
        afterId: String?,
        pageSize: Int,
    ): Single<RangeResult<ArticlePreviewFragment>> {
        // Paging goes forward only: before and last are always null, and after carries the
        // caller's cursor, which is null for the first page. tileSize is filled from
        // fullBleedSize.
        val query = TopicArticlesQuery(
            topicId = topicId,
            first = pageSize,
            before = Optional.c(null),
            last = Optional.c(null),
            after = Optional.c(afterId),
            badgeSize = photoSizeUtil.badgeSize,
            posterSize = photoSizeUtil.posterSize,
            carouselSize = photoSizeUtil.carouselSize,
            tileSize = photoSizeUtil.fullBleedSize,
            avatarSize = photoSizeUtil.avatarSize,
        )
        val queryObservable = Single.fromObservable(apolloClient.queryFlow(query))
        return queryObservable.map(::extractTopicList)
    }

    /**
     * Passes on every result queryResult emits, while fetchTopicSummary wraps the same query as a
     * Single.
     */
    override fun observeTopicDetail(topicId: String): Observable<TopicFullFragment?> {
        val query = TopicQuery(
            id = topicId,
            coverSize = photoSizeUtil.posterSize,
            badgeSize = photoSizeUtil.badgeSize,
        )
        val queryObservable = apolloClient.queryResult(query)
        return queryObservable.map(::extractFollowedTopicSummary)
    }

    override fun setTopicProfile(
        topicId: String,
        profileInput: TopicProfileInput,
    ): Single<TopicFragment?> {
        val mutation = TopicSaveProfileMutation(
            topicID = topicId,
            topicProfileInput = profileInput,
            posterSize = photoSizeUtil.posterSize,
            avatarSize = photoSizeUtil.badgeSize,
        )
        val mutationObservable = apolloClient.mutationFlow(mutation).observeOn(hi0.a_2.a())
        return mutationObservable.map(::extractProfile)
    }

    override fun fetchTopicPosts(
        topicId: String,
        afterId: String?,
        pageSize: Int,
    ): Single<RangeResult<ZalreVioEditModels>> {
        val query = TopicLogsQuery(
            topicId = topicId,
            after = Optional.c(afterId),
            pageSize = pageSize,
            badgeSize = photoSizeUtil.badgeSize,
            coverSize = photoSizeUtil.posterSize,
        )
        val queryObservable = apolloClient.queryFlow(query)
        return Single.fromObservable(queryObservable.map(::extractSearchTopics))
    }

    override fun fetchTopicSummary(topicId: String): Single<TopicFullFragment?> {
        val query = TopicQuery(
            id = topicId,
            coverSize = photoSizeUtil.posterSize,
            badgeSize = photoSizeUtil.badgeSize,
        )
        val queryObservable = apolloClient.queryFlow(query)
        return Single.fromObservable(queryObservable).map(::extractTopicSummary)
    }

    override fun pinTopic(topicId: String, pinAction: PinAction): Completable {
        return apolloClient.mutationFlow(PinTopicSaveMutation(topicId, pinAction))
            .ignoreElement()
    }

    override suspend fun setTopicProfileSuspend(
        topicId: String,
        input: TopicProfileInput,
    ): GraphqlClient.Result<TopicFragment> {
        val result = apolloClient.mutateAwait(
            TopicSaveProfileMutation(
                topicID = topicId,
                topicProfileInput = input,
                posterSize = photoSizeUtil.posterSize,
                avatarSize = photoSizeUtil.badgeSize,
            )
        )
        return when (result) {
            is GraphqlClient.Result.Failure -> {
                // A new Failure is built because the incoming result is typed by the mutation
                // data, not by TopicFragment; source and error carry over unchanged.
                GraphqlClient.Result.Failure(result.source, result.error)
            }
            is GraphqlClient.Result.Success -> {
                // Reading the nested response fields is wrapped so that anything thrown becomes a
                // Failure result instead of escaping the suspend call.
                runCatching {
                    result.response.data?.topicSaveProfile?.topicFragment
                }.fold(
                    onSuccess = {
                        if (it == null) {
                            // A successful response without a topicFragment is still reported as a
                            // Failure, with a message naming the source and the expected
                            // conversion.
                            GraphqlClient.Result.Failure(
                                result.source,
                                ErrorInfo(
                                    "Conversion Error\n" +
                                            "source:\t${result.source}\n" +
                                            "fromType:\t${ApolloResponse::class.java}\n" +
                                            "toType:\t${TopicFragment::class.java}"
                                )
                            )
                        } else {
                            GraphqlClient.Result.Success(result.source, it)
                        }
                    }, onFailure = {
                        // When the flag is set, rethrow the failure on the main thread so it is not swallowed
                        if (Defaults.debug) {
                            Handler(Looper.getMainLooper()).post(ThrowingRunnable(it))
                        }
                        GraphqlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(it))
                    })
            }
        }
    }

    private fun extractTopicSummary(response: ApolloResponse<TopicQuery.Data>): TopicFullFragment? {
        return response.data?.topic?.topicFullFragment
    }

    private fun extractTopic(response: ApolloResponse<TopicCreateMutation.Data>): TopicShortFragment? {
        return response.data?.topicCreate?.topicShortFragment
    }

    private fun extractSearchTopics(response: ApolloResponse<TopicLogsQuery.Data>): RangeResult<ZalreVioEditModels>? {
        return response.data?.topic?.logs?.range?.let {
            // More items are reported only when the server returns a before cursor, which is also
            // kept as range_result_before. The last field is always null; the other extractors
            // build pages the same way.
            RangeResult(it.data.map { log -> log.zalreVioFragment }, it.before != null, it.before, null)
        }
    }

    private fun extractFollowedTopicSummary(response: ApolloResponse<TopicQuery.Data>): TopicFullFragment? {
        return response.data?.topic?.topicFullFragment
    }

    private fun extractTopicList(
        response: ApolloResponse<TopicArticlesQuery.Data>,
    ): RangeResult<ArticlePreviewFragment>? {
        return response.data?.topic?.articles?.range?.let {
            RangeResult(
                it.data.map(TopicArticlesQuery.Datum::articleFragment),
                it.before != null,
                it.before,
                null
            )
        }
    }

    override fun fetchRelatedTopics(
        topicId: String,
        afterId: String?,
        pageSize: Int,
    ): Single<RangeResult<QuestionFragment>> {
        return Single.fromObservable(
            apolloClient.queryFlow(
                TopicQuestionsQuery(
                    topicId = topicId,
                    first = pageSize,
                    after = Optional.c(afterId),
                    avatarSize = photoSizeUtil.avatarSize,
                    badgeSize = photoSizeUtil.badgeSize,
                    postCoverSize = photoSizeUtil.posterSize,
                )
            )
        ).map(::extractRelatedTopics)
    }

    private fun extractRelatedTopics(
        response: ApolloResponse<TopicQuestionsQuery.Data>,
    ): RangeResult<QuestionFragment>? {
        return response.data?.topic?.questions?.range?.let {
            RangeResult(it.data.map { datum -> datum.questionFragment }, it.before != null, it.before, null)
        }
    }

    override fun searchTopics(
        q: String?,
        afterId: String?,
        pageSize: Int,
        mode: SearchTopicMode,
    ): Single<RangeResult<SearchItem2>> {
        // q and afterId may be null; both are sent as optional values.
        val query = SearchTopicQuery(
            q = Optional.c(q),
            first = pageSize,
            after = Optional.c(afterId),
            mode = mode,
            badgeSize = photoSizeUtil.badgeSize,
            coverSize = photoSizeUtil.posterSize,
            avatarSize = photoSizeUtil.avatarSize,
            appCoverSize = photoSizeUtil.fullBleedSize,
        )
        val queryObservable = apolloClient.queryFlow(query).observeOn(hi0.a_2.a())
        return Single.fromObservable(queryObservable.map { extractTopicsAndCache(q, it) })
    }

    override fun followTopic(topicId: String, followAction: FollowAction): Completable {
        // Only follows are tracked, and the event is logged when this method is called, not when
        // the returned Completable runs. It is logged even if the mutation fails or is never
        // subscribed.
        if (followAction == FollowAction.follow) {
            val bundle = Bundle()
            bundle.putString("target", "topic")
            TrackingHelper.logEvent(externalAnalyticsUtil, "follow", bundle)
        }

        return apolloClient.mutationFlow(
            FollowTopicSaveMutation(
                targetTopicID = topicId,
                followAction = followAction,
            )
        ).ignoreElement()
    }

    override fun hideTopic(topicId: String): Completable {
        return apolloClient.mutationFlow(RecentTopicSaveMutation(topicId))
            .ignoreElement()
    }

    override fun observeTopicInfo(topicId: String): Observable<TopicAuthorFragment?> {
        val query = TopicAuthorFragmentWatcherQuery(
            id = topicId,
            coverSize = photoSizeUtil.badgeSize,
        )
        val queryObservable = apolloClient.queryResult(query)
        return queryObservable.map(::extractRecentTopics)
    }

    private fun extractTopicsAndCache(
        q: String?,
        response: ApolloResponse<SearchTopicQuery.Data>,
    ): RangeResult<SearchItem2>? {
        // The query is logged on every mapped response, before data is checked, so an empty or
        // repeated response logs it again. A null query is never logged.
        q?.let(externalAnalyticsUtil::logSearch)
        return response.data?.searchTopic?.range?.let {
            RangeResult(
                t_2.X0(it.data.map(SearchTopicQuery.Datum::searchItemFragment)),
                it.before != null,
                it.before,
                null,
            )
        }
    }

    private fun extractRecentTopics(
        response: ApolloResponse<TopicAuthorFragmentWatcherQuery.Data>,
    ): TopicAuthorFragment? {
        return response.data?.topic?.topicAuthorFragment
    }

    private fun extractProfile(response: ApolloResponse<TopicSaveProfileMutation.Data>): TopicFragment? {
        return response.data?.topicSaveProfile?.topicFragment
    }

    fun fetchTopicsPage(
        recentPageSize: Int,
        popularPageSize: Int,
        recentAfterId: String?,
    ): Single<RecentAndPopularTopicsResponseData> {
        // The fourth argument is true only when no recent cursor is given, that is, on the first
        // recent page.
        val query = RecentAndPopularTopicsQuery(
            Optional.c(recentPageSize),
            Optional.c(popularPageSize),
            Optional.c(recentAfterId),
            recentAfterId == null,
            photoSizeUtil.posterSize,
            photoSizeUtil.badgeSize
        )
        val queryObservable = Single.fromObservable(apolloClient.queryFlow(query))
        return queryObservable.map(::extractRecentAndPopular)
    }

    /**
     * recentTopics is null when the response has no recent range; popularTopics is always present
     * whenever data is.
     */
    data class RecentAndPopularTopicsResponseData(
        val recentTopics: RangeResult<TopicFragment>?,
        val popularTopics: RangeResult<RecentAndPopularTopicsQuery.OnFeedItemTopicEntry>,
    )

    private fun extractRecentAndPopular(
        response: ApolloResponse<RecentAndPopularTopicsQuery.Data>,
    ): RecentAndPopularTopicsResponseData? {
        return response.data?.let { data ->
            val recentTopics =
                data.recentTopics?.range?.run {
                    RangeResult(
                        range_result_data = this.data.map { it.topicFragment },
                        range_result_has_more = before != null,
                        range_result_before = before,
                        null,
                    )
                }
            // Only topic entries are kept from the feed, so the popular page can hold fewer items
            // than popularPageSize. Unlike recent topics, the feed range is not null-checked.
            val popularTopics = data.feed.range.run {
                RangeResult(
                    range_result_data = this.data.filterIsInstance<RecentAndPopularTopicsQuery.OnFeedItemTopicEntry>(),
                    range_result_has_more = before != null,
                    range_result_before = before,
                    null,
                )
            }
            RecentAndPopularTopicsResponseData(recentTopics, popularTopics)
        }
    }

    fun fetchTopicDetailForKeyword(keyword: String): Single<TopicShortFragment?> {
        // The keyword is sent unchanged as the topic ID of a create mutation.
        val topicId = keyword
        val mutation =
            TopicCreateMutation(
                topicID = topicId,
                avatarSize = photoSizeUtil.badgeSize
            )
        val mutationObservable = apolloClient.mutationFlow(mutation).observeOn(hi0.a_2.a())
        return mutationObservable.map(::extractTopic)
    }
}
