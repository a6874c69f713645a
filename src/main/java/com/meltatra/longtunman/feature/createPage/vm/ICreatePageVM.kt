/*
 * Contract between the create-page screens and their ViewModel. It merges the three fragments'
 * listener interfaces with state observation and session start-up. Events and UI state are
 * Parcelable so the ViewModel can keep them in saved state.
 */
package com.meltatra.longtunman.feature.createPage.vm

import android.os.Parcelable
import com.branotix.core.error.ParcelableErrorInfo
import com.branotix.core.model.EventWrapper2
import kotlinx.parcelize.Parcelize
import app.page.transfer.CreatePageNameFragment
import app.page.transfer.CreatePageOptionsFragment
import app.page.transfer.TransferPageFragment
import kotlinx.coroutines.flow.StateFlow

interface ICreatePageVM : CreatePageOptionsFragment.Listener, CreatePageNameFragment.Listener,
    TransferPageFragment.TransferListener {

    fun observeUiState(): StateFlow<UIState>

    fun observeEvents(): StateFlow<EventWrapper2<Event>>

    fun initSession()

    sealed class Event : Parcelable {
        @Parcelize
        data object DoNothing : Event()
        @Parcelize
        data object GotoMenu : Event()
        // abort is true when session start-up fails and false when page creation fails, in which
        // case the user can resubmit.
        @Parcelize
        data class Error(val error: ParcelableErrorInfo, val abort: Boolean) : Event()
        @Parcelize
        data class GotoPageProfile(val pageId: String) : Event()
        @Parcelize
        data object GotoPageCreate : Event()
        @Parcelize
        data object GotoPageTransfer : Event()
    }

    /**
     * loading is true while a session or page request runs, and new requests are refused during
     * that time.
     */
    @Parcelize
    data class UIState(val loading: Boolean) : Parcelable
}
