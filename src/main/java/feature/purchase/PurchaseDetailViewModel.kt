/*
 * Turns the repository's voucher query state into two StateFlows for the purchase detail screen: a
 * button state and an ordered list of sections. Each is a custom cold Flow whose collector casts
 * every state's value to the voucher query data, follows voucherUnit to its fragment and maps the
 * result, and stateIn then shares it in viewModelScope. The section list mixes the base class
 * builders for header, description, where to use, how to use, terms and help with local builders
 * for the QR code, used time and purchase detail. getVoucherCode reads the latest state directly,
 * and redeemCode hands a code to the repository.
 */
package feature.purchase

import androidx.lifecycle.viewModelScope
import app.config5.RemoteConfigRepository
import app.apollo.StateStore
import app.feed12.VoucherUnitFragment
import app.graphql2.VoucherUnitQuery as VoucherQueryData
import app.constants.alpha.VoucherGroupBuilder
import app.detail.adapter.DetailItemType
import app.reservation.view.PurchasedReservationView
import app.stat2.SinkManager
import app.voucher.VoucherState as VoucherUnitStatus
import app.voucher.getPromoCode
import app.voucher.getValidPeriodText
import app.voucher.getVoucherName
import app.voucher.getVoucherStatus
import app.voucher.ui.UsedDateView
import app.voucher.ui.VoucherCodeView
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import context.ContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import java.util.Calendar

/**
 * ViewModel for the purchase detail screen.
 *
 * Builds the voucher sections through [VoucherGroupBuilder] and adds the QR
 * detail, used time and purchase detail items.
 */
class PurchaseDetailViewModel(
    private val appConfigProvider: RemoteConfigRepository,
    contextProvider: ContextProvider,
    repository: PurchaseDetailRepository,
    sinkManager: SinkManager,
) : VoucherGroupBuilder(contextProvider, repository, sinkManager) {

    // The repository is held by the base class.
    fun getVoucherCode(): String? {
        // Reads the current state value without suspending; the result is null while the value is
        // null or any link from voucherUnit to previewCode is null, and the cast throws if the
        // value holds another type.
        val cur = (repository as PurchaseDetailRepository).stateFlow.value.value as VoucherQueryData.Data?
        return cur?.voucherUnit?.voucherUnitFragment?.previewCode
    }

    /**
     * Casts the base class repository the same way getVoucherCode does before passing the code to
     * setCode.
     */
    fun redeemCode(code: String) {
        (repository as PurchaseDetailRepository).setCode(code)
    }

    /**
     * Button state per voucher status.
     *
     * state mapping:
     * (1) DISABLE  — Upcoming
     * (2) ENABLE   — Expired, Available
     * (3) GONE     — Used, or no voucher
     */
    enum class ButtonState { DISABLE, ENABLE, GONE }



    /**
     * Upstream collection starts with the first subscriber and stops five seconds after the last
     * one leaves; until the first state is mapped, collectors see GONE.
     */
    private val buttonState: StateFlow<ButtonState> = ButtonStateFlow(repository.stateFlow)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            ButtonState.GONE,
        )

    fun getButtonStateFlow(): StateFlow<ButtonState> = buttonState

    // ────────────────────────────────────────────────────────────────────────
    // Purchase row leaf item
    // ────────────────────────────────────────────────────────────────────────

    private fun purchaseDetailSection(bs: VoucherUnitFragment): MenuSection {
        // The group and its single item share the id PURCHASE_DETAIL; the promo code fills
        // paymentId and the voucher unit id fills reservationId.
        return MenuSection(
            id = "PURCHASE_DETAIL",
            items = listOf(
                ComposerItem(
                    id = "PURCHASE_DETAIL",
                    type = DetailItemType.PURCHASE_DETAIL,
                    data = PurchasedReservationView.Data(
                        paymentId = bs.getPromoCode(),
                        reservationId = bs.id,
                        statTarget = "::NoStatTarget::"
                    ),
                ),
            ),
        )
    }

    /**
     * Returns a bare item, not a group, so the section list carries it next to the groups.
     */
    private fun qrDetailSection(bs: VoucherUnitFragment) : ComposerItem {
        return ComposerItem(
            id = "QR_DETAIL",
            type = DetailItemType.QR_DETAIL,
            data = VoucherCodeView.Data(
                code = bs.previewCode,
                "::NoStatTarget::"
            ),
        )
    }

    private fun usedTimeSection(usedTime: Calendar) : MenuSection {
        return MenuSection(
            id = "ID_GROUP_USED_TIME",
            items = listOf(
                ComposerItem(
                    id = "USED_TIME",
                    type = DetailItemType.USED_TIME,
                    data = UsedDateView.Data(usedTime = usedTime, statTarget = "::NoStatTarget::"),
                    ),
            ),
        )
    }

    /**
     * Each collect starts a fresh collection of source and wraps the downstream collector, so
     * every state emits exactly one ButtonState.
     */
    private class ButtonStateFlow(
        private val source: Flow<StateStore.State>,
    ) : Flow<ButtonState> {
        override suspend fun collect(collector: FlowCollector<ButtonState>) {
            source.collect(ButtonStateCollector(collector))
        }

        private class ButtonStateCollector(
            private val collector: FlowCollector<ButtonState>,
        ) : FlowCollector<StateStore.State> {
            override suspend fun emit(value: StateStore.State) {
                val cur = value.value as VoucherQueryData.Data?
                val bs = cur?.voucherUnit?.voucherUnitFragment
                val state = if (bs != null) {
                    // The when is an expression and must cover every status, so a new status has
                    // to be mapped here before this compiles; for example EXPIRED maps to ENABLE,
                    // the same as AVAILABLE.
                    when (bs.getVoucherStatus()) {
                        VoucherUnitStatus.UPCOMING -> ButtonState.DISABLE
                        VoucherUnitStatus.EXPIRED,
                        VoucherUnitStatus.AVAILABLE -> ButtonState.ENABLE
                        VoucherUnitStatus.USED -> ButtonState.GONE
                    }
                } else {
                    // A null query result or a missing voucher unit or fragment hides the button.
                    ButtonState.GONE
                }
                collector.emit(state)
            }
        }
    }

    /**
     * Passes this so the collector can call the view model's builders; they run only once the
     * shared flow is collected, and until then the value is an empty list.
     */
    private val sectionsState: StateFlow<List<Any>> = SectionsFlow(repository.stateFlow,this, contextProvider)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList(),
        )

    /**
     * Build final list of sections from current state store state.
     */
    private class SectionsFlow(
        private val source: Flow<StateStore.State>,
        private val viewModel: PurchaseDetailViewModel,
        private val contextProvider: ContextProvider
    ) : Flow<List<Any>> {
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            source.collect(SectionsCollector(collector,viewModel,contextProvider))
        }

        private class SectionsCollector(
            private val collector: FlowCollector<List<Any>>,
            private val viewModel: PurchaseDetailViewModel,
            private val contextProvider: ContextProvider
        ) : FlowCollector<StateStore.State> {
            override suspend fun emit(value: StateStore.State) {
                val cur = value.value as VoucherQueryData.Data?
                val bs = cur?.voucherUnit?.voucherUnitFragment
                val sections = if (bs != null) {
                    val info = bs.voucher.voucherFragment
                    val context = contextProvider.getContext()

                    val list = mutableListOf<Any>()
                    // Header
                    list.add(viewModel.getVoucherHeader(info, false, bs.getValidPeriodText(context), "::NoStatTarget::"))

                    // QR Detail
                    val usedTime = bs.redeemedTime

                    // The QR code and used time appear only for a redeemed voucher; an unredeemed
                    // one goes from the header straight to the description.
                    if (usedTime != null) {
                        list.add(viewModel.qrDetailSection(bs))
                        list.add(viewModel.usedTimeSection(usedTime))
                    }


                    // Description / Location
                    list.add(viewModel.buildDescriptionSection(info, "::NoStatTarget::"))
                    // Where-to-use is optional: a null from the builder leaves it out and keeps
                    // the later sections in order.
                    viewModel.buildWhereToUseSection(info, "::NoStatTarget::")?.let { list.add(it) }

                    // How to Use / Terms / Help
                    list.add(viewModel.buildHowToUseSection(info, "::NoStatTarget::"))
                    list.add(viewModel.buildTermsSection(info, "::NoStatTarget::"))
                    // The support message is read from the remote config on every emission, so the
                    // help section uses whatever config is current when the state changes.
                    list.add(viewModel.buildHelpSection(viewModel.appConfigProvider.getConfig().voucherContactSupportMessage, "::NoStatTarget::"))

                    list.add(viewModel.purchaseDetailSection(bs))
                    list
                } else {
                    // Without a voucher fragment the screen gets no sections, which matches the
                    // initial value.
                    emptyList()
                }
                collector.emit(sections)
            }
        }
    }

    override fun getItemsFlow(): StateFlow<List<Any>> = sectionsState
}
