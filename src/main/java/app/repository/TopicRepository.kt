/*
 * Turns the topic calls of TopicManager into GraphQL queries and mutations on one shared
 * GraphqlClient, and takes every image size it sends from the same ImageSizes instance. One-shot
 * reads wrap queryFlow in Single.fromObservable and pass the ApolloResponse through a private
 * extract function. Watchers use watchObservable and keep emitting as the client reports changes.
 * Mutations whose reply is not needed drop it with ignoreElement. Paged reads send the caller's
 * cursor and build a RangeResult whose more-flag is simply whether the server returned a before
 * cursor.
 */
package app.repository

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.ArticleFragment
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.coroutine.context.ApolloResponse
import app.coroutine.context.y0_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Keeps no mutable state of its own: each call builds a fresh query or mutation object from its
 * arguments, so calls need no particular order.
 */
class TopicRepository(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
    private val externalAnalyticsUtil: AnalyticsLogger,
) : TopicManager {

    /**
     * Completes once the mutation reply arrives and discards the reply's data; an error from
     * mutationFlow reaches the Completable as onError.
     */
    override fun submitTopicFeedback(
        topicId: String,
        feedback: FeedbackTopicReason,
    ): Completable {
        return apolloClient.mutationFlow(FeedbackTopicMutation(topicId, feedback))
            .ignoreElement()
    }

    override fun fetchTopicPage(
        topicId: String,
        afterId: String?,
        pageSize: Int,
    ): Single<RangeResult<ArticleFragment>> {
        // The caller's cursor, null for the first page, is the query's beforeId; the article's
        // comment photos are sized by fullBleedSize.
        val query = TopicArticlesQuery(
            topicId = topicId,
            limit = pageSize,
            asUser = y0_2.c(null),
            asPage = y0_2.c(null),
            beforeId = y0_2.c(afterId),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeCommentPhotoM = photoSizeUtil.fullBleedSize,
            sizePhotoM = photoSizeUtil.carouselSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
        )
        // Single.fromObservable takes the flow's only item, so if queryFlow completes without an
        // item or emits more than one, the Single fails instead of succeeding.
        val queryObservable = Single.fromObservable(apolloClient.queryFlow(query))
        return queryObservable.map(::extractTopicList)
    }

    /**
     * Passes on the cached answer and every change the cache sees, while fetchTopicSummary wraps
     * the same query as a Single.
     */
    override fun observeTopicDetail(topicId: String): Observable<TopicFullFragment?> {
        // Sends the same two profile photo sizes as fetchTopicSummary, so both methods ask for the
        // same fields.
        val query = TopicQuery(
            topicId = topicId,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
        )
        val queryObservable = apolloClient.watchObservable(query)
        // The mapper runs on every emission of the watcher, not only the first, so each change
        // seen by the client yields a new TopicFullFragment.
        return queryObservable.map(::extractFollowedTopicSummary)
    }

    override fun setTopicProfile(
        topicId: String,
        profileInput: TopicProfileInput,
    ): Single<TopicFragment?> {
        val mutation = TopicSaveProfileMutation(
            topicId = topicId,
            profileInput = profileInput,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
        )
        // observeOn moves extractProfile and everything downstream onto the Android main thread,
        // so subscribers get the fragment there without choosing a scheduler.
        val mutationObservable = apolloClient.mutationFlow(mutation).observeOn(AndroidSchedulers.mainThread())
        return mutationObservable.map(::extractProfile)
    }

    override fun fetchTopicPosts(
        topicId: String,
        afterId: String?,
        pageSize: Int,
    ): Single<RangeResult<ZalreVioEditModels>> {
        val query = TopicLogsQuery(
            topicId = topicId,
            beforeId = y0_2.c(afterId),
            limit = pageSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
        )
        val queryObservable = apolloClient.queryFlow(query)
        // The map is applied to the observable before Single.fromObservable turns it into a
        // Single; each log entry becomes its zalreVioFragment, in server order.
        return Single.fromObservable(queryObservable.map(::extractSearchTopics))
    }

    override fun fetchTopicSummary(topicId: String): Single<TopicFullFragment?> {
        val query = TopicQuery(
            topicId = topicId,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
        )
        val queryObservable = apolloClient.queryFlow(query)
        // The topic is read once with the same TopicQuery that observeTopicDetail watches.
        return Single.fromObservable(queryObservable).map(::extractTopicSummary)
    }

    override fun pinTopic(topicId: String, pinAction: PinAction): Completable {
        // The pin or unpin action is sent with the id, and the reply is discarded.
        return apolloClient.mutationFlow(PinTopicSaveMutation(topicId, pinAction))
            .ignoreElement()
    }

    /**
     * Reports the outcome as a GraphqlClient.Result instead of an Rx type, so errors met while
     * reading the reply come back as Failure values rather than being thrown from this function.
     */
    override suspend fun setTopicProfileSuspend(
        topicId: String,
        input: TopicProfileInput,
    ): GraphqlClient.Result<TopicFragment> {
        val result = apolloClient.mutateAwait(
            TopicSaveProfileMutation(
                topicId = topicId,
                profileInput = input,
                sizeProfilePhotoM = photoSizeUtil.posterSize,
                sizeProfilePhotoS = photoSizeUtil.badgeSize,
            )
        )
        return when (result) {
            is GraphqlClient.Result.Failure -> {
                // The Failure is rebuilt with the same source and error so that its type fits the
                // Result<TopicFragment> this function returns.
                GraphqlClient.Result.Failure(result.source, result.error)
            }
            is GraphqlClient.Result.Success -> {
                // runCatching guards both the cast and the property walk: if data holds some other
                // type, the ClassCastException goes to onFailure.
                runCatching {
                    (result.response.data as TopicSaveProfileMutation.Data?)?.topicSaveProfile?.topicFragment
                }.fold(
                    onSuccess = {
                        if (it == null) {
                            // A reply that decodes but lacks topicSaveProfile or its fragment
                            // becomes a Failure whose message names the source and the from and to
                            // types.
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
                        if (Defaults.DEFAULT_FLAG) {
                            // The Failure below is still returned; the post only schedules the
                            // throw for a later turn of the main loop.
                            Handler(Looper.getMainLooper()).post(ThrowingRunnable(it))
                        }
                        GraphqlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(it))
                    })
            }
        }
    }

    private fun extractTopicSummary(response: ApolloResponse<*>): TopicFullFragment? {
        // Null data or a missing topic gives null; the body is the same as
        // extractFollowedTopicSummary.
        return (response.data as TopicQuery.Data?)?.topic?.topicFullFragment
    }

    private fun extractTopic(response: ApolloResponse<*>): TopicShortFragment? {
        // Reads the short fragment from the topic_create result of the create mutation.
        return (response.data as TopicCreateMutation.Data?)?.topic_create?.topicShortFragment
    }

    private fun extractSearchTopics(response: ApolloResponse<*>): RangeResult<ZalreVioEditModels>? {
        return (response.data as TopicLogsQuery.Data?)?.topic?.logs?.range?.let {
            // With range.before = "c9" the page reports more items and "c9" as the next cursor;
            // with before null it reports the end of the list.
            RangeResult(it.data.map { log -> log.zalreVioFragment }, it.before != null, it.before, null)
        }
    }

    private fun extractFollowedTopicSummary(response: ApolloResponse<*>): TopicFullFragment? {
        return (response.data as TopicQuery.Data?)?.topic?.topicFullFragment
    }

    private fun extractTopicList(
        response: ApolloResponse<*>,
    ): RangeResult<ArticleFragment>? {
        return (response.data as TopicArticlesQuery.Data?)?.topic?.articles?.range?.let {
            // The method reference keeps each item's articleFragment in server order, and the
            // cursor is handled the same way as in the other page builders.
            RangeResult(
                it.data.map(TopicArticlesQuery.ArticleData::articleFragment),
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
        // Fetches the topic's questions page through TopicQuestionsQuery; the cursor goes in the
        // same way as for articles.
        return Single.fromObservable(
            apolloClient.queryFlow(
                TopicQuestionsQuery(
                    topicId = topicId,
                    limit = pageSize,
                    beforeId = y0_2.c(afterId),
                    sizePostTeaserM = photoSizeUtil.avatarSize,
                    sizeProfilePhotoS = photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = photoSizeUtil.posterSize,
                )
            )
        ).map(::extractRelatedTopics)
    }

    private fun extractRelatedTopics(
        response: ApolloResponse<*>,
    ): RangeResult<QuestionFragment>? {
        // Yields null when data, topic, questions or range is missing; otherwise each datum
        // becomes its questionFragment.
        return (response.data as TopicQuestionsQuery.Data?)?.topic?.questions?.range?.let {
            RangeResult(it.data.map { datum -> datum.questionFragment }, it.before != null, it.before, null)
        }
    }

    override fun searchTopics(
        q: String?,
        afterId: String?,
        pageSize: Int,
        mode: SearchTopicMode,
    ): Single<RangeResult<SearchItem2>> {
        val query = SearchTopicQuery(
            keyword = y0_2.c(q),
            limit = pageSize,
            beforeId = y0_2.c(afterId),
            searchTopicMode = mode,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizePhotoM = photoSizeUtil.fullBleedSize,
        )
        // observeOn makes extractTopicsAndCache, with its analytics call, run on the main thread.
        val queryObservable = apolloClient.queryFlow(query).observeOn(AndroidSchedulers.mainThread())
        // The lambda captures q so that the keyword can be logged while the response is mapped.
        return Single.fromObservable(queryObservable.map { extractTopicsAndCache(q, it) })
    }

    override fun followTopic(topicId: String, followAction: FollowAction): Completable {
        // The event is logged when followTopic is called, before anyone subscribes, so it fires
        // even if the Completable is never subscribed or the mutation fails; unfollow logs
        // nothing.
        if (followAction == FollowAction.follow) {
            val bundle = Bundle()
            bundle.putString("target", "topic")
            externalAnalyticsUtil.logEvent("follow", bundle)
        }

        return apolloClient.mutationFlow(
            FollowTopicSaveMutation(
                topicId = topicId,
                action = followAction,
            )
        ).ignoreElement()
    }

    override fun hideTopic(topicId: String): Completable {
        // Sends only the topic id in RecentTopicSaveMutation and discards the reply.
        return apolloClient.mutationFlow(RecentTopicSaveMutation(topicId))
            .ignoreElement()
    }

    override fun observeTopicInfo(topicId: String): Observable<TopicAuthorFragment?> {
        val query = TopicAuthorFragmentWatcherQuery(
            topicId = topicId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
        )
        val queryObservable = apolloClient.watchObservable(query)
        // Each emission of the watcher is mapped through extractRecentTopics to the topic's
        // TopicAuthorFragment.
        return queryObservable.map(::extractRecentTopics)
    }

    private fun extractTopicsAndCache(
        q: String?,
        response: ApolloResponse<*>,
    ): RangeResult<SearchItem2>? {
        // Logs once per mapped response, even when the response has no search data; a null q logs
        // nothing.
        q?.let(externalAnalyticsUtil::logSearch)
        // The search items come straight from search_topic.range, with no topic wrapper around
        // them.
        return (response.data as SearchTopicQuery.Data?)?.search_topic?.range?.let {
            RangeResult(
                it.data.map(SearchTopicQuery.Data1::searchItemFragment),
                it.before != null,
                it.before,
                null,
            )
        }
    }

    private fun extractRecentTopics(
        response: ApolloResponse<*>,
    ): TopicAuthorFragment? {
        // Gives null when data or topic is absent.
        return (response.data as TopicAuthorFragmentWatcherQuery.Data?)?.topic?.topicAuthorFragment
    }

    private fun extractProfile(response: ApolloResponse<*>): TopicFragment? {
        // Reads the same path that setTopicProfileSuspend reads, but without the conversion
        // Failure it builds.
        return (response.data as TopicSaveProfileMutation.Data?)?.topicSaveProfile?.topicFragment
    }

    /**
     * Loads the recent and popular lists in one query, and only the recent list takes a cursor
     * here.
     */
    fun fetchTopicsPage(
        recentPageSize: Int,
        popularPageSize: Int,
        recentAfterId: String?,
    ): Single<RecentAndPopularTopicsResponseData> {
        // The fourth argument is true only when recentAfterId is null, that is, only for the first
        // page of recent topics.
        val query = RecentAndPopularTopicsQuery(
            y0_2.c(recentPageSize),
            y0_2.c(popularPageSize),
            y0_2.c(recentAfterId),
            recentAfterId == null,
            photoSizeUtil.posterSize,
            photoSizeUtil.badgeSize
        )
        val queryObservable = Single.fromObservable(apolloClient.queryFlow(query))
        return queryObservable.map(::extractRecentAndPopular)
    }

    /**
     * recentTopics is null when the reply has no recent_topics range; popularTopics is always
     * built when data is present.
     */
    data class RecentAndPopularTopicsResponseData(
        val recentTopics: RangeResult<TopicFragment>?,
        val popularTopics: RangeResult<RecentAndPopularTopicsQuery.FeedItemTopicData>,
    )

    private fun extractRecentAndPopular(
        response: ApolloResponse<*>,
    ): RecentAndPopularTopicsResponseData? {
        return (response.data as RecentAndPopularTopicsQuery.Data?)?.let { data ->
            val recentTopics =
                data.recent_topics?.range?.run {
                    RangeResult(
                        this.data.mapNotNull { it?.topicFragment },
                        before != null,
                        before,
                        null,
                    )
                }
            val popularTopics = data.feed.range.run {
                RangeResult(
                    this.data.filterIsInstance<RecentAndPopularTopicsQuery.FeedItemTopicData>(),
                    before != null,
                    before,
                    null,
                )
            }
            RecentAndPopularTopicsResponseData(recentTopics, popularTopics)
        }
    }

    fun fetchTopicDetailForKeyword(keyword: String): Single<TopicShortFragment?> {
        // topicId holds the keyword itself, which is sent as the name of the new topic.
        val topicId = keyword
        val mutation =
            TopicCreateMutation(
                name = topicId,
                sizeProfilePhotoS = photoSizeUtil.badgeSize
            )
        // The short fragment is taken from the reply on the main thread, as in setTopicProfile.
        val mutationObservable = apolloClient.mutationFlow(mutation).observeOn(AndroidSchedulers.mainThread())
        return mutationObservable.map(::extractTopic)
    }
}
