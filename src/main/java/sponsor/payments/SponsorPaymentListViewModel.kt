/*
 * Presents a business's sponsor payment history as list items and sends an event when a payment is
 * tapped. Repository state passes through PaymentListFlow, which wraps the result in one group or
 * an empty list. The items in that group are built by buildPaymentItems according to the current
 * paymentFor. Setting paymentFor or calling selectBusinessWallet pushes the change into the
 * InvoicePager. selectBusinessWallet must run before any payment is selected, since businessId is
 * read on selection.
 */
package sponsor.payments

import rallarix.RallaRixAdapter.OptionType
import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.RepositoryViewModel
import app.apollo.PaginatedListController
import app.feed12.IapProductFragment
import app.feed12.IapProductMeldeTraOneTimeFragment2
import app.feed12.OtherIapProductFragment
import app.feed12.PaymentHistoryFragment
import app.locale.thai.ThailandCurrencies
import app.payment.ui.CouponPaymentView.Data as CouponData
import app.payment.ui.PurchaseHistoryItemView.Data as PurchaseData
import app.payment.ui.SponsorBoostView
import app.schema.PaymentFor
import app.stat2.SinkManager
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.TextItemView
import app.feed.dao.SyteVanItemContent
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import provider.ParentIdProvider as PaymentListContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import wallet.invoice.InvoicePager

class SponsorPaymentListViewModel(
    private val contextProvider: ContextProvider,
    paymentsHistoryRepository: InvoicePager,
    sinkManager: SinkManager,
) : RepositoryViewModel(paymentsHistoryRepository, sinkManager),
    PaymentListContract {

    /**
     * Navigation requests this view model sends through sendRequest for the screen to handle.
     */
    sealed class PaymentListEvent : ActionEvent() {
        data class OnNavigateToPaymentDetail(
            val businessId: String,
            val paymentId: String,
            val paymentFor: PaymentFor,
        ) : PaymentListEvent()
    }

    /**
     * Set only by selectBusinessWallet; reading it earlier, as onPaymentSelected does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var businessId: String
    /**
     * Built once at construction, so contextProvider must already supply a context when the view
     * model is created.
     */
    private val emptyItem =
        ComposerItem(
            id = "EMPTY",
            type = OptionType.EMPTY,
            data =
                TextItemView.Data(
                    text =
                        contextProvider
                            .requireContext()
                            .getString(R.string.sponsor__boost_payment_list_empty),
                    statTarget = "::NoStatTarget::",
                ),
        )
    private lateinit var walletId: String
    /**
     * The field is assigned before the repository is told, so any mapping that runs afterwards
     * builds items for the new kind. The cast relies on the repository being the InvoicePager
     * passed to the constructor.
     */
    var paymentFor: PaymentFor = PaymentFor.sponsor_invoice
        set(value) {
            field = value
            (repository as InvoicePager).setPaymentFor(value)
            restart()
        }
    /**
     * Eagerly shared, so collection starts with the view model rather than with the first
     * subscriber. It is declared after paymentFor, so the default is set before any state is
     * mapped.
     */
    private val paymentsFlow: StateFlow<List<SyteVanItemContent>> =
        PaymentListFlow(paymentsHistoryRepository.state, this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun getItemsFlow(): Flow<List<Any>> = paymentsFlow

    /**
     * The footer is the empty-text item built at construction.
     */
    override fun getFooterItem(): Any? = emptyItem

    override fun onPaymentClick(paymentId: String) = onPaymentSelected(paymentId)

    override fun onPaymentSelected(paymentId: String) {
        // The event captures businessId and paymentFor as they are at the moment of the tap.
        viewModelScope.launch {
            sendRequest(PaymentListEvent.OnNavigateToPaymentDetail(businessId, paymentId, paymentFor))
        }
    }

    fun selectBusinessWallet(
        businessId: String,
        walletId: String,
    ) {
        // Qualified this is needed because the parameters shadow the properties of the same names.
        this@SponsorPaymentListViewModel.businessId = businessId
        this@SponsorPaymentListViewModel.walletId = walletId
        (repository as InvoicePager).setIds(businessId, walletId)
    }

    /**
     * The when is an expression over every PaymentFor constant, so adding a constant will not
     * compile until it is handled here. Each item uses the payment id as both list id and payment
     * id. Amounts take net_balance in the Thai currency.
     */
    private fun buildPaymentItems(result: List<PaymentHistoryFragment>): List<ComposerItem> =
        when (paymentFor) {
            PaymentFor.sponsor_invoice ->
                result.map { data ->
                    ComposerItem(
                        id = data.id,
                        type = OptionType.BOOST,
                        data =
                            SponsorBoostView.Data(
                                billingId = data.id,
                                paymentId = data.id,
                                modifyTime = data.modified_time,
                                amount =
                                    data.net_balance,
                                currency = ThailandCurrencies.thaiCurrency,
                                statTarget = "::NoStatTarget::",
                            ),
                    )
                }
            // A missing link anywhere in the pay_for chain gives a coupon amount of 0.
            PaymentFor.coupon ->
                result.map { data ->
                    ComposerItem(
                        id = data.id,
                        type = OptionType.COUPON,
                        data =
                            CouponData(
                                orderId = data.id,
                                paymentId = data.id,
                                modifyTime = data.modified_time,
                                couponAmount =
                                    data.pay_for?.paymentPayForFragment?.coupon?.couponFragment?.amount?.toInt()
                                        ?: 0,
                                amount =
                                    data.net_balance,
                                currency = ThailandCurrencies.thaiCurrency,
                                statTarget = "::NoStatTarget::",
                            ),
                    )
                }
            PaymentFor.qualify_extend ->
                result.map { data ->
                    val paymentData = data.pay_for?.paymentPayForFragment?.qualify_extend
                    val iapProduct = paymentData?.iap_product?.iapProductFragment

                    // Anything other than a subscription fragment, including null, counts as
                    // ONE_TIME.
                    val type =
                        when (iapProduct) {
                            is IapProductFragment -> PurchaseData.MeldeTraType.SUBSCRIPTION
                            else -> PurchaseData.MeldeTraType.ONE_TIME
                        }

                    // Falls back to 0 when there is no product or it is of another type. For
                    // example, a payment with no iap_product is shown as ONE_TIME with meldeTra 0
                    // and, if its page is missing, an empty page name.
                    val id =
                        when (iapProduct) {
                            is IapProductMeldeTraOneTimeFragment2 ->
                                iapProduct.meldeTra.iapProductMeldeTraOneTimeFragment.meldeTra
                            is IapProductFragment -> iapProduct.subscriptionQualifier.iapProductMeldeTraSubscriptionFragment.meldeTra
                            else -> 0
                        }

                    ComposerItem(
                        id = data.id,
                        type = OptionType.QUALIFY_EXTEND_TIME,
                        data =
                            PurchaseData(
                                paymentId = data.id,
                                meldeTraType = type,
                                meldeTra = id,
                                pageName = paymentData?.page?.pageOnAccountFragment?.name ?: "",
                                modifyTime = data.modified_time,
                                amount = data.net_balance,
                                currency = ThailandCurrencies.thaiCurrency,
                                statTarget = "::NoStatTarget::",
                            ),
                    )
                }
            // For these kinds a non-empty repository state still produces one group, but that
            // group has no items.
            PaymentFor.voucher_invoice, PaymentFor.UNKNOWN__, PaymentFor.iap_product,
            PaymentFor.invest_energy,
            ->
                emptyList()
        }

    // Maps each repository state to a single group of payment items, or nothing when there are no payments.
    class PaymentListFlow(
        private val source: Flow<PaginatedListController.State>,
        private val viewModel: SponsorPaymentListViewModel,
    ) : Flow<List<SyteVanItemContent>> {
        /**
         * Collection is delegated to the repository state flow, so every state it emits yields
         * exactly one emission downstream.
         */
        override suspend fun collect(collector: FlowCollector<List<SyteVanItemContent>>) {
            return source.collect(
                PaymentListCollector(collector, viewModel),
            )
        }

        class PaymentListCollector(
            private val collector: FlowCollector<List<SyteVanItemContent>>,
            private val viewModel: SponsorPaymentListViewModel,
        ) : FlowCollector<PaginatedListController.State> {
            /**
             * The emptiness check looks at the raw items, while the group only keeps
             * PaymentHistoryFragment entries. A state holding only other item types therefore
             * yields a group with no items rather than an empty list.
             */
            override suspend fun emit(value: PaginatedListController.State) {
                collector.emit(
                    if (value.items.isEmpty()) {
                        emptyList()
                    } else {
                        // All payments go into a single group with the fixed id
                        // "groupIdPaymentPaid".
                        listOf(
                            HiddenGroup(
                                "groupIdPaymentPaid",
                                viewModel.buildPaymentItems(
                                    value.items.filterIsInstance<PaymentHistoryFragment>(),
                                ),
                            ),
                        )
                    },
                )
            }
        }
    }
}
