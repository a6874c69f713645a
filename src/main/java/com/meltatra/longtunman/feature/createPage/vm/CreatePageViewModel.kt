/*
 * Drives the create-or-transfer page flow. initSession stores the current user id in saved state
 * as pageToken and emits GotoMenu, and the menu choices emit navigation events. A submitted name
 * and about text then fetches a token, renames the page, saves its profile and navigates to it.
 * Both the pending event and the loading flag live in the SavedStateHandle, so they survive
 * process recreation, and callers read them through StateFlows. The loading flag lets only one
 * request run at a time, and the success and failure branches both clear it. The submit methods do
 * nothing until initSession has set pageToken.
 */
package com.meltatra.longtunman.feature.createPage.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotix.core.model.EventWrapper2
import app.graphql4.GraphqlClient
import kotlinx.coroutines.launch
import app.feed12.PageFragment
import com.meltatra.longtunman.feature.createPage.vm.ICreatePageVM.Event
import com.meltatra.longtunman.feature.createPage.vm.ICreatePageVM.UIState
import kotlinx.coroutines.flow.StateFlow
import app.business.data.PageRepository
import app.lifecycle.ParcelableStateProperty
import app.lifecycle.parcelableState

class CreatePageViewModel(
    private val pageUtil: PageRepository,
    private val state: SavedStateHandle
) : ViewModel(), ICreatePageVM {

    /**
     * Kept in SavedStateHandle rather than a field so the value from initSession outlives process
     * death. Null means the session has not started yet, and it blocks both submit methods.
     */
    private var pageToken: String?
        get() = state.get<String>("pageToken")
        set(token) {
            state["pageToken"] = token
        }

    /**
     * Holds only the latest one-shot event, and each new event replaces the previous one. It
     * starts as DoNothing so observers have a value before any action.
     */
    private var eventFlow: ParcelableStateProperty<EventWrapper2<Event>> = state.parcelableState(
        name = "event",
        initialValue = EventWrapper2(content = Event.DoNothing)
    )
    /**
     * Loading starts false, so the first initSession or submit call is let through.
     */
    private val uiStateFlow: ParcelableStateProperty<UIState> = state.parcelableState(
        name = "uiState",
        initialValue = UIState(loading = false)
    )

    /**
     * Shared completion step for both submit paths. On Failure it clears loading and emits a
     * non-aborting Error so the user can retry. On Success it renames the page and saves a profile
     * holding only the about text, then navigates.
     */
    private suspend fun createPage(pageRegisterResult: GraphqlClient.Result<*>, pageName: String, content: String) {
        if (pageRegisterResult is GraphqlClient.Result.Failure) {
            uiStateFlow.value = uiStateFlow.value.copy(loading = false)
            eventFlow.value = EventWrapper2(
                content = Event.Error(
                    error = pageRegisterResult.error.toParcelable(),
                    abort = false
                )
            )
            return
        }
        // A Success result must carry a PageFragment here, and its id keys both repository calls.
        val pageId = ((pageRegisterResult as GraphqlClient.Result.Success<*>).response as PageFragment).id
        pageUtil.renamePage(pageId, pageName)
        pageUtil.savePageProfile(pageId, PageRepository.PageProfileInfo(content, null, null))
        eventFlow.value = EventWrapper2(content = Event.GotoPageProfile(pageId = pageId))
        uiStateFlow.value = uiStateFlow.value.copy(loading = false)
    }

    /**
     * Ignored when the name is blank, pageToken is null or a request is running, so a double tap
     * while loading is dropped. This path fetches with fetchUserToken.
     */
    override fun onDetailsSubmitted(displayName: String, about: String) {
        val state = uiStateFlow.value
        if (displayName.isNotBlank() && pageToken != null && !state.loading) {
            // Set before launching so a second call that arrives before the coroutine runs is
            // rejected by the loading check.
            uiStateFlow.value = state.copy(loading = true)
            viewModelScope.launch {
                val pageRegisterResult = pageUtil.fetchUserToken(pageToken!!)
                createPage(pageRegisterResult, displayName, about)
            }
        }
    }

    /**
     * Same guard and flow as onDetailsSubmitted, but the result comes from fetchPageToken.
     */
    override fun onTransferConfirmed(displayName: String, about: String) {
        val state = uiStateFlow.value
        if (displayName.isNotBlank() && pageToken != null && !state.loading) {
            uiStateFlow.value = state.copy(loading = true)
            viewModelScope.launch {
                val pageRegisterResult = pageUtil.fetchPageToken(pageToken!!)
                createPage(pageRegisterResult, displayName, about)
            }
        }
    }

    /**
     * Once a call succeeds, pageToken is set and later calls, such as after recreation, do
     * nothing. On failure pageToken stays null, so a later call can retry.
     */
    override fun initSession() {
        if (pageToken == null && !uiStateFlow.value.loading) {
            uiStateFlow.value = uiStateFlow.value.copy(loading = true)
            viewModelScope.launch {
                val rst = pageUtil.fetchCurrentUserId()
                when (rst) {
                    is GraphqlClient.Result.Failure -> {
                        uiStateFlow.value = uiStateFlow.value.copy(loading = false)
                        eventFlow.value = EventWrapper2(
                            content = Event.Error(
                                error = rst.error.toParcelable(),
                                abort = true
                            )
                        )
                    }
                    is GraphqlClient.Result.Success<*> -> {
                        // The user id from the response becomes pageToken for the later fetch.
                        pageToken = rst.response as String
                        uiStateFlow.value = uiStateFlow.value.copy(loading = false)
                        eventFlow.value = EventWrapper2(content = Event.GotoMenu)
                    }
                }
            }
        }
    }

    /**
     * Plain navigation with no loading check, so it works even while a request is running.
     */
    override fun onCreatePageSelected() {
        eventFlow.value = EventWrapper2(content = Event.GotoPageCreate)
    }

    override fun onTransferPageSelected() {
        eventFlow.value = EventWrapper2(content = Event.GotoPageTransfer)
    }

    /**
     * Because this is a StateFlow, a new collector gets the latest event again at once, including
     * after recreation.
     */
    override fun observeEvents(): StateFlow<EventWrapper2<Event>> {
        return eventFlow.flow
    }

    override fun observeUiState(): StateFlow<UIState> {
        return uiStateFlow.flow
    }
}
