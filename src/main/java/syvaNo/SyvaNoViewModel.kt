/*
 * Turns the repository's voucher list into display rows for a list screen and handles the
 * voucher-detail action. SyvaNoFlow wraps the repository's voucher flow and, through SyvaNoMapper,
 * maps each emitted list into one group of voucher ticket rows. The view model shares that result
 * as a StateFlow. An empty-state text row is offered as the footer item, and opening a detail
 * sends an OpenVoucherDetail action through the base class's sendRequest.
 */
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
     * The empty-state text is read from resources once, when the view model is built.
     */
    private val emptyState = ComposerItem(
        id = "EMPTY",
        type = VoucherListAdapter.RowType.EMPTY,
        data = TextItemView.Data(
            text = contextProvider.getContext().getString(R.string.activity_log__list_empty),
            statTarget = "::NoStatTarget::"
        )
    )

    /**
     * Starts with an empty list before the first mapped emission. It keeps the upstream collection
     * alive for 5000 ms after the last subscriber leaves and restarts it on the next subscription.
     * The element type is not checked at runtime, so it is only relied on once the mapper reads
     * each voucher.
     */
    private val itemsState: StateFlow<List<Any>> =
        SyvaNoFlow(@Suppress("UNCHECKED_CAST") (repository.vouchersState as Flow<List<VoucherContentFragment>>))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun getItemsFlow(): Flow<List<Any>> = itemsState

    override fun getFooterItem(): ComposerItem = emptyState

    override fun openVoucherDetail(voucherId: String) {
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared
        // before it runs.
        viewModelScope.launch {
            sendRequest(Action.OpenVoucherDetail(voucherId))
        }
    }

    /**
     * The constructor passes an SyvaNoRepository, so this cast holds as long as the base
     * class keeps that same instance.
     */
    fun applySyvaNo(syvaNo: SyvaNoRepository.SyvaNo){
        (repository as SyvaNoRepository).setSyvaNo(syvaNo)
    }

    class SyvaNoFlow(
        consumerFlow: Flow<List<VoucherContentFragment>>
    ) : Flow<List<Any>> {

        private val sourceFlow = consumerFlow

        /**
         * Cold flow: every collect starts a fresh collection of the source flow, with a new mapper
         * placed in front of the given collector.
         */
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            sourceFlow.collect(
                SyvaNoMapper(collector)
            )
        }

        class SyvaNoMapper(
            private val collector: FlowCollector<List<Any>>
        ) : FlowCollector<List<VoucherContentFragment>> {

            override suspend fun emit(value: List<VoucherContentFragment>) {
                val items = value.map {
                    // For each voucher, the cover is the first photo in the coversPhotoM range, or
                    // none, and the merchant logo is optional; both become PhotoInfo, with the
                    // source string parsed into a Uri.
                    val properties = it.voucherPropertiesFragment.properties

                    ComposerItem(
                        id = it.id,
                        type = VoucherListAdapter.RowType.ITEM,
                        data = VoucherTicketView.Data(
                            it.id,
                            VoucherCardPreviewView.Data(
                                voucherCover = properties.coversPhotoM?.range?.data?.firstOrNull()?.let { coverPhoto ->
                                    val photo = coverPhoto.sizeCoverM.photoFragment
                                    PhotoInfo(coverPhoto.id, Uri.parse(photo.src), coverPhoto.pixelate, photo.width, photo.height)
                                },
                                voucherMerchantPhoto = properties.merchant.logo?.let { logo ->
                                    val photo = logo.sizeS.photoFragment
                                    PhotoInfo(logo.id, Uri.parse(photo.src), logo.pixelate, photo.width, photo.height)
                                },
                                voucherDiscount = properties.discount,
                                voucherType = properties.business_type,
                                voucherStatusSummary = it.status,
                                soldOut = it.sold_out,
                                active = it.active,
                                statTarget = "::NoStatTarget::"
                            ),
                            properties.merchant.name,
                            properties.name,
                            properties.pricing.price,
                            it.available,
                            it.purchased,
                            it.isAvailableForSale(),
                            "::NoStatTarget::"
                        )
                    )
                }
                // Every emission becomes a list with exactly one group whose id is
                // GROUP_ID_VOUCHERS, even when the voucher list is empty. For example, three
                // vouchers emit one group holding three rows, and no vouchers emit one group with
                // no rows.
                collector.emit(listOf(HiddenGroup("GROUP_ID_VOUCHERS", items)))
            }
        }
    }

    sealed class Action : ActionEvent() {
        data class OpenVoucherDetail(val voucherId: String) : Action()
    }
}
