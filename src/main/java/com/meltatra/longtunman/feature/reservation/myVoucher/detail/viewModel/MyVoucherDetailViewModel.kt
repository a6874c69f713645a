/*
 * Turns the repository's voucher detail stream into two screen states: a three-way VoucherStatus
 * and an ordered list of adapter items that describe the voucher. Each state comes from a private
 * Flow class that collects the repository stream, reads the detail from each emitted resource and
 * maps it. The result is then shared as a StateFlow in viewModelScope. The item list reaches the
 * base view model through itemsFlow. The current voucher code can also be read synchronously from
 * the repository's latest value, and a code can be submitted back to it.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.detail.viewModel

import androidx.lifecycle.viewModelScope
import graphql.VoucherDetailResponse
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import repository.VoucherRepository
import purchasedetail.PurchaseDetailView.PurchaseDetailPayload
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.config5.RemoteConfigRepository as AppConfigProvider
import voucheradapter.ItemType
import pm.ListGroupModel as ItemGroup
import pm.ListItemModel
import voucherview.QrDetailView.QrPayload
import voucherview.UsedTimeView.UsedTimePayload
import fragment.Voucher
import app.paging.Resources2 as Resource
import app.stat2.SinkManager
import app.voucher.VoucherState
import voucherutil.code
import voucherutil.expiryText
import voucherutil.state
import voucherutil.title
import context.ContextProvider

class MyVoucherDetailViewModel(
    private val appConfigProvider: AppConfigProvider,
    contextProvider: ContextProvider,
    repository: VoucherRepository,
    sinkManager: SinkManager,
) : FeedBaseViewModel(contextProvider, repository, sinkManager) {

    /**
     * Collects only while observed, and keeps the upstream alive for 5000 ms after the last
     * subscriber leaves, so a brief gap in observers does not restart it. GONE is shown until the
     * first emission.
     */
    val voucherStatus: StateFlow<VoucherStatus> = VoucherStatusFlow(repository.voucherDetailFlow()).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        VoucherStatus.GONE
    )

    /**
     * Built like voucherStatus but with its own collection of voucherDetailFlow(). It starts as an
     * empty list, so no rows show until data arrives.
     */
    private val detailItems: StateFlow<List<Any>> = DetailItemsFlow(
        repository.voucherDetailFlow(),
        this,
        contextProvider
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    enum class VoucherStatus {
        DISABLE,
        ENABLE,
        GONE
    }

    // Maps the loaded voucher's state to a VoucherStatus; GONE while there is no data.
    private class VoucherStatusFlow(
        private val source: Flow<Resource<VoucherDetailResponse.Data>>,
    ) : Flow<VoucherStatus> {
        /**
         * Each upstream value is mapped and emitted inside the same collect, so the output keeps
         * the source's order and count: one status per resource.
         */
        override suspend fun collect(collector: FlowCollector<VoucherStatus>) {
            source.collect(object : FlowCollector<Resource<VoucherDetailResponse.Data>> {
                override suspend fun emit(value: Resource<VoucherDetailResponse.Data>) {
                    // Every emitted resource is treated as a success. Its data may still be null,
                    // and then the status falls to GONE.
                    val data = (value as Resource.Success<VoucherDetailResponse.Data>).data
                    val status = data?.detail?.let {
                        // A missing detail yields GONE, as missing data does.
                        // DetailItemsFlow yields an empty list for the same input.
                        when (it.voucher.state()) {
                            VoucherState.UPCOMING -> VoucherStatus.DISABLE
                            // AVAILABLE and EXPIRED both give ENABLE, and only UPCOMING gives
                            // DISABLE. This when is an expression without else, so any new
                            // VoucherState value must be handled here before the code compiles.
                            VoucherState.AVAILABLE,
                            VoucherState.EXPIRED  -> VoucherStatus.ENABLE
                            VoucherState.USED     -> VoucherStatus.GONE
                        }
                    } ?: VoucherStatus.GONE
                    collector.emit(status)
                }
            })
        }
    }

    private class DetailItemsFlow(
        private val source: Flow<Resource<VoucherDetailResponse.Data>>,
        private val model: MyVoucherDetailViewModel,
        private val contextProvider: ContextProvider,
    ) : Flow<List<Any>> {
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            source.collect(object : FlowCollector<Resource<VoucherDetailResponse.Data>> {
                override suspend fun emit(value: Resource<VoucherDetailResponse.Data>) {
                    // Null data and a null detail both collapse to an empty list, matching the
                    // GONE status.
                    val items: List<Any> = (value as Resource.Success<VoucherDetailResponse.Data>).data?.let { data ->
                        data.detail?.let { detail ->
                            with(model) {
                                // The QR info is read once and shared by most of the row builders
                                // below.
                                val qrInfo = detail.voucher.qrInfo().qr()

                                // Row order is fixed: validity, the used-QR rows, title, optional
                                // extra, expiry, branch, group and purchase detail. A voucher with
                                // no usedAt and a null extra item yields six entries. A used
                                // voucher with an extra item yields nine.
                                return@let buildList<Any> {
                                    add(
                                        validityItem(
                                            qrInfo = qrInfo,
                                            isPickup = false,
                                            pickupFormat = detail.voucher.expiryText(contextProvider.locale()),
                                            statTarget = "::NoStatTarget::"
                                        )
                                    )
                                    // The QR detail and used-time rows appear only when the
                                    // voucher has a usedAt time, and always as a pair.
                                    val usedAt = detail.voucher.usedAt()
                                    if (usedAt != null) {
                                        add(qrDetailItem(detail.voucher))
                                        add(usedTimeItem(usedAt))
                                    }
                                    add(titleItem(qrInfo, statTarget = "::NoStatTarget::"))
                                    // extraItem may return null, and then no row is added.
                                    extraItem(qrInfo, statTarget = "::NoStatTarget::")?.let { add(it) }
                                    add(expiryItem(qrInfo, statTarget = "::NoStatTarget::"))

                                    add(branchItem(qrInfo, statTarget = "::NoStatTarget::"))
                                    // The group id is read from the app config each time a detail
                                    // value is mapped, not once at construction.
                                    add(groupItem(model.appConfigProvider.config().groupId(), "::NoStatTarget::"))
                                    add(purchaseDetailItem(detail.voucher))
                                }
                            }
                        }
                    } ?: emptyList()

                    collector.emit(items)
                }
            })
        }
    }

    /**
     * Wraps a single purchase-detail row, carrying the voucher's title and id, in a group whose id
     * matches the row's adapter id.
     */
    private fun purchaseDetailItem(voucher: Voucher) = ItemGroup(
        id = "PURCHASE_DETAIL",
        items = listOf(
            ListItemModel(
                adapterId = "PURCHASE_DETAIL",
                type = ItemType.PURCHASE_DETAIL,
                payload = PurchaseDetailPayload(
                    title = voucher.title(),
                    targetId = voucher.id,
                    statTarget = "::NoStatTarget::"
                )
            )
        )
    )

    /**
     * Unlike the other builders here, returns a bare row rather than a group; it holds the
     * voucher's QR code.
     */
    private fun qrDetailItem(voucher: Voucher) = ListItemModel(
        id = "QR_DETAIL",
        type = ItemType.QR_DETAIL,
        data = QrPayload(
            code = voucher.qrCode(),
            statTarget = "::NoStatTarget::"
        )
    )

    /**
     * Groups one USED_TIME row that carries the usedAt Calendar as passed in.
     */
    private fun usedTimeItem(usedTime: Calendar): ItemGroup {
        return ItemGroup(
            id = "ID_GROUP_USED_TIME",
            items = listOf(
                ListItemModel(
                    adapterId = "USED_TIME",
                    type = ItemType.USED_TIME,
                    payload = UsedTimePayload(usedTime = usedTime, statTarget = "::NoStatTarget::")
                )
            )
        )
    }

    /**
     * Reads the repository's current value directly rather than the shared flows, so it works with
     * no subscribers. It returns null while data, detail or voucher is missing, and it treats the
     * current value as a success, as the mappers above do.
     */
    fun currentVoucherCode(): String? {
        val resource = (repository as VoucherRepository).voucherDetailFlow()
            .value as Resource.Success<VoucherDetailResponse.Data>
        val data = resource.data
        return data?.detail?.voucher?.code()
    }

    /**
     * Gives the base view model the detail list built here.
     */
    override fun itemsFlow(): StateFlow<List<Any>> = detailItems

    /**
     * Delegates straight to the repository and returns whatever submitCode returns.
     */
    fun submitVoucherCode(code: String) = (repository as VoucherRepository).submitCode(code)
}
