/*
 * Turns the repository's stream of activity logs into a date-grouped list state and emits a
 * navigation action when a log type is clicked. Each emission is regrouped by formatted date into
 * a header item followed by a group of that date's entries. The result is shared as a StateFlow in
 * viewModelScope that starts as an empty list. The base class reads the list through itemsFlow and
 * the placeholder through emptyStateItem.
 */
package com.meltatra.longtunman.feature.activityLog.vm

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyMessageView
import activitylogkind.ActivityListKind
import activitylogaction.ActivityLogActionListener
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import activitylogview.ActivityLogItemView.ActivityLogItemModel
import activitylogview.ActivityLogDateView.DateModel
import dateformat.formatToS5Date
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import vm.BaseNavigationAction
import vm.BaseViewModel
import activitylog.ActivityLog
import context.ContextProvider
import repository.ActivityLogRepository
import app.stat2.SinkManager

class BditActivityLogVM(
    repository: ActivityLogRepository,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager
) : BaseViewModel(repository, sinkManager), ActivityLogActionListener {

    /**
     * Navigation requests this screen can make; NavigateToScreen carries only the clicked log
     * type.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class NavigateToScreen(
            val activityLogType: ActivityLog.Type
        ) : NavigationAction()
    }

    /**
     * The title string is resolved once, when the view model is built, from the context given by
     * contextProvider.
     */
    private val emptyState = ListItemModel(
        id = "EMPTY",
        type = ActivityListKind.Kind.EMPTY,
        data = EmptyMessageView.EmptyMessageConfig(
            title = contextProvider.context.getString(R.string.activity_log__list_empty),
            statTarget = "::NoStatTarget::"
        )
    )

    // Groups the activity logs by formatted date: a date header followed by that date's items
    private val stateFlow: StateFlow<List<EmptyState>> =
            repository.activityLogsFlow()
                .map { value ->
                    val result = mutableListOf<EmptyState>()
                    // groupBy keeps dates in the order each first occurs and keeps each date's
                    // logs in their original order, so the list follows the repository's ordering.
                    // Example: logs dated d1, d1, d2 give [header d1, group of two, header d2,
                    // group of one].
                    value.items
                        .groupBy { it.date.formatToS5Date() }
                        .map { (date, logs) ->
                            result.add(
                                ListItemModel(
                                    id = date,
                                    type = ActivityListKind.Kind.DATE,
                                    data = DateModel(date = date, statTarget = "::NoStatTarget::")
                                )
                            )
                            // The header's id is the bare date and the group's id adds the
                            // "ACTIVITY_LOG_GROUP_ID||" prefix, so the two ids differ.
                            result.add(
                                ListGroupModel(
                                    id = "ACTIVITY_LOG_GROUP_ID||$date",
                                    items = logs.map {
                                        // Each raw log is wrapped in ActivityLog together with the
                                        // context before its fields are copied into the row model.
                                        ActivityLog(it, contextProvider.context)
                                    }.map { activityLog ->
                                        ListItemModel(
                                            id = activityLog.id,
                                            type = ActivityListKind.Kind.ITEM,
                                            data = with(activityLog) {
                                                ActivityLogItemModel(
                                                    title = title,
                                                    description = description,
                                                    actionTitle = actionTitle,
                                                    imageUrl = imageUrl,
                                                    imageUrls = imageUrls,
                                                    detail = detail,
                                                    createdAt = createdAt,
                                                    target = target,
                                                    metadata = metadata,
                                                    photoInfo = photoInfo,
                                                    activityLogType = activityLogType,
                                                    extraInfo = extraInfo,
                                                    statTarget = "::NoStatTarget::"
                                                )
                                            }
                                        )
                                    }
                                )
                            )
                        }
                    // An empty repository list gives an empty result. stateIn below keeps the
                    // upstream collected for 5000 ms after the last subscriber leaves and holds an
                    // empty list until the first mapping arrives.
                    result
                }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = emptyList()
                )

    override fun emptyStateItem(): EmptyState {
        return emptyState
    }

    override fun itemsFlow(): StateFlow<List<EmptyState>> {
        return stateFlow
    }

    /**
     * emitNavigationAction is called from a coroutine launched in viewModelScope, which is
     * cancelled when the view model is cleared.
     */
    override fun onActivityLogTypeClick(activityLogType: ActivityLog.Type) {
        viewModelScope.launch {
            emitNavigationAction(
                navigationAction = NavigationAction.NavigateToScreen(activityLogType)
            )
        }
    }
}
