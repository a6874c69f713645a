/*
 * Turns the repository's paginated state into a flat list of date headers, each followed by a
 * group of that date's activity rows, and exposes it as a StateFlow for the list screen.
 * ActivityLogFlow wraps repository.state, and each state it receives is regrouped by
 * GroupedActivityCollector, which emits a freshly built list downstream. Item clicks become
 * NavigateToScreen events sent through sendRequest. The footer is a fixed empty-state item whose
 * text is read from resources once, when the view model is created.
 */
package activitylog.viewmodel

import androidx.lifecycle.viewModelScope
import app.activitylog.ActivityLogItem
import app.activitylog.ActivityLogItem.ActivityAction as ActivityLogType
import app.activityloglist.ActivityLogList.ComposerItemKind
import app.apollo.PaginatedListController
import app.base.ActionEvent
import app.base.RepositoryViewModel
import app.billboard.FeedBillboard
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import context.ContextProvider
import app.feed.dao.SyteVanItemContent
import app.feed10.ActivityLogView
import app.feed10.DateItemView
import app.feed12.Activity2
import app.photos3.PhotoPageLoader
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.TextItemView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timeformat.formatDate

class ActivityLogViewModel(
    repository: PhotoPageLoader,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
) : RepositoryViewModel(repository, sinkManager), FeedBillboard {
    /**
     * Shared while collected, and upstream collection continues for 5 seconds after the last
     * subscriber leaves, so a brief detach does not restart grouping; until the first state
     * arrives the list is empty.
     */
    private val activityLogItems: StateFlow<List<Any>> =
        ActivityLogFlow(
            flow = repository.state,
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )

    override fun getItemsFlow(): StateFlow<List<Any>> {
        return activityLogItems
    }

    /**
     * Launched in viewModelScope, so the request is cancelled if the view model is cleared first.
     */
    override fun onItemClick(activityLogType: ActivityLogType) {
        viewModelScope.launch { sendRequest(ViewEvent.NavigateToScreen(activityLogType = activityLogType)) }
    }

    /**
     * A cold flow: each collect starts a separate collection of the repository state, each with
     * its own grouping collector.
     */
    inner class ActivityLogFlow(
        private val flow: Flow<PaginatedListController.State>,
    ) : Flow<List<Any>> {
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            flow.collect(
                GroupedActivityCollector(collector),
            )
        }

        inner class GroupedActivityCollector(
            private val collector: FlowCollector<List<Any>>,
        ) : FlowCollector<PaginatedListController.State> {
            /**
             * Rebuilds the entire list from scratch for every state, so each emission reflects all
             * loaded pages rather than a delta.
             */
            override suspend fun emit(value: PaginatedListController.State) {
                val groupedItems = mutableListOf<Any>()

                // Each date gets a header item followed by a group holding that date's activities.
                val itemsGroupedByDate = mutableMapOf<String, MutableList<Activity2>>()
                // Only Activity2 items are kept; anything else in the state is dropped from the
                // list.
                value.items.filterIsInstance<Activity2>().forEach {
                    // Activities whose timestamps format to the same string share a group,
                    // whatever their time of day.
                    val key = it.timestamp.formatDate()
                    itemsGroupedByDate.getOrPut(
                        key = key,
                        defaultValue = ::mutableListOf,
                    ).add(it)
                }
                // mutableMapOf keeps insertion order, so groups follow each date's first
                // appearance: items dated A, B, A give header A, group A with two rows, header B,
                // group B.
                itemsGroupedByDate.entries.forEach { map ->
                    groupedItems.add(
                        ComposerItem(
                            id = map.key,
                            type = ComposerItemKind.DATE,
                            data =
                                DateItemView.Data(
                                    date = map.key,
                                    statTarget = "::NoStatTarget::",
                                ),
                        ),
                    )

                    // Each activity is wrapped in an ActivityLogItem, which is given the
                    // provider's context, to derive the display fields used below.
                    val activityLogItems =
                        map.value.map {
                            ActivityLogItem(
                                fragment = it,
                                context = contextProvider.getContext(),
                            )
                        }
                    // The group id adds a prefix to the date key, so it never matches the header
                    // id, which is the bare date.
                    groupedItems.add(
                        HiddenGroup(
                            id = "ACTIVITY_LOG_GROUP_ID||${map.key}",
                            items =
                                activityLogItems.map {
                                    ComposerItem(
                                        id = it.itemId,
                                        type = ComposerItemKind.ITEM,
                                        data =
                                            ActivityLogView.Data(
                                                title = it.description,
                                                description = it.detail,
                                                address = it.imageUrl,
                                                name = it.summary,
                                                photo = it.photo,
                                                photoBackgroundColor = it.backgroundColorRes,
                                                photoDrawable = it.iconRes,
                                                tintColor = it.textColorRes,
                                                showProfilePhoto = it.isFollowAccount,
                                                showPreviewPhoto = it.isFollowTopic,
                                                showPreviewDrawable = it.useDefaultImage,
                                                activityLogType = it.action,
                                                statTarget = "::NoStatTarget::",
                                            ),
                                    )
                                },
                        ),
                    )
                }
                // Emits even when there are no activities, sending an empty list downstream.
                collector.emit(groupedItems)
            }
        }
    }

    /**
     * One-off actions for the screen; navigation is currently the only kind.
     */
    sealed class ViewEvent : ActionEvent() {
        data class NavigateToScreen(
            val activityLogType: ActivityLogType,
        ) : ViewEvent()
    }

    /**
     * Returns the same instance on every call.
     */
    override fun getFooterItem(): SyteVanItemContent {
        return emptyState
    }

    /**
     * The empty-list text is resolved once at construction, so it keeps the resources that were
     * current at that time.
     */
    private val emptyState =
        ComposerItem(
            id = "EMPTY",
            type = ComposerItemKind.EMPTY,
            data =
                TextItemView.Data(
                    text = contextProvider.getContext().getString(R.string.activity_log__list_empty),
                    statTarget = "::NoStatTarget::",
                ),
        )
}
