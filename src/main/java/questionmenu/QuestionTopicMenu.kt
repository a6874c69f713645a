/*
 * Loads a question's topics a page at a time for the base topic menu and keeps them current while
 * the menu is shown. loadTopics turns the first GraphQL response into a RangeResult. Visibility
 * changes start or stop a watch on the question's modified time, and each change that watch
 * reports resets the menu so its topics load again.
 */
package questionmenu

import app.feed12.TopicMenuFragment
import app.graphql3.QuestionModifiedTimeWatcherQuery
import app.graphql3.QuestionTopicsQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.stat2.SinkManager
import app.topic.menu.BaseTopicMenu
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar

/**
 * The question detail's topic menu, paged with the `before` cursor as ArticleTopicMenu pages an
 * article's. While the menu is visible, it reloads whenever the question's modified time changes.
 */
class QuestionTopicMenu(
    topicList: List<BaseTopicMenu.TopicMenuData>,
    statTarget: String?,
    private var modifiedAt: Calendar?,
    private val questionId: String,
    private val apolloClient: GraphqlClient,
    statCollector: SinkManager,
) : BaseTopicMenu(topicList, statTarget, statCollector) {

    /**
     * The modified-time watch, held only while the menu is visible.
     */
    private var subscription: Disposable? = null

    override fun loadTopics(): Single<RangeResult<TopicMenuFragment>> {
        val query = QuestionTopicsQuery(
            questionId = questionId,
            before = Optional.presentIfNotNull(statTarget),
            limit = Optional.presentIfNotNull(pageSize)
        )
        // firstOrError takes only the first response, and the Single fails if none comes.
        return apolloClient.observeQuery(query).firstOrError()
            .map { mapResponse(it)!! }
    }

    private fun mapResponse(response: ApolloResponse<QuestionTopicsQuery.Data>): RangeResult<TopicMenuFragment>? {
        // More pages exist only while the range has a before cursor: before "x" gives hasMore true
        // and lastId "x", while a null before ends paging.
        return response.data?.question?.topics?.range?.let { range ->
            RangeResult(
                hasMore = range.before != null,
                lastId = range.before,
                result = range.data.map { it.topicMenuFragment },
                totalCount = null,
            )
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            subscribe()
        } else {
            // Nulling the field lets the next subscribe start a fresh watch.
            subscription?.dispose()
            subscription = null
        }
    }

    private fun subscribe() {
        // The check is true when there is no watch or it is disposed, so a repeated visible report
        // adds no second watch. Errors are dropped, and updates run on the main thread.
        if (subscription?.isDisposed != false) {
            subscription = apolloClient
                .queryFlow(QuestionModifiedTimeWatcherQuery(questionId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyUpdate(it) }, { })
        }
    }

    /**
     * The first response is compared with the time passed to the constructor. A response of
     * another type counts as a null time.
     */
    private fun applyUpdate(response: ApolloResponse<*>) {
        val modifiedTime = (response.data as? QuestionModifiedTimeWatcherQuery.Data)?.question?.modified_time
        // Reload the topics once the question has changed
        if (this.modifiedAt != modifiedTime) {
            reset()
        }
        // Storing the new time means only a later change triggers another reset.
        this.modifiedAt = modifiedTime
    }
}
