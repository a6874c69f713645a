/*
 * Builds the list of detail sections for one voucher from the repository's loading state and
 * exposes it as a StateFlow. selectVoucher asks the repository to load a voucher, and each state
 * that voucherState then emits is mapped to a new list. Idle, Loading, or a Loaded state without
 * data give an empty list. Loaded data is first passed to emitBuyNow as buy-now info and then
 * turned into seven sections in a fixed order. voucherId and voucherTitle read the repository's
 * current value directly, so they need a voucher to be loaded first.
 */
package com.meltatra.longtunman.feature.reservation.detail.vm

import androidx.lifecycle.viewModelScope
import app.config5.RemoteConfigRepository as AppConfigProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.feed.dao.SyteVanItemContent as EmptyState
import context.ContextProvider
import schema.VoucherStatusSummary
import app.stat2.SinkManager
import vm.ComposerBaseViewModel
import sm.DetailLoader
import uk.formatContent
import vm.UiEvent
import voucherdetail.VoucherRepository

class VoucherDetailVM(
    private val appConfigProvider: AppConfigProvider,
    contextProvider: ContextProvider,
    repository: VoucherRepository,
    sinkManager: SinkManager,
) : ComposerBaseViewModel(contextProvider, repository, sinkManager) {

    /**
     * UiEvent subtype for the buy-now section, which is the only kind declared here.
     */
    sealed class VoucherDetailState : UiEvent() {
        /**
         * Built only from a loaded voucher, where isVisible is always true and count always starts
         * at 1. limitPerOrder may be null.
         */
        data class BuyNowSectionInfo(
            val isVisible: Boolean,
            val count: Int,
            val active: Boolean,
            val soldOut: Boolean,
            val availableSummary: Int,
            val voucherStatusSummary: VoucherStatusSummary,
            val limitPerOrder: Int?,
            val statTarget: String,
        ) : VoucherDetailState()
    }

    /**
     * Collects repository.voucherState and emits one mapped list per state. stateIn shares the
     * result in viewModelScope, starts from an empty list, and stops upstream collection 5000 ms
     * after the last subscriber leaves.
     */
    private val uiState: StateFlow<List<EmptyState>> = flow {
        val voucherRepositoryState = repository.voucherState
        voucherRepositoryState.collect {
            // Idle and Loading count as no data, so nothing is shown until a Loaded state carries
            // non-null data.
            val voucherValue: List<EmptyState> = when (it) {
                is DetailLoader.State.Idle -> emptyList()
                is DetailLoader.State.Loading -> emptyList()
                is DetailLoader.State.Loaded -> it.data?.let { voucherUI ->
                    emitBuyNow(
                        VoucherDetailState.BuyNowSectionInfo(
                            isVisible = true,
                            count = 1,
                            active = voucherUI.voucher.detail.active,
                            soldOut = voucherUI.voucher.detail.soldOut,
                            availableSummary = voucherUI.voucher.detail.availableSummary,
                            voucherStatusSummary = voucherUI.voucher.detail.voucherStatusSummary,
                            limitPerOrder = voucherUI.limitPerOrder,
                            statTarget = voucherUI.voucher.detail.statTarget,
                        )
                    )
                    // The list order is the on-screen section order. Every section gets the
                    // voucher's statTarget, and the info section takes its content from remote
                    // config rather than from the voucher.
                    listOf(
                        summarySection(voucherUI.voucher, voucherUI.voucher.detail.statTarget),
                        voucherSection(
                            voucherUI = voucherUI.voucher,
                            langKey = voucherUI.voucher.detail.content.formatContent(contextProvider.context),
                            statTarget = voucherUI.voucher.detail.statTarget,
                        ),
                        titleSection(
                            voucherUI = voucherUI.voucher,
                            statTarget = voucherUI.voucher.detail.statTarget,
                        ),
                        priceSection(
                            voucherUI = voucherUI.voucher,
                            statTarget = voucherUI.voucher.detail.statTarget,
                        ),
                        limitSection(
                            voucherUI = voucherUI.voucher,
                            statTarget = voucherUI.voucher.detail.statTarget,
                        ),
                        dateSection(
                            voucherUI = voucherUI.voucher,
                            statTarget = voucherUI.voucher.detail.statTarget,
                        ),
                        infoSection(
                            info = appConfigProvider.config.reservationInfo,
                            statTarget = voucherUI.voucher.detail.statTarget,
                        ),
                    )
                } ?: emptyList()
            }
            // Each repository state replaces the whole list.
            emit(voucherValue)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Reads the repository's current value rather than uiState. The !! throws a
     * NullPointerException if no voucher has loaded or any link in the chain is null.
     */
    val voucherId: String
        get() = (repository as VoucherRepository).voucherState.value.data?.voucher?.detail?.voucherInfo?.id!!

    /**
     * Returns the voucher's statTarget and follows the same non-null precondition as voucherId.
     */
    val voucherTitle: String
        get() = (repository as VoucherRepository).voucherState.value.data?.voucher?.detail?.statTarget!!

    override fun provideUiState(): StateFlow<List<EmptyState>> = uiState

    /**
     * Loading only starts here, and its result arrives later through voucherState and uiState.
     */
    fun selectVoucher(voucherId: String) {
        (repository as VoucherRepository).loadVoucher(voucherId)
    }

}
