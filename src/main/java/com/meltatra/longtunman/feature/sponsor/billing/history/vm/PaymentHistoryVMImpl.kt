/*
 * Turns the repository's stream of payment records into a single grouped list for a payment
 * history screen, shaping each item by the current payment kind. The mapped stream is held as a
 * StateFlow that starts eagerly in the view model scope, and pages exposes it. Call initialize
 * before navigateToPaymentDetail, because that method reads the lateinit business id.
 * setPaymentFor stores the kind, passes it to the repository and then calls refresh.
 */
package com.meltatra.longtunman.feature.sponsor.billing.history.vm

import androidx.lifecycle.viewModelScope
import app.schema.PaymentType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.ViewText
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pm.ListGroupModel
import pm.ListItemModel
import r3.OneTimePlan
import r3.PackagePlan
import r3.PaymentRecord
import r3.SubscriptionPlan
import app.payment.ui.CouponPaymentView.CouponPaymentDetail
import a80.InvoicePaymentView.InvoicePaymentDetail
import a80.MeldeTraPaymentView.MeldeTraPaymentDetail
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.ViewModelAction
import w70.PaymentHistoryAdapter.PaymentItemType
import context.ContextProvider
import y70.PaymentHistoryVM
import z4.CurrencyProvider
import z70.PaymentsHistoryRepository

class PaymentHistoryVMImpl(
    private val contextProvider: ContextProvider,
    paymentsHistoryRepository: PaymentsHistoryRepository,
    sinkManager: SinkManager
) : BaseViewModel(paymentsHistoryRepository, sinkManager), PaymentHistoryVM {

    /**
     * Lateinit: reading businessId before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var businessId: String
    private lateinit var walletId: String

    /**
     * Stays sponsor_invoice until setPaymentFor is called.
     */
    private var paymentFor: PaymentType = PaymentType.sponsor_invoice

    /**
     * Eagerly means collection starts when the view model is built, so pages holds the empty list
     * until the repository emits.
     */
    private val paymentHistoryFlow: StateFlow<List<ListGroupModel>> =
        paymentsHistoryRepository.observePayments()
            .map { list ->
                if (list.items.isEmpty()) {
                    // No records gives an empty group list, not a group with no items.
                    emptyList()
                } else {
                    // Every record goes into one group with a fixed id.
                    listOf(
                        ListGroupModel(
                            id = "groupIdPaymentPaid",
                            items = mapPayments(list.items)
                        )
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override val pages: StateFlow<List<ListGroupModel>>
        get() = paymentHistoryFlow

    /**
     * Built once at construction from a string resource, so contextProvider must already have a
     * context at that point.
     */
    override val emptyState: ListItemModel = ListItemModel(
        id = "EMPTY",
        type = PaymentItemType.EMPTY,
        data = ViewText.Text(contextProvider.context.getString(R.string.sponsor__boost_payment_list_empty), "::NoStatTarget::")
    )

    /**
     * paymentFor is read each time an emission is mapped. Any kind without a branch maps every
     * record list to no items.
     */
    private fun mapPayments(result: List<PaymentRecord>): List<ListItemModel> = when (paymentFor) {
        // The record id serves as item id, detail id and orderId. Currency comes from the default
        // provider, not from the record.
        PaymentType.sponsor_invoice ->
            result.map { record ->
                ListItemModel(
                    id = record.id,
                    type = PaymentItemType.BOOST,
                    data = InvoicePaymentDetail(
                        id = record.id,
                        amount = record.amount,
                        paidAt = record.createdAt,
                        orderId = record.id,
                        currency = CurrencyProvider.defaultCurrency(),
                        statTarget = "::NoStatTarget::"
                    )
                )
            }
        // A missing link anywhere in the detail chain gives a discount of 0. Otherwise the value
        // is truncated with toInt.
        PaymentType.coupon ->
            result.map { PaymentRecord ->
                ListItemModel(
                    id = PaymentRecord.id,
                    type = PaymentItemType.COUPON,
                    data = CouponPaymentDetail(
                        id = PaymentRecord.id,
                        amount = PaymentRecord.amount,
                        discountPercent = PaymentRecord.detail?.payload?.coupon?.discount?.value?.toInt() ?: 0,
                        paidAt = PaymentRecord.createdAt,
                        orderId = PaymentRecord.id,
                        currency = CurrencyProvider.defaultCurrency(),
                        statTarget = "::NoStatTarget::"
                    )
                )
            }
        PaymentType.qualify_extend ->
            result.map { PaymentRecord ->
                val type = when (PaymentRecord.detail?.payload?.meldeTra?.planHolder?.plan) {
                    // Only SubscriptionPlan gives SUBSCRIPTION. A missing plan, a one-time plan
                    // and a package plan all count as ONE_TIME.
                    null -> MeldeTraPaymentDetail.Type.ONE_TIME
                    is OneTimePlan -> MeldeTraPaymentDetail.Type.ONE_TIME
                    is PackagePlan -> MeldeTraPaymentDetail.Type.ONE_TIME
                    is SubscriptionPlan -> MeldeTraPaymentDetail.Type.SUBSCRIPTION
                }
                // Extension days come from the plan's product only for package and subscription
                // plans. For example, a one-time plan gives 0 even if its product has days.
                val extendDays = when (val plan = PaymentRecord.detail?.payload?.meldeTra?.planHolder?.plan) {
                    null -> 0
                    is OneTimePlan -> 0
                    is PackagePlan -> plan.item.product.extendDays
                    is SubscriptionPlan -> plan.item.product.extendDays
                }
                // A missing product name becomes an empty string.
                val packageName = PaymentRecord.detail?.payload?.meldeTra?.productHolder?.product?.name ?: ""
                ListItemModel(
                    id = PaymentRecord.id,
                    type = PaymentItemType.QUALIFY_EXTEND_TIME,
                    data = MeldeTraPaymentDetail(
                        id = PaymentRecord.id,
                        amount = PaymentRecord.amount,
                        type = type,
                        extendDays = extendDays,
                        packageName = packageName,
                        paidAt = PaymentRecord.createdAt,
                        currency = CurrencyProvider.defaultCurrency(),
                        statTarget = "::NoStatTarget::"
                    )
                )
            }
        else ->
            emptyList()
    }

    /**
     * Sends the stored businessId and the current paymentFor along with the chosen payment id.
     */
    override fun navigateToPaymentDetail(paymentId: String) {
        viewModelScope.launch {
            handleAction(PaymentHistoryAction.OnNavigateToPaymentDetail(businessId, paymentId, paymentFor))
        }
    }

    fun initialize(businessId: String, walletId: String) {
        this.businessId = businessId
        this.walletId = walletId
        // The inherited repository is cast to reach setIds. This throws ClassCastException if it
        // is some other type.
        val repository = repository as PaymentsHistoryRepository
        repository.setIds(businessId, walletId)
    }

    /**
     * The field is set before the repository and refresh see the new kind, so the next mapped
     * emission uses the new item shape.
     */
    fun setPaymentFor(paymentFor: PaymentType) {
        this.paymentFor = paymentFor
        val repository = repository as PaymentsHistoryRepository
        repository.setPaymentType(paymentFor)
        refresh()
    }

    fun getPaymentFor() = paymentFor


    /**
     * The navigation action carries all three values, so the handler needs no view model state.
     */
    sealed class PaymentHistoryAction : ViewModelAction() {
        data class OnNavigateToPaymentDetail(
            val businessId: String,
            val paymentId: String,
            val paymentFor: PaymentType
        ) : PaymentHistoryAction()
    }

}
