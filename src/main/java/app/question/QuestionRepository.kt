/*
 * Loads, watches, pages and changes questions through the GraphQL client, implementing
 * QuestionDataSource. All three question reads build the same QuestionQuery from the id, the watch
 * flag, the topic limit from remote config and the image sizes. Each turns the response into a
 * QuestionResult holding the question fragment and its non-null topics. The two paging lookups map
 * a response range to a RangeResult whose cursor is the range's before value. Mutations drop their
 * payload and report only completion or failure.
 */
package app.question

import apollo.cache.CachePolicy
import com.branotix.core.authentication.CurrentUserProvider
import app.config5.RemoteConfigRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.feed12.QuestionFeedItemFragment
import app.feed12.QuestionSubscribeFragment
import app.feed12.SearchItemQuestionFragment
import app.graphql3.FeedbackQuestionSaveMutation
import app.graphql3.QuestionFeedItemWatcherQuery
import app.graphql3.QuestionQuery
import app.graphql3.QuestionSubscribesQuery
import app.graphql3.QuestionVoteSaveMutation
import app.graphql3.SearchQuestionQuery
import app.business.data.ImageSizes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import n4.y0_2
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import kotlinx.coroutines.flow.distinctUntilChanged
import app.schema.FeedbackQuestionReason
import app.schema.QuestionVoteAction
import app.schema.QuestionVoteInput

/**
 * Image sizes and the topic limit are read each time a query is built, so later remote config
 * changes affect later requests only.
 */
class QuestionRepository(
  private val photoSizeUtil: ImageSizes,
  private val apolloClient: GraphqlClient,
  private val currentUserProvider: CurrentUserProvider,
  private val appConfigProvider: RemoteConfigRepository
) : QuestionDataSource {

  override suspend fun fetchQuestion(
    questionId: String,
    isWatch: Boolean,
    isHotTopicInclude: Boolean,
    cachePolicy: CachePolicy
  ): GraphqlClient.Result<QuestionDataSource.QuestionResult> {
    // The same argument order is repeated in observeQuestion and observeQuestionFlow; a change to
    // QuestionQuery's parameters must be made in all three places.
    val query = QuestionQuery(
      questionId,
      isWatch,
      appConfigProvider.config.maxTopicPerContent,
      photoSizeUtil.posterSize,
      photoSizeUtil.avatarSize,
      photoSizeUtil.badgeSize
    )
    // Only CachePolicy.CacheFirst reads the cache first; every other policy goes to the network.
    return apolloClient.fetchWithPolicy(query, networkFirst = cachePolicy != CachePolicy.CacheFirst)
      .convertTo { response ->
        val data = response.data as QuestionQuery.Data?
        if (data == null) {
          null
        } else {
          // A response with data but no question also yields null. Topics are null if allTopics,
          // its range or that range's data is missing, and null entries or entries without a topic
          // fragment are dropped.
          data.question?.let {
            QuestionDataSource.QuestionResult(
              it.questionFragment,
              it.allTopics?.range?.data
                ?.mapNotNull { hashTag -> hashTag?.topicShortFragment }
            )
          }
        }
      }
  }

  override fun observeQuestion(
    questionId: String,
    isWatch: Boolean,
    responseFetcher: CachePolicy
  ): Single<QuestionDataSource.QuestionResult?> {
    val query = QuestionQuery(
      questionId,
      isWatch,
      appConfigProvider.config.maxTopicPerContent,
      photoSizeUtil.posterSize,
      photoSizeUtil.avatarSize,
      photoSizeUtil.badgeSize
    )
    // Single.fromObservable succeeds only if observeQuery emits exactly one response and
    // completes; an empty stream or a second emission makes the Single fail.
    return Single.fromObservable(apolloClient.observeQuery(query, responseFetcher = responseFetcher))
      .map<QuestionDataSource.QuestionResult?> { response ->
        val data = response.data
        if (data == null) {
          null
        } else {
          data.question?.let {
            QuestionDataSource.QuestionResult(
              it.questionFragment,
              it.allTopics?.range?.data
                ?.mapNotNull { hashTag -> hashTag?.topicShortFragment }
            )
          }
        }
      }
  }

  override fun fetchQuestionFragment(questionId: String): Observable<QuestionFeedItemFragment?> {
    val query = QuestionFeedItemWatcherQuery(questionId)
    // Each emitted response is handed to the main thread before it is mapped, so subscribers
    // receive the fragment there.
    return apolloClient.watchObservable(query).observeOn(AndroidSchedulers.mainThread())
      .map<QuestionFeedItemFragment?> { it.data?.question?.questionFeedItemFragment }
  }

  override suspend fun observeQuestionFlow(
    id: String,
    isWatch: Boolean,
    cachePolicy: CachePolicy
  ): Flow<QuestionDataSource.QuestionResult?> {
    val query = QuestionQuery(
      id,
      isWatch,
      appConfigProvider.config.maxTopicPerContent,
      photoSizeUtil.posterSize,
      photoSizeUtil.avatarSize,
      photoSizeUtil.badgeSize
    )
    // The network-first rule matches fetchQuestion. distinctUntilChanged compares QuestionResult
    // by data-class equality, so a new emission whose fragment and topics are equal to the
    // previous one is not passed on.
    return (
      apolloClient.queryAndCache(query, networkFirst = cachePolicy != CachePolicy.CacheFirst).map { response ->
        val data = response.data as QuestionQuery.Data?
        if (data == null) {
          null
        } else {
          data.question?.let {
            QuestionDataSource.QuestionResult(
              it.questionFragment,
              it.allTopics?.range?.data
                ?.mapNotNull { hashTag -> hashTag?.topicShortFragment }
            )
          }
        }
      }
    ).distinctUntilChanged()
  }

  /**
   * Sends the report reason as a mutation; the response is discarded and only success or error
   * reaches the caller.
   */
  fun reportQuestion(
    questionId: String,
    reason: FeedbackQuestionReason
  ): Completable {
    val mutation = FeedbackQuestionSaveMutation(questionId, reason)
    return apolloClient.mutateSingle(mutation).ignoreElement()
  }

  fun fetchSubscriptions(
    beforeId: String?,
    limit: Int
  ): Single<RangeResult<QuestionSubscribeFragment>?> {
    // Without a current user the literal "getQuestionSubscribes" is sent in place of a user id.
    // The last argument is true only for the first page, when beforeId is null.
    val query = QuestionSubscribesQuery(
      limit,
      y0_2.a.c(beforeId),
      currentUserProvider.getUserFragment()?.id ?: "getQuestionSubscribes",
      beforeId == null
    )
    return Single.fromObservable(
      apolloClient.observeQuery(query).observeOn(AndroidSchedulers.mainThread())
        .map<RangeResult<QuestionSubscribeFragment>?> {
          val data = it.data
          if (data == null) {
            null
          } else {
            // Subscriptions without a subscribe fragment are skipped. With range.before = "q42"
            // the result reports more pages and carries "q42" as the next cursor; with a null
            // before it reports none.
            data.questionSubscribes?.range?.let { range ->
              RangeResult(
                range.data
                  .mapNotNull { item -> item.subscribe?.questionSubscribeFragment },
                range.before != null,
                range.before,
                null
              )
            }
          }
        }
    )
  }

  fun submitQuestionAction(
    questionId: String,
    action: QuestionVoteAction
  ): Completable {
    // The sizes go in avatar, badge, poster order, unlike QuestionQuery's poster, avatar, badge
    // order.
    val mutation = QuestionVoteSaveMutation(
      QuestionVoteInput(questionId, action), photoSizeUtil.avatarSize, photoSizeUtil.badgeSize,
      photoSizeUtil.posterSize
    )
    return apolloClient.mutateSingle(mutation).ignoreElement()
  }

  fun fetchTopics(
    keyword: String?,
    beforeId: String?,
    limit: Int
  ): Single<RangeResult<SearchItemQuestionFragment>?> {
    // Keyword and cursor go through the same wrapper as the paging cursor above, and the fourth
    // argument is always passed as null.
    val query = SearchQuestionQuery(
      y0_2.a.c(keyword),
      limit,
      y0_2.a.c(beforeId),
      y0_2.a.c(null),
      photoSizeUtil.badgeSize,
      photoSizeUtil.posterSize,
      photoSizeUtil.avatarSize
    )
    // Unlike fetchSubscriptions, the switch to the main thread is applied after the Single is
    // formed, so the mapping below also runs there.
    return Single.fromObservable(apolloClient.observeQuery(query)).observeOn(AndroidSchedulers.mainThread())
      .map<RangeResult<SearchItemQuestionFragment>?> {
        val data = it.data
        if (data == null) {
          null
        } else {
          // The paging rule matches fetchSubscriptions: a non-null range.before means more results
          // exist and becomes the next beforeId.
          data.search?.range?.let { range ->
            RangeResult(
              range.data
                .mapNotNull { item -> item.searchItemQuestionFragment },
              range.before != null,
              range.before,
              null
            )
          }
        }
      }
  }
}
