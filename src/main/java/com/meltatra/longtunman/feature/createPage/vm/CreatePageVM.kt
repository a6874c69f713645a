/*
 * Drives a page creation screen. First checkCreatedPage fetches a page token and stores it in the
 * SavedStateHandle. Only once that token exists can createPage or updatePage call PageUtil and
 * then apply the name and about text. A loading flag in the UI state blocks overlapping requests.
 * Each outcome is published as an event, either navigation or an error, which the screen observes
 * through observeEvents.
 */
package com.meltatra.longtunman.feature.createPage.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Api
import com.branotix.core.model.EventWrapper2
import graphql.PageData
import kotlinx.coroutines.launch
import page.PageUtil
import savedstate.savedStateValue

class CreatePageVM(
    private val pageUtil: PageUtil,
    private val state: SavedStateHandle,
) : ViewModel(), ICreatePageVM {
    /**
     * Starts as DoNothing, so observers see a harmless value before any action runs.
     */
    private val event =
        state.savedStateValue("event", EventWrapper2(content = Event.DoNothing))

    private val uiState = state.savedStateValue("uiState", UIState(false))

    // Token for the page being created, kept in the saved state
    private var pageToken: String?
        set(value) {
            // Writing null removes the token in effect, which lets checkCreatedPage request a new
            // one.
            state.set("pageToken", value)
        }
        get() = state.get<String>("pageToken")

    override fun observeEvents() = event.asStateFlow()

    override fun navigateToPageCreate() {
        event.update(EventWrapper2(content = Event.GotoPageCreate))
    }

    override fun navigateToTransfer() {
        event.update(EventWrapper2(content = Event.GotoPageTransfer))
    }

    /**
     * Returns silently on a blank name, a missing token or a request already in flight. For
     * example, a call before checkCreatedPage succeeds finds a null token and does nothing.
     */
    override fun createPage(displayName: String, about: String) {
        if (displayName.isBlank()) return
        val token = pageToken ?: return
        if (uiState.current().loading) return

        // Loading is set before launching, so a second call arriving before the coroutine runs is
        // rejected by the check above.
        uiState.update(uiState.current().copy(loading = true))

        viewModelScope.launch {
            val result = pageUtil.createPage(token)
            registerPage(result, displayName, about)
        }
    }

    override fun observeUiState() = uiState.asStateFlow()

    /**
     * Uses the same guards and flow as createPage, but asks PageUtil to update the page tied to
     * the token instead of creating one.
     */
    override fun updatePage(displayName: String, about: String) {
        if (displayName.isBlank()) return
        val token = pageToken ?: return
        if (uiState.current().loading) return

        uiState.update(uiState.current().copy(loading = true))

        viewModelScope.launch {
            val result = pageUtil.updatePage(token)
            registerPage(result, displayName, about)
        }
    }

    override fun checkCreatedPage() {
        // Skips the request when a token is already held or a request is running, so a token is
        // fetched only once while it stays stored.
        if (pageToken != null || uiState.current().loading) return

        uiState.update(uiState.current().copy(loading = true))

        viewModelScope.launch {
            val response = pageUtil.requestPageToken()
            when (response) {
                is Api.Result.Failure -> {
                    uiState.update(uiState.current().copy(loading = false))
                    // Passes true as the error flag here, while registerPage passes false for
                    // create or update failures.
                    event.update(
                        EventWrapper2(
                            content = Event.Error(
                                response.error().message(),
                                true
                            )
                        )
                    )
                }

                is Api.Result.Success -> {
                    // Storing the token is what lets createPage and updatePage proceed past their
                    // token check.
                    pageToken = response.data()
                    uiState.update(uiState.current().copy(loading = false))
                    event.update(EventWrapper2(content = Event.GotoMenu))
                }
            }
        }
    }

    private suspend fun registerPage(
        pageRegisterResult: Api.Result<PageData>,
        name: String,
        about: String,
    ) {
        // On failure only loading is reset and an error event is sent, so the name and about text
        // are never applied.
        when (pageRegisterResult) {
            is Api.Result.Failure -> {
                uiState.update(uiState.current().copy(loading = false))
                event.update(
                    EventWrapper2(
                        content = Event.Error(
                            pageRegisterResult.error().message(),
                            false
                        )
                    )
                )
            }

            is Api.Result.Success -> {
                val pageId = pageRegisterResult.data().id
                // The name and detail are written with the id from the create or update result,
                // and the profile event follows once both calls return.
                pageUtil.updateName(pageId, name)
                pageUtil.updateDetail(
                    pageId,
                    PageUtil.PageInfo(about, null, null)
                )
                event.update(EventWrapper2(content = Event.GotoPageProfile(pageId)))
                // Loading is cleared only after the profile event is sent, so new requests stay
                // blocked until navigation has been requested.
                uiState.update(uiState.current().copy(loading = false))
            }
        }
    }
}
