/*
 * Declares the ways to load a question: a suspend fetch with a wrapped result, a one-shot Single,
 * an Observable of the feed-item fragment and a Flow. Each question-level call pairs the question
 * fragment with its topic list in QuestionResult.
 */
package app.question

import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.feed12.QuestionFeedItemFragment
import app.feed12.QuestionFragment
import app.feed12.TopicShortFragment
import kotlinx.coroutines.flow.Flow
import app.graphql4.GraphqlClient

interface QuestionDataSource {

  /**
   * The topic list is nullable, so callers must tell a missing list apart from an empty one.
   */
  data class QuestionResult(
    val questionFragment: QuestionFragment,
    val topicSelectedList: List<TopicShortFragment>?
  )

  suspend fun fetchQuestion(
    id: String,
    isWatch: Boolean,
    isHotTopicInclude: Boolean,
    cachePolicy: CachePolicy
  ): GraphqlClient.Result<QuestionResult>

  fun observeQuestion(
    id: String,
    isWatch: Boolean,
    cachePolicy: CachePolicy
  ): Single<QuestionResult?>

  fun fetchQuestionFragment(id: String): Observable<QuestionFeedItemFragment?>

  suspend fun observeQuestionFlow(
    id: String,
    isWatch: Boolean,
    cachePolicy: CachePolicy
  ): Flow<QuestionResult?>
}
