/*
 * Turns the repository's voucher state stream into the list of sections shown for buy-now.
 * VoucherFlowCollector wraps repository.stateFlow and hands each state to VoucherFlowEmitter. The
 * emitter emits an empty list for Loading, Empty or a null loaded value. For a loaded voucher it
 * first publishes a BuyNowSectionInfo through sendRequest, then emits the sections built by the
 * inherited builders. uiState shares that flow as a StateFlow in viewModelScope, while the getters
 * read the repository's current value directly.
 */
package app.constants.alpha

import androidx.lifecycle.viewModelScope
import app.apollo.StateStore
import app.base.ActionEvent
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.feed12.VoucherDetailFragment
import app.photo.query.PhotoSizeFetcher
import app.schema.VoucherStatus
import app.stat2.SinkManager
import app.voucher.getValidPeriodText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class BuyNowViewModel(
    private val appConfigProvider: RemoteConfigRepository,
    contextProvider: ContextProvider,
    repository: PhotoSizeFetcher,
    sinkManager: SinkManager
) : VoucherGroupBuilder(
    contextProvider, repository, sinkManager
) {

    /**
     * One shared collection: it starts with the first subscriber and stops five seconds after the
     * last one leaves, so a brief gap without subscribers keeps the upstream running. The empty
     * list is what subscribers see before any state arrives.
     */
    private val uiState = VoucherFlowCollector(repository.stateFlow, this, contextProvider).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        emptyList<Any>()
    )

    /**
     * Events sent through the inherited sendRequest, apart from the emitted item list;
     * BuyNowSectionInfo is the only case.
     */
    sealed class BuyNowState : ActionEvent() {
        // Filled from the loaded voucher's content fragment, except isVisible and count, which the
        // emitter always sets to true and 1; limitPerOrder comes from the detail fragment and may
        // be null.
        data class BuyNowSectionInfo(
            val isVisible: Boolean,
            val count: Int,
            val active: Boolean,
            val soldOut: Boolean,
            val availableSummary: Int,
            val voucherStatusSummary: VoucherStatus,
            val limitPerOrder: Int?,
            val statTarget: String
        ) : BuyNowState()
    }

    /**
     * A cold flow: each collect call subscribes to source afresh with a new emitter, so it runs
     * once per stateIn collection rather than once per UI observer.
     */
    class VoucherFlowCollector(
        private val source: Flow<StateStore.State>,
        private val viewModel: BuyNowViewModel,
        private val contextProvider: ContextProvider
    ) : Flow<List<Any>> {
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            source.collect(
                VoucherFlowEmitter(collector, viewModel, contextProvider)
            )
        }

        class VoucherFlowEmitter(
            private val collector: FlowCollector<List<Any>>,
            private val viewModel: BuyNowViewModel,
            private val contextProvider: ContextProvider
        ) : FlowCollector<StateStore.State> {
            override suspend fun emit(value: StateStore.State) {
                // Loading and Empty both emit an empty list, which replaces whatever sections
                // stateIn was still holding from an earlier voucher.
                when (value) {
                    is StateStore.State.Loading, is StateStore.State.Empty -> collector.emit(emptyList<Any>())
                    is StateStore.State.Loaded -> {
                        val voucherDetailFragment = value.value as VoucherDetailFragment? ?: run {

                            //if vouchers are empty return empty list
                            collector.emit(emptyList<Any>())
                            // Returning here skips both the section-info event and the section
                            // list, so a null value yields only the empty list.
                            return
                        }
                        // Publish the buy-now section info
                        viewModel.sendRequest(
                            BuyNowState.BuyNowSectionInfo(
                                true,
                                1,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.active,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.sold_out,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.available,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.status,
                                voucherDetailFragment.limitPerOrder,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            )
                        )
                        // listOfNotNull drops null builder results and keeps the rest in this
                        // fixed order. For example, if the description and terms builders return
                        // null, five items are emitted: photos, header, where to use, how to use,
                        // help. The header gets false and the valid-period text resolved against
                        // the current context.
                        val items = listOfNotNull(
                            // Photo Section
                            viewModel.buildPhotosSection(
                                voucherDetailFragment.voucherFragment,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            ),
                            // Header Section
                            viewModel.getVoucherHeader(
                                voucherDetailFragment.voucherFragment,
                                false,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.voucherPropertiesFragment.getValidPeriodText(
                                    contextProvider.getContext()
                                ),
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            ),
                            // Voucher Description
                            viewModel.buildDescriptionSection(
                                voucherDetailFragment.voucherFragment,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            ),
                            // Where to Use Section
                            viewModel.buildWhereToUseSection(
                                voucherDetailFragment.voucherFragment,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            ),
                            // How to Use Section
                            viewModel.buildHowToUseSection(
                                voucherDetailFragment.voucherFragment,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            ),
                            // Term and Condition Section
                            viewModel.buildTermsSection(
                                voucherDetailFragment.voucherFragment,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            ),
                            // Need Help Section
                            viewModel.buildHelpSection(
                                viewModel.appConfigProvider.getConfig().voucherContactSupportMessage,
                                voucherDetailFragment.voucherFragment.voucherContentFragment.stat_target
                            )
                        )
                        // Suspends until the downstream collector takes the list; under stateIn
                        // this becomes the current value.
                        collector.emit(items)
                    }
                }
            }
        }
    }

    /**
     * Every caller gets the same StateFlow, so the upstream is collected once.
     */
    override fun getItemsFlow(): StateFlow<List<Any>> = uiState

    /**
     * Reads the repository's current value, not uiState. The !! throws NullPointerException when
     * that value is null or the share url is null.
     */
    fun getVoucherCode(): String {
        return ((repository as PhotoSizeFetcher).stateFlow.value.value as VoucherDetailFragment?)?.voucherFragment?.voucherContentFragment?.share?.url!!
    }

    fun getVoucherName(): String {
        // Returns stat_target, the string passed to every section builder; it throws under the
        // same null cases as getVoucherCode.
        return ((repository as PhotoSizeFetcher).stateFlow.value.value as VoucherDetailFragment?)?.voucherFragment?.voucherContentFragment?.stat_target!!
    }

    /**
     * Forwards the id to the repository's setItemId; this view model keeps no id of its own.
     */
    fun selectVoucher(voucherId: String) {
        (repository as PhotoSizeFetcher).setItemId(voucherId)
    }

}
