/*
 * Turns the purchase repository's state stream into two state flows for a voucher redeem screen: a
 * redeem-button state and a list of detail items. Both flows collect the repository only while
 * they have subscribers, and keep collecting for 5000 ms after the last one leaves. submitCode has
 * to run before redeemVoucher because the redeem call reads the code it stores. A failed
 * redemption is passed to sendResult, and a successful one is not acted on here.
 */
package app.toggle

import androidx.lifecycle.viewModelScope
import context.ContextProvider
import app.detail.adapter.DetailItemType as DetailViewType
import app.feed12.VoucherUnitFragment
import app.graphql2.VoucherUnitQuery as PhotoByCodeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.graphql4.GraphqlClient
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.stat2.SinkManager
import app.apollo.StateStore
import app.voucher.VoucherState as VoucherUnitStatus
import app.voucher.getValidPeriodText
import app.voucher.getVoucherName
import app.voucher.getVoucherStatus
import feature.purchase.PurchaseDetailRepository as PhotoByCodeRepository
import app.constants.alpha.VoucherGroupBuilder
import apollo.query.QueryExecutor
import app.voucher.ui.UsedDateView
import app.voucher.ui.VoucherCodeView
import java.util.Calendar

internal class VoucherRedeemViewModel(
    private val voucherUnitRedeemRepository: QueryExecutor,
    contextProvider: ContextProvider,
    repository: PhotoByCodeRepository,
    sinkManager: SinkManager
) : VoucherGroupBuilder(contextProvider, repository, sinkManager) {

    /**
     * Set only by submitCode. If redeemVoucher runs first, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var code: String
    /**
     * Emits GONE until the repository delivers a value, so the redeem control stays hidden before
     * any data arrives.
     */
    val statusFlow = StateMappingFlow(repository.stateFlow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RedeemState.GONE)

    /**
     * Starts as an empty list, so the screen shows no rows until the first repository state has
     * been mapped.
     */
    private val actionFlow = VoucherActionFlow(repository.stateFlow, this, contextProvider)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun getItemsFlow(): StateFlow<List<Any>> = actionFlow

    /**
     * Reads the latest repository value synchronously instead of collecting it. Returns null when
     * the state holds no data, and the casts require the value to be a StateStore.State.
     */
    fun getTicketCode(): String? {
        val item = ((repository as PhotoByCodeRepository).stateFlow.value as StateStore.State).value as PhotoByCodeData.Data?
        return item?.voucherUnit?.voucherUnitFragment?.getVoucherName()
    }

    /**
     * Passes the code to the repository and also keeps it for the later redeemVoucher call.
     */
    fun submitCode(code: String) {
        (repository as PhotoByCodeRepository).setCode(code)
        this.code = code
    }

    fun redeemVoucher() {
        // Runs the query on the IO dispatcher. Only a Failure result is handled, by forwarding its
        // error to sendResult.
        viewModelScope.launch(Dispatchers.IO) {
            val action = voucherUnitRedeemRepository.execute(
                code
            )
            when (action) {
                is GraphqlClient.Result.Failure -> {
                    sendResult(action.error)
                }
                is GraphqlClient.Result.Success -> {
                }
            }
        }
    }

    /**
     * DISABLE covers vouchers that are not yet usable, ENABLE covers available or expired ones,
     * and GONE covers used vouchers or a missing voucher.
     */
    enum class RedeemState {
        DISABLE, ENABLE, GONE
    }

    /**
     * The QR row is built from the fragment's previewCode.
     */
    private fun createQrDetailItem(fragment: VoucherUnitFragment): ComposerItem {
        return ComposerItem(
            "QR_DETAIL",
            DetailViewType.QR_DETAIL, VoucherCodeView.Data(fragment.previewCode, "::NoStatTarget::")
        )
    }

    private fun createUsedTimeEntry(usedTime: Calendar): MenuSection {
        return MenuSection(
            "ID_GROUP_USED_TIME",
            listOf(
                ComposerItem(
                    "USED_TIME",
                    DetailViewType.USED_TIME,
                    UsedDateView.Data(usedTime, "::NoStatTarget::")
                )
            )
        )
    }

    /**
     * Maps each repository state to a RedeemState. For example, UPCOMING gives DISABLE, AVAILABLE
     * or EXPIRED gives ENABLE, and USED or null data gives GONE.
     */
    private class StateMappingFlow(private val upstreamFlow: Flow<Any?>) : Flow<RedeemState> {
        override suspend fun collect(collector: FlowCollector<RedeemState>) {
            upstreamFlow.collect(StateMappingCollector(collector))
        }

        private class StateMappingCollector(private val collector: FlowCollector<RedeemState>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val state = value as StateStore.State
                val mappedState = (state.value as PhotoByCodeData.Data?)
                    ?.let { item ->
                        when (item.voucherUnit.voucherUnitFragment.getVoucherStatus()) {
                            VoucherUnitStatus.UPCOMING -> RedeemState.DISABLE
                            VoucherUnitStatus.AVAILABLE, VoucherUnitStatus.EXPIRED -> RedeemState.ENABLE
                            VoucherUnitStatus.USED -> RedeemState.GONE
                        }
                    }
                    ?: RedeemState.GONE

                collector.emit(mappedState)
            }
        }
    }

    /**
     * Rebuilds the whole detail list on every repository emission, and null data produces an empty
     * list.
     */
    private class VoucherActionFlow(private val upstreamFlow: Flow<Any?>, private val viewModel: VoucherRedeemViewModel, private val contextProvider: ContextProvider) : Flow<List<Any>> {
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            upstreamFlow.collect(VoucherActionFlowCollector(collector, viewModel, contextProvider))
        }

        private class VoucherActionFlowCollector(private val collector: FlowCollector<List<Any>>, private val viewModel: VoucherRedeemViewModel, private val provider: ContextProvider) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val state = value as StateStore.State
                val voucherUnit = (state.value as PhotoByCodeData.Data?)?.voucherUnit
                val items = if (voucherUnit != null) {
                    val voucherFragment = voucherUnit.voucherUnitFragment
                    val isPrivate = voucherFragment.voucher.properties.showCodeAfterRedeem
                    val usedTime = voucherFragment.redeemedTime
                    // The header row is always present. The QR row appears unless
                    // showCodeAfterRedeem is set and there is no redeemedTime. The used-time group
                    // appears only when redeemedTime exists. For example, a hidden code with no
                    // redeemedTime yields only the header. filterNotNull drops the rows that are
                    // left out.
                    listOf<Any?>(
                        viewModel.getVoucherHeader(
                            voucherFragment.voucher.voucherFragment,
                            false,
                            voucherFragment.getValidPeriodText(provider.getContext()),
                            "::NoStatTarget::"
                        ),
                        if (!isPrivate || usedTime != null) viewModel.createQrDetailItem(voucherFragment) else null,
                        usedTime?.let(viewModel::createUsedTimeEntry)
                    ).filterNotNull()
                } else {
                    emptyList()
                }
                collector.emit(items)
            }
        }
    }
}
