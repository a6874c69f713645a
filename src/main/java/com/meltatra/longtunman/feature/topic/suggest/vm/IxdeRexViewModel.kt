/*
 * Holds the state of the topic suggestion screen and sends follow requests. topicItems combines
 * the in-flight topic ids with the repository's suggestion stream and remaps both through
 * IxdeRexItemMapper on every change, so adding or removing an id redraws that card's processing
 * state. followTopic marks a topic as in flight, waits for the repository call, clears the mark
 * and then reports the result as a snack or an event.
 */
package com.meltatra.longtunman.feature.topic.suggest.vm

import androidx.lifecycle.viewModelScope
import app.schema.FollowAction
import f3.ApiClient
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pm.ListItemModel
import ud0.FollowTopicSaveRepository
import app.repository.TopicRepository
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.ViewEvent

class IxdeRexViewModel(
    private val followTopicSaveRepository: FollowTopicSaveRepository,
    repository: TopicRepository,
    sinkManager: SinkManager
) : BaseViewModel(repository, sinkManager) {

    sealed class IxdeRexEvent : ViewEvent() {

        data class ShowSnackFollowedBar(val topicId: String, val topicName: String, val statTarget: String) : IxdeRexEvent()

    }

    /**
     * Each update swaps in a new copied list instead of mutating the current one, since a
     * StateFlow only emits when the new value is not equal to the old one.
     */
    private val selectedTopicIds = MutableStateFlow<MutableList<String>>(ArrayList())

    /**
     * Sharing starts eagerly with an empty list as the first value, so collectors get a value
     * before the repository emits.
     */
    override val topicItems: StateFlow<List<ListItemModel>?> = combine(selectedTopicIds, repository.topicSuggestions()) { topicIds, categoriesResult ->
        IxdeRexItemMapper.mapToItems(topicIds, categoriesResult)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Follow jobs are launched with this job in their context; cancelling it in onCleared stops
     * any request still pending.
     */
    private val scope = SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun followTopic(topicId: String, topicName: String, followAction: FollowAction, statTarget: String) {
        selectedTopicIds.update { list ->
            list.toMutableList().apply {
                add(topicId)
            }
        }


        viewModelScope.launch(scope) {

            val result = followTopicSaveRepository.follow(topicId = topicId, action = followAction)

            selectedTopicIds.update { list ->
                list.toMutableList().apply {
                    remove(topicId)
                }
            }

            when(result) {
                is ApiClient.Result.Success -> {
                    sendSnack(result.data)
                }
                is ApiClient.Result.Failure -> {
                    // On failure an event is sent only for FollowAction.follow; any other action
                    // fails with no feedback.
                    when(followAction) {
                        FollowAction.follow -> {
                            sendEvent(IxdeRexEvent.ShowSnackFollowedBar(topicId = topicId, topicName = topicName, statTarget = statTarget))
                        }
                        else -> {
                            // nothing
                        }
                    }
                }
            }
        }
    }
}
