package syvaNo

import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.RepositoryViewModel
import app.stat2.SinkManager
import app.feed12.VoucherContentFragment
import app.voucher.isAvailableForSale
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.TextItemView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository
import feature.reservation.list.VoucherListAdapter
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import context.ContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.net.Uri
import syvaNo.actions.SyvaNoActions
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup

class SyvaNoViewModel(
    repository: SyvaNoRepository,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager
) : RepositoryViewModel(repository, sinkManager), SyvaNoActions {

    /**
     * This row is built once, at construction, from a string resource. It is always returned as
     * the footer, whatever the list holds.
     */
    private val emptyState = ComposerItem(
        id = "EMPTY",
        type = VoucherListAdapter.RowType.EMPTY,
        data = TextItemView.TextData(
            text = contextProvider.getContext().getString(R.string.activity_log__list_empty),
            statTarget = "::NoStatTarget::"
        )
    )

    /**
     * The upstream stays collected for 5000 ms after the last subscriber leaves, so a quick
     * resubscribe, such as a configuration change, does not restart it. Before the first emission,
     * subscribers see an empty list.
     */
    override val itemsFlow: StateFlow<List<Any>> =
        SyvaNoFlow(repository.vouchersState)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun getFooterItem(): ComposerItem = emptyState

    /**
     * Launching in viewModelScope ties the send to this view model, so it is cancelled when the
     * view model is cleared.
     */
    override fun openVoucherDetail(voucherId: String) {
        viewModelScope.launch {
            sendAction(Action.OpenVoucherDetail(voucherId))
        }
    }

    /**
     * The constructor passes an SyvaNoRepository, so this cast holds as long as the base
     * class keeps that same instance.
     */
    fun applySyvaNo(syvaNo: SyvaNoRepository.SyvaNo){
        (repository as SyvaNoRepository).syvaNo = syvaNo
    }

    /**
     * Every source emission is re-emitted as a one-element list that holds a single HiddenGroup.
     */
    class SyvaNoFlow(
        consumerFlow: Flow<List<VoucherContentFragment>>
    ) : Flow<List<Any>> {

        private val sourceFlow = consumerFlow

        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            sourceFlow.collect(
                SyvaNoMapper(collector)
            )
        }

        class SyvaNoMapper(
            private val collector: FlowCollector<List<Any>>
        ) : FlowCollector<List<VoucherContentFragment>> {

            /**
             * Vouchers keep their source order. For example, 3 vouchers become
             * [HiddenGroup("GROUP_ID_VOUCHERS", [3 items])].
             */
            override suspend fun emit(value: List<VoucherContentFragment>) {
                val items = value.map {
                    val properties = it.voucherPropertiesFragment.properties

                    ComposerItem(
                        id = it.id,
                        rowType = VoucherListAdapter.RowType.ITEM,
                        data = VoucherTicketView.VoucherData(
                            id = it.id,
                            preview = VoucherCardPreviewView.VoucherCardPreviewData(
                                coverImageData = properties.coversPhotoM?.range?.data?.firstOrNull()?.let { coverPhoto ->
                                    PhotoInfo(
                                        id = coverPhoto.id,
                                        url = Uri.parse(coverPhoto.sizeCoverM.photo.src),
                                        isPixelate = coverPhoto.pixelate,
                                        width = coverPhoto.sizeCoverM.photo.width,
                                        height = coverPhoto.sizeCoverM.photo.height
                                    )
                                },
                                logoImageData = properties.merchant.logo?.let { logo ->
                                    PhotoInfo(
                                        id = logo.id,
                                        url = Uri.parse(logo.sizeS.photo.src),
                                        isPixelate = logo.pixelate,
                                        width = logo.sizeS.photo.width,
                                        height = logo.sizeS.photo.height
                                    )
                                },
                                discount = properties.discount,
                                businessType = properties.businessType,
                                status = it.status,
                                isSoldOut = it.isSoldOut,
                                isActive = it.isActive,
                                statTarget = it.statTarget
                            ),
                            merchantName = properties.merchant.name,
                            voucherName = properties.name,
                            price = properties.pricing.price,
                            redeemed = it.redeemed,
                            reserved = it.reserved,
                            availableForSale = it.isAvailableForSale(),
                            statTarget = it.statTarget
                        )
                    )
                }
                // An empty voucher list still emits one group with no items. This differs from the
                // empty initial value of itemsFlow.
                collector.emit(listOf(HiddenGroup("GROUP_ID_VOUCHERS", items)))
            }
        }
    }

    /**
     * Sealed, so handlers of Action can match every case exhaustively.
     */
    sealed class Action : ActionEvent() {
        data class OpenVoucherDetail(val voucherId: String) : Action()
    }
}
