/*
 * Builds the list of topic suggestion rows from the paged topic repository and runs follow
 * requests for those rows. The row list comes from combining the ids of topics with a follow
 * request in progress with the repository pages, so a row is flagged while its request runs.
 * followTopic adds the id, launches the query, removes the id when the query ends, and then sends
 * either the error or a snackbar event. Follow coroutines run under their own job, which is
 * cancelled when the view model is cleared.
 */
package app.topic.follow

import androidx.lifecycle.viewModelScope

import app.base.ActionEvent
import app.base.RepositoryViewModel

import app.feed.data.ApolloQueryRunner
import app.feed.data.UserPhotoPager

import app.graphql4.GraphqlClient

import app.schema.FollowAction

import app.stat2.SinkManager

import app.suggest.SuggestionAdapter

import app.feed2.StatefulItemView
import app.feed2.TopicSuggestionView

import app.feed12.TopicFragment
import topicutil.getPhoto

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView

import pm.ListItemModel as ComposerItem

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class TopicFollowViewModel(
    private val followTopicSaveRepository: ApolloQueryRunner,
    repository: UserPhotoPager,
    sinkManager: SinkManager
) : RepositoryViewModel(repository, sinkManager) {

    /**
     * Holds the ids of topics whose follow request is in progress. Each change replaces the list
     * with a new copy instead of changing it in place, because a StateFlow does not emit a value
     * equal to its current one.
     */
    private val pendingTopicIds = MutableStateFlow<MutableList<String>>(ArrayList())

    /**
     * Runs again whenever either the pending ids or the pages change. It is started eagerly in
     * viewModelScope with an empty list. When there are no pages, it gives an empty list, with no
     * see-more row.
     */
    private val uiState = pendingTopicIds.combine(
        repository.state
    ) { id, pages ->
        if (pages.items.isEmpty()) {
            return@combine emptyList()
        }

        val items = mutableListOf<ComposerItem>()
        // Only TopicFragment items become rows. A row is flagged as pending when its id is in the
        // pending list.
        items += pages.items.filterIsInstance<TopicFragment>().map {
            ComposerItem(
                it.id,
                SuggestionAdapter.ViewType.TOPIC_SUGGEST,
                TopicSuggestionView.Data(
                    it.id,
                    TopicPreviewPhotoView.Data(
                        it.id,
                        it.getPhoto(),
                        it.status,
                        TopicPreviewPhotoView.ViewUI(customRadius = R.dimen.default_corner_radius_12),
                        it.topicShortFragment.stat_target
                    ),
                    it.topicShortFragment.follow?.action ?: FollowAction.none,
                    it.topicShortFragment.followers.count,
                    it.topicShortFragment.articles.count,
                    it.topicShortFragment.name,
                    it.profile?.introduction.orEmpty(),
                    id.contains(it.id),
                    it.topicShortFragment.stat_target
                )
            )
        }

        // The see-more row, which has a fixed id, is added only once the repository reports no
        // further pages.
        if (!pages.hasMore) {
            items += ComposerItem(
                "TOPIC_SEE_MORE_ID",
                SuggestionAdapter.ViewType.SEE_MORE,
                StatefulItemView.Data()
            )
        }
        items
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Passed to each launch as its job, so follow coroutines are its children and one failing does
     * not cancel the others. They are cancelled in onCleared.
     */
    private val scope = SupervisorJob()

    override fun getItemsFlow() = uiState

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun followTopic(
        topicId: String,
        topicName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        // The id is added before the request starts, so the row shows as pending at once.
        pendingTopicIds.update { currentValue ->
            currentValue.toMutableList().apply { add(topicId) }
        }

        viewModelScope.launch(scope) {
            val result = followTopicSaveRepository.runQuery(topicId, followAction)

            // Removed whatever the result. If the same topic is followed twice at once, the list
            // holds its id twice, and each completion removes one copy.
            pendingTopicIds.update { currentValue ->
                currentValue.toMutableList().apply { remove(topicId) }
            }

            // A failure is passed to sendResult. A success only shows the snackbar when the action
            // was follow.
            when (result) {
                is GraphqlClient.Result.Failure -> sendResult(result.error)

                is GraphqlClient.Result.Success<*> -> {
                    when (followAction) {
                        FollowAction.follow -> sendRequest(TopicFollowEvent.ShowSnackFollowedBar(
                            topicId,
                            topicName,
                            statTarget
                        ))
                        FollowAction.none, FollowAction.UNKNOWN__ -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * One-off events for the screen, sent through sendRequest after a successful follow.
     */
    sealed class TopicFollowEvent : ActionEvent() {
        data class ShowSnackFollowedBar(
            val topicId: String,
            val topicName: String,
            val statTarget: String
        ) : TopicFollowEvent()
    }
}
