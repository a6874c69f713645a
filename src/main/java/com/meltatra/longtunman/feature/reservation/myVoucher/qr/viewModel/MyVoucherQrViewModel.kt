/*
 * Derives a QR voucher screen's button state and detail list from one repository status flow. Each
 * result is shared as a StateFlow that stays active for five seconds after its last subscriber
 * leaves. submitCode hands the code to the repository and keeps it in a field that
 * refreshVoucherStatus later reads, so submitCode must be called first. Redemption runs on the IO
 * dispatcher and only a success result reaches handleRedeemResult.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.qr.viewModel

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.feature.reservation.detail.vm.DetailBaseViewModel
import f3.ApiClient
import f30.VoucherRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import l30.VoucherUnitRedeemRepository
import m20.StatKey
import pm.ListItemModel
import pm.ListSectionModel
import r20.QrDetailView
import r20.UsedTimeView
import r3.VoucherUnit
import app.stat2.SinkManager
import app.schema.VoucherStatus
import uk.getStatus
import uk.getUnitText
import uk.getVoucherCode
import context.ContextProvider

class MyVoucherQrViewModel(
    private val voucherUnitRedeemRepository: VoucherUnitRedeemRepository,
    contextProvider: ContextProvider,
    repository: VoucherRepository,
    sinkManager: SinkManager
) : DetailBaseViewModel(contextProvider, repository, sinkManager) {

    /**
     * Set only by submitCode. Reading it earlier throws UninitializedPropertyAccessException,
     * which happens if refreshVoucherStatus is called first.
     */
    private lateinit var code: String

    /**
     * The button is hidden when there is no data, no voucher item or a USED voucher. It is enabled
     * for AVAILABLE and EXPIRED, and shown disabled for UPCOMING. It starts as GONE until the
     * first status arrives.
     */
    val buttonStateFlow = repository.statusFlow()
        .map {
            val content = it.data
            val state = if (content == null) {
                ButtonState.GONE
            } else {
                when (content.item?.voucher?.getStatus()) {
                    null -> {
                        ButtonState.GONE
                    }
                    VoucherStatus.AVAILABLE, VoucherStatus.EXPIRED -> {
                        ButtonState.ENABLE
                    }
                    VoucherStatus.UPCOMING -> {
                        ButtonState.DISABLE
                    }
                    VoucherStatus.USED -> {
                        ButtonState.GONE
                    }
                }
            }
            state
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ButtonState.GONE
        )

    /**
     * When a voucher item exists, the QR item always comes first. A detail item follows when
     * detail is disabled or the voucher has a usedTime, and a used-time section is added whenever
     * usedTime is set. For example, detail enabled with no usedTime gives one entry, while detail
     * enabled with a usedTime gives three.
     */
    override val detailItems = repository.statusFlow()
        .map {
            val content = it.data
            val qrItems = if (content == null) {
                emptyList()
            } else {
                val voucherItem = content.item

                if (voucherItem == null) {
                    emptyList()
                } else {
                    val qr = voucherItem.voucher.info.qr
                    val isHaveDetail = voucherItem.voucher.info.detail.enabled
                    val usedTime = voucherItem.voucher.usedTime
                    buildList {
                        add(
                            createVoucherItem(
                                qr,
                                false,
                                voucherItem.voucher.getUnitText(contextProvider.getString()),
                                "::NoStatTarget::"
                            )
                        )

                        if (!isHaveDetail || usedTime != null) {
                            add(createDetailItem(voucherItem.voucher))
                        }

                        if (usedTime != null) {
                            add(createUsedTimeItem(usedTime))
                        }
                    }
                }
            }
            qrItems
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList()
        )

    /**
     * Reads the flow's current value once instead of collecting it. Returns null when data, item
     * or voucher is absent.
     */
    fun getVoucherDetailText(): String? {
        (repository as VoucherRepository).statusFlow().value.data?.item?.voucher?.let { voucher ->
            return voucher.getVoucherCode()
        }
        return null
    }

    /**
     * The repository receives the code before the local field is set, and that field is what
     * redeem later uses.
     */
    fun submitCode(code: String) {
        (repository as VoucherRepository).setCode(code)
        this.code = code
    }

    fun refreshVoucherStatus() {
        // Launched on the IO dispatcher so the redeem call runs off the main thread. A Failure
        // result matches a branch that has no statements.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = voucherUnitRedeemRepository.redeem(code)) {
                is ApiClient.Result.Success -> {
                    handleRedeemResult(result.redemption)
                }
                is ApiClient.Result.Failure -> {
                }
            }
        }
    }

    private fun createDetailItem(voucher: VoucherUnit): ListItemModel {
        return ListItemModel(
            "QR_DETAIL",
            StatKey.QR_DETAIL,
            QrDetailView.Data(voucher.id(), "::NoStatTarget::")
        )
    }

    /**
     * Wraps the single used-time row in its own section, so it appears as a separate group in the
     * list.
     */
    private fun createUsedTimeItem(usedTime: Calendar): ListSectionModel {
        return ListSectionModel(
            "ID_GROUP_USED_TIME",
            listOf(
                ListItemModel(
                    "USED_TIME",
                    StatKey.USED_TIME,
                    UsedTimeView.Data(usedTime, "::NoStatTarget::")
                )
            ),
        )
    }

    /**
     * The states that buttonStateFlow maps each voucher status onto.
     */
    enum class ButtonState {
        DISABLE, ENABLE, GONE
    }
}
