/*
 * Declares the topic operations as RxJava types. Three reads return pages: each takes a topic id,
 * a nullable afterId cursor and a page size, and gives back a Single of a RangeResult. Detail
 * reads come either as a one-shot Single or as an ongoing Observable, and both may carry null.
 * Writes that return nothing are Completables.
 */
package app.repository

import app.feed12.ArticleFragment
import app.feed12.QuestionFragment
import app.feed12.SearchItem2
import app.feed12.TopicAuthorFragment
import app.feed12.TopicFragment
import app.feed12.TopicFullFragment
import app.feed12.ZalreVioEditModels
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

/**
 * The topic screens' data: pages, posts, search, follow, pin and profile of a topic.
 */
interface TopicManager {
    fun submitTopicFeedback(topicId: String, feedback: FeedbackTopicReason): Completable

    fun fetchTopicPage(topicId: String, afterId: String?, pageSize: Int): Single<RangeResult<ArticleFragment>>

    fun observeTopicDetail(topicId: String): Observable<TopicFullFragment?>

    fun setTopicProfile(topicId: String, profileInput: TopicProfileInput): Single<TopicFragment?>

    fun fetchTopicPosts(topicId: String, afterId: String?, pageSize: Int): Single<RangeResult<ZalreVioEditModels>>

    fun fetchTopicSummary(topicId: String): Single<TopicFullFragment?>

    fun pinTopic(topicId: String, pinAction: PinAction): Completable

    /**
     * The coroutine form of setTopicProfile: it returns a GraphqlClient.Result rather than a
     * Single, so a failure comes back as a value.
     */
    suspend fun setTopicProfileSuspend(topicId: String, input: TopicProfileInput): GraphqlClient.Result<TopicFragment>

    fun fetchRelatedTopics(topicId: String, afterId: String?, pageSize: Int): Single<RangeResult<QuestionFragment>>

    /**
     * The one paged read not keyed by a topic id; the query q may be null.
     */
    fun searchTopics(q: String?, afterId: String?, pageSize: Int, mode: SearchTopicMode): Single<RangeResult<SearchItem2>>

    fun followTopic(topicId: String, followAction: FollowAction): Completable

    fun hideTopic(topicId: String): Completable

    fun observeTopicInfo(topicId: String): Observable<TopicAuthorFragment?>
}
