/*
 * Turns one payment record and a list of boosted campaign history entries into an ordered list of
 * UI models for a payment detail screen. setPaymentParams stores the screen parameters and passes
 * the payment id to the detail repository. fetchPaymentItems then loads the payment through the
 * history info repository and writes it into itemsState. stateFlow combines that value with the
 * repository's observed history, so the list is rebuilt whenever either side emits, and it stays
 * empty until a payment has been loaded. resetItems clears the loaded payment, which brings the
 * list back to empty.
 */
package com.meltatra.longtunman.feature.sponsor.billing.detail.vm

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import c4.BoostTargetType
import app.schema.PaymentFor
import c4.PlacementType
import f3.GraphQlClient
import g80.AdditionItem
import g80.CouponItem
import g80.FeeItem
import g80.InvoiceItem
import g80.MeldeTraItem
import g80.VoucherItem
import app.article.preview.toPhotoInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.config5.RemoteConfigRepository as AppConfigProvider
import app.sponsor.boost3.SolviZa
import p70.PaymentDetailAdapter.ViewType
import pm.CardGroupModel
import pm.ListGroupModel
import pm.ListItemModel
import qk.totalEngagement
import r3.OneTimePurchase
import r3.OtherPurchase
import r3.PaymentDetail
import r3.SubscriptionPurchase
import paymentdetail.PaymentDetailViewModel
import s70.PaymentDetailRepository
import s70.PaymentHistoryInfoRepository
import t70.PaymentHistoryItem
import t70.PaymentStatusItem
import app.stat2.SinkManager
import vm.BaseViewModel
import vm.LoadState
import context.ContextProvider
import z4.getDefaultCurrency

/**
 * Only the config provider, history info repository and context provider are kept as properties;
 * the detail repository and sink manager go to BaseViewModel, and the detail repository's history
 * flow is read once, when stateFlow is built.
 */
class PaymentDetailViewModelImpl(
    private val appConfigProvider: AppConfigProvider,
    private val paymentHistoryInfoRepository: PaymentHistoryInfoRepository,
    private val contextProvider: ContextProvider,
    paymentDetailRepository: PaymentDetailRepository,
    sinkManager: SinkManager,
) : BaseViewModel(paymentDetailRepository, sinkManager), PaymentDetailViewModel {

    /**
     * When null, the business header group is left out of the list entirely.
     */
    private var accountName: String? = null
    /**
     * lateinit, so reading it before setPaymentParams throws; fetchPaymentItems therefore has to
     * run after setPaymentParams.
     */
    private lateinit var paymentId: String
    /**
     * Selects which voucher invoice line is shown; null is allowed and then usually leads to the
     * first line being used.
     */
    private var voucherId: String? = null
    /**
     * Read by the list builder only while a payment is loaded, so it must be set before
     * fetchPaymentItems stores any data.
     */
    private lateinit var paymentFor: PaymentFor
    /**
     * Holds the last successfully fetched payment; null means nothing is loaded yet or it was
     * reset, and the built list is then empty.
     */
    private val itemsState = MutableStateFlow<PaymentDetail?>(null)

    /**
     * combine emits only after both flows have produced a value, then re-runs this block on every
     * emission from either one, so the whole list is rebuilt each time.
     */
    private val stateFlow = combine(
        itemsState,
        paymentDetailRepository.observePaymentHistory(),
    ) { paymentDetail, history ->
        paymentDetail?.let { detail ->
            val payment = detail.payment
            // These shortcuts are computed once per rebuild and are null whenever the payment has
            // no source, coupon or method.
            val coupon = payment.source?.paymentSource?.coupon?.couponInfo
            val paymentMethod = payment.paymentMethod?.methodDetail
            val displayAmount = payment.displayPrice?.price?.amount
            // Non-null, since it is compared with 0.0 below to decide whether the payment method
            // is shown.
            val paidAmount = payment.paidAmount
            // remaining coupon discount: total minus what has already been discounted
            val couponDiscount = coupon?.discount?.let { discount ->
                discount.total - (coupon?.discount?.discountedAmount ?: 0.0)
            }
            // Groups are added in a fixed order: business header, payment info card, voucher
            // contact row, then history header and history items.
            buildList {
                // The owner name falls back to an empty string, and the page section is null when
                // the qualify source carries no page.
                accountName?.let { name ->
                    add(
                        ListGroupModel(
                            "GROUP_ID_BUSINESS",
                            listOf(
                                ListItemModel(
                                    "BUSINESS",
                                    ViewType.BUSINESS,
                                    RenriNexAccountHeaderView.Data(
                                        RenriNexAccountHeaderView.Account(
                                            name,
                                            detail.boostAccount.owner?.account?.name ?: "",
                                        ),
                                        payment.source?.paymentSource?.qualify?.page?.pageInfo?.let { page ->
                                            RenriNexAccountHeaderView.Page(
                                                page.id,
                                                page.name ?: "",
                                                page.toPhotoInfo(),
                                                page.profileImage?.imageInfo,
                                                page.createdAt,
                                            )
                                        },
                                        true,
                                        false,
                                        null,
                                        "::NoStatTarget::",
                                    ),
                                ),
                            ),
                        ),
                    )
                }

                // Exhaustive over PaymentFor; the kinds mapped to null produce no payment info
                // card and no voucher contact row.
                val paymentItem = when (paymentFor) {
                    // Shows the raw amount next to the display price and the amount actually paid.
                    PaymentFor.sponsor_invoice -> ListItemModel(
                        "PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE",
                        ViewType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
                        InvoiceItem.Data(
                            payment.id,
                            payment.amount,
                            displayAmount,
                            paidAmount,
                            getDefaultCurrency(),
                            "::NoStatTarget::",
                        ),
                    )
                    PaymentFor.voucher_invoice -> {
                        val voucher = payment.source?.paymentSource?.voucher
                        // Takes the first invoice line whose voucher id equals voucherId,
                        // otherwise the first line; when the invoice or its lines are missing it
                        // is null and the fields below fall back to 0 and an empty serial code.
                        val voucherItem = voucher?.voucherInvoice?.items
                            ?.firstOrNull { it.voucher.voucherInfo.id == voucherId }
                            ?: voucher?.voucherInvoice?.items?.firstOrNull()
                        ListItemModel(
                            "PENDING_PAYMENT_DETAIL_VOUCHER",
                            ViewType.PENDING_PAYMENT_DETAIL_VOUCHER,
                            VoucherItem.Data(
                                payment.id,
                                voucherItem?.amount ?: 0,
                                voucherItem?.eachPrice,
                                paidAmount,
                                getDefaultCurrency(),
                                voucherItem?.voucher?.voucherInfo?.code?.serialCode ?: "",
                                voucherItem?.voucher?.voucherInfo?.code?.qrCode,
                                voucherItem?.voucher?.voucherInfo?.code?.group,
                                "",
                                "::NoStatTarget::",
                            ),
                        )
                    }
                    // With total 100.0 and discountedAmount 30.0, couponDiscount is 70.0; a
                    // missing discountedAmount counts as 0.0, giving 100.0, and a missing discount
                    // makes it null, shown as 0.0.
                    PaymentFor.coupon -> ListItemModel(
                        "PENDING_PAYMENT_DETAIL_COUPON",
                        ViewType.PENDING_PAYMENT_DETAIL_COUPON,
                        CouponItem.Data(
                            payment.id,
                            payment.source?.paymentSource?.coupon?.couponInfo?.discount?.total ?: 0.0,
                            CouponItem.Discount(
                                payment.source?.paymentSource?.coupon?.couponInfo?.discount?.value ?: 0.0,
                                couponDiscount ?: 0.0,
                            ),
                            paidAmount,
                            getDefaultCurrency(),
                            payment.source?.paymentSource?.coupon?.couponInfo?.price ?: 0.0,
                            "::NoStatTarget::",
                        ),
                    )
                    // Price and months come from the purchased product for one-time and
                    // subscription purchases; OtherPurchase or no purchase gives 0.0 and 0 months.
                    // Only SubscriptionPurchase yields Kind.SUBSCRIPTION, every other case
                    // ONE_TIME.
                    PaymentFor.qualify_extend -> ListItemModel(
                        "PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND",
                        ViewType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
                        MeldeTraItem.Data(
                            payment.id,
                            when (val purchase = payment.source?.paymentSource?.qualify?.purchase?.purchaseInfo) {
                                is OneTimePurchase -> purchase.product.productInfo.price.amount
                                is SubscriptionPurchase -> purchase.product.productInfo.price.amount
                                is OtherPurchase, null -> 0.0
                            },
                            displayAmount,
                            payment.source?.paymentSource?.qualify?.extension?.let {
                                // The extension pair is null when the qualify source has no
                                // extension.
                                MeldeTraItem.Pair(it.count, it.price)
                            },
                            paidAmount,
                            getDefaultCurrency(),
                            when (val purchase = payment.source?.paymentSource?.qualify?.purchase?.purchaseInfo) {
                                is OneTimePurchase -> purchase.product.productInfo.months
                                is SubscriptionPurchase -> purchase.product.productInfo.months
                                is OtherPurchase, null -> 0
                            },
                            when (payment.source?.paymentSource?.qualify?.purchase?.purchaseInfo) {
                                is SubscriptionPurchase -> MeldeTraItem.Data.Kind.SUBSCRIPTION
                                is OtherPurchase, null, is OneTimePurchase -> MeldeTraItem.Data.Kind.ONE_TIME
                            },
                            "::NoStatTarget::",
                        ),
                    )
                    // These kinds have no detail row, so the payment info card is skipped for
                    // them.
                    PaymentFor.iap_product, PaymentFor.invest_energy, PaymentFor.UNKNOWN__ -> null
                }

                // The voucher contact row depends on this card being present and is added only
                // after it.
                if (paymentItem != null) {
                    add(
                        CardGroupModel(
                            "GROUP_ID_PAYMENT_INFO",
                            buildList {
                                // Inside the card the order is detail row, status row, then the
                                // voucher note row.
                                add(paymentItem)
                                // The payment method part is built but kept only when something
                                // was paid: with paidAmount 0.0, takeIf returns null and no method
                                // is shown.
                                add(
                                    ListItemModel(
                                        "PAYMENT_STATUS",
                                        ViewType.PAYMENT_STATUS,
                                        PaymentStatusItem.Data(
                                            payment.status,
                                            payment.createdAt,
                                            PaymentMethodView.Data(
                                                paymentMethod?.methodInfo?.display?.label,
                                                paymentMethod?.methodInfo?.display?.icon,
                                                "::NoStatTarget::",
                                            ).takeIf { paidAmount > 0.0 },
                                            "::NoStatTarget::",
                                        ),
                                    ),
                                )
                                // Added for every voucher invoice even when the note is null.
                                if (paymentFor == PaymentFor.voucher_invoice) {
                                    add(
                                        ListItemModel(
                                            "PENDING_PAYMENT_ADDITION_IFO",
                                            ViewType.PENDING_PAYMENT_ADDITION_IFO,
                                            AdditionItem.Data(
                                                payment.source?.paymentSource?.voucher?.voucherInvoice?.note,
                                            ),
                                        ),
                                    )
                                }
                            },
                        ),
                    )
                    // Placed outside the card, right after it; its content comes from the remote
                    // config's voucherContact.
                    if (paymentFor == PaymentFor.voucher_invoice) {
                        add(
                            ListItemModel(
                                "VOUCHER_CONTACT",
                                ViewType.VOUCHER_CONTACT,
                                FeeItem.Contact(appConfigProvider.config.voucherContact),
                            ),
                        )
                    }
                }

                // With empty history neither the section header nor the items group is added.
                if (history.items.isNotEmpty()) {
                    add(
                        ListItemModel(
                            "ROW_ID_PAYMENT_HEADER",
                            ViewType.PAYMENT_HEADER,
                            SectionHeaderView.Data(
                                SectionHeaderView.Data.Title.Text(
                                    contextProvider.context
                                        .getString(R.string.sponsor__boost_payment_detail_header),
                                    icon = null,
                                ),
                                button = null,
                                statTarget = "::NoStatTarget::",
                            ),
                        ),
                    )
                    // One row per history entry, keyed by the entry's own id.
                    add(
                        ListGroupModel(
                            "GROUP_ID_PAYMENT_ITEMS",
                            history.items.map { boostItem ->
                                val objective = boostItem.campaign.target?.let { target ->
                                    when {
                                        // Rules are checked top to bottom and the first match
                                        // wins. For example, placements [feed] on an article give
                                        // BOOST_ENGAGEMENT, while placements [feed, another] on an
                                        // article with a link give BOOST_TRAFFIC.
                                        target.placements.size == 1 &&
                                            target.placements.firstOrNull() == PlacementType.feed &&
                                            target.type == BoostTargetType.article -> {
                                            // Requires exactly one placement, that placement being
                                            // feed, and an article target.
                                            SolviZa.BOOST_ENGAGEMENT
                                        }
                                        // Reached by articles that failed the single-feed rule;
                                        // without a link they fall through to impression.
                                        target.type == BoostTargetType.article && boostItem.campaign
                                            .link != null -> {
                                            SolviZa.BOOST_TRAFFIC
                                        }
                                        // Any page target, whatever its placements.
                                        target.type == BoostTargetType.page -> {
                                            SolviZa.BOOST_FOLLOWERS
                                        }
                                        else -> {
                                            // Every other target; a null target also ends up here
                                            // through the elvis below.
                                            SolviZa.BOOST_IMPRESSION
                                        }
                                    }
                                } ?: SolviZa.BOOST_IMPRESSION
                                ListItemModel(
                                    boostItem.id,
                                    ViewType.PAYMENT,
                                    PaymentHistoryItem.Data(
                                        boostItem.campaign.title,
                                        boostItem.campaign.button,
                                        getDefaultCurrency(),
                                        boostItem.createdAt,
                                        when (objective) {
                                            // These objectives show the result total, or 0 when
                                            // the entry has no result.
                                            SolviZa.BOOST_FOLLOWERS,
                                            SolviZa.BOOST_TRAFFIC,
                                            SolviZa.BOOST_IMPRESSION,
                                            -> {
                                                boostItem.result?.total ?: 0
                                            }
                                            // Engagement is counted through totalEngagement over
                                            // the audience instead of the result total.
                                            SolviZa.BOOST_ENGAGEMENT -> {
                                                when (val audience = boostItem.result?.engagement?.audience) {
                                                    // No engagement audience shows 0 rather than calling
                                                    // totalEngagement.
                                                    null -> 0
                                                    else -> totalEngagement(audience)
                                                }
                                            }
                                        },
                                        boostItem.amount,
                                        contextProvider.context
                                            .getString(R.string.sponsor__payment_date),
                                        PaymentHistoryItem.Data.Label(
                                            when (objective) {
                                                // Followers and traffic reuse the impression label;
                                                // only engagement gets its own string.
                                                SolviZa.BOOST_FOLLOWERS,
                                                SolviZa.BOOST_TRAFFIC,
                                                SolviZa.BOOST_IMPRESSION,
                                                -> {
                                                    R.string.sponsor__boost_impression
                                                }
                                                SolviZa.BOOST_ENGAGEMENT -> {
                                                    R.string.sponsor__boost_engagement
                                                }
                                            },
                                        ),
                                        "::NoStatTarget::",
                                    ),
                                )
                            },
                        ),
                    )
                }
            }
        } ?: emptyList()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList(),
    )

    override fun getStateFlow() = stateFlow

    /**
     * Must be called before fetchPaymentItems, because it sets the lateinit fields that the fetch
     * and the list builder read.
     */
    fun setPaymentParams(accountName: String?, paymentId: String, voucherId: String?, paymentFor: PaymentFor) {
        this.accountName = accountName
        this.paymentId = paymentId
        this.voucherId = voucherId
        this.paymentFor = paymentFor

        (paymentRepository as PaymentDetailRepository).setPaymentId(paymentId)
    }

    /**
     * No-op: view tag changes do not alter the list.
     */
    override fun onViewTagChanged(viewTag: String) {}

    /**
     * isFirstTime is ignored; every call fetches the same payment by paymentId.
     */
    override suspend fun fetchPaymentItems(isFirstTime: Boolean): LoadState.Result {
        val result = paymentHistoryInfoRepository.getPaymentDetail(paymentId)
        // On error the failure is reported through handleError and returned, and itemsState keeps
        // its previous value, so the shown list does not change.
        if (result is GraphQlClient.Result.Error) {
            handleError(result.error)
            return LoadState.Result.Failure(result.error)
        }
        // A success replaces the stored payment and triggers a rebuild; a result that is neither
        // Error nor Success leaves the state alone yet still reports Success.
        if (result is GraphQlClient.Result.Success) {
            itemsState.update { result.data }
        }
        return LoadState.Result.Success
    }

    /**
     * No-op: lifecycle events do not alter the list.
     */
    override fun onLifecycleEvent() {}

    /**
     * Runs the base reset first, then clears the payment so that the combined list falls back to
     * empty.
     */
    override fun resetItems() {
        super.resetItems()

        itemsState.update { null }
    }
}
