package com.meltatra.longtunman.feature.createPage.vm

import android.os.Parcelable
import com.branotix.core.error.ParcelableErrorInfo
import com.branotix.core.model.EventWrapper2
import kotlinx.parcelize.Parcelize
import app.page.transfer.CreatePageNameFragment
import app.page.transfer.CreatePageOptionsFragment
import app.page.transfer.TransferPageFragment
import qm0.m0_2

interface ICreatePageVM : CreatePageOptionsFragment.Listener, CreatePageNameFragment.Listener,
    TransferPageFragment.TransferListener {

    fun observeUiState(): m0_2<UIState>

    fun observeEvents(): m0_2<EventWrapper2<Event>>

    fun initSession()

    /**
     * Parcelable so the view model can keep the latest event in SavedStateHandle, which lets it
     * survive process death.
     */
    sealed class Event : Parcelable {
        @Parcelize
        data object DoNothing : Event()
        @Parcelize
        data object GotoMenu : Event()
        @Parcelize
        data class Error(val error: ParcelableErrorInfo, val abort: Boolean) : Event()
        @Parcelize
        data class GotoPageProfile(val pageId: String) : Event()
        @Parcelize
        data object GotoPageCreate : Event()
        @Parcelize
        data object GotoPageTransfer : Event()
    }

    @Parcelize
    data class UIState(val loading: Boolean) : Parcelable
}
