/*
 * Topic menu for one article: pages of its topics come from a GraphQL query, and while the menu is
 * visible a second query watches the article's updated time so the list is reset when the article
 * changes. BaseTopicMenu keeps the paging state and items; this class supplies the page source and
 * a watcher started on show and disposed on hide.
 */
package app.topic.menu

import app.feed12.TopicMenuFragment
import app.graphql3.ArticleTopicsQuery
import app.graphql3.ArticleUpdatedTimeWatcherQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.stat2.SinkManager
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar

class ArticleTopicMenu(
    topicList: List<BaseTopicMenu.TopicMenuData>,
    statTarget: String?,
    private var updatedAt: Calendar?,
    private val articleId: String,
    private val apolloClient: GraphqlClient,
    statCollector: SinkManager,
) : BaseTopicMenu(topicList, statTarget, statCollector) {

    private var subscription: Disposable? = null

    override fun loadTopics(): Single<RangeResult<TopicMenuFragment>> {
        // The current cursor goes in as before, so the first call after a reset sends an absent
        // value and later calls send the previous page's lastId.
        val query = ArticleTopicsQuery(
            articleId = articleId,
            before = Optional.presentIfNotNull(statTarget),
            limit = Optional.presentIfNotNull(pageSize)
        )

        // Only the first emission is used; a response without topic range data makes mapResponse
        // return null, and the !! turns the Single into an error that the base class applies as a
        // load error.
        val observable = apolloClient.observeQuery(query).firstOrError()
            .map { mapResponse(it)!! }

        return observable
    }

    private fun mapResponse(response: ApolloResponse<ArticleTopicsQuery.Data>): RangeResult<TopicMenuFragment>? {
        return response.data?.article?.topics?.range?.let { range ->
            RangeResult(
                hasMore = range.before != null,
                lastId = range.before,
                result = range.data.map { it.topicMenuFragment },
                totalCount = null,
            )
        }
    }

    private fun disposeSubscription() {
        subscription?.dispose()
        subscription = null
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            subscribe()
        } else {
            disposeSubscription()
        }
    }

    private fun subscribe() {
        // A watcher starts only when none exists or the last one was disposed, so repeated show
        // events do not stack subscriptions.
        if (subscription?.isDisposed != false) {
            subscription = apolloClient
                .queryFlow(ArticleUpdatedTimeWatcherQuery(articleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyUpdate(it) }, { handleError(it) })
        }
    }

    private fun applyUpdate(response: ApolloResponse<*>) {
        val updatedTime = (response.data as? ArticleUpdatedTimeWatcherQuery.Data)?.article?.updated_time
        // Reload the topics once the article has changed
        if (this.updatedAt != updatedTime) {
            reset()
        }
        this.updatedAt = updatedTime
    }

    private fun handleError(error: Throwable) {
        // Silenced
    }

}
