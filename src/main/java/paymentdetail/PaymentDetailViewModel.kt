package paymentdetail

import androidx.lifecycle.viewModelScope
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.base.Repository
import app.base.RepositoryViewModel
import app.billing.view.BillingItemView
import app.billing.view.BoostDiscountView
import app.billing.view.ContactInfoView
import app.billing.view.CouponDiscountView
import app.billing.view.SubscriptionProrateView
import app.billing.view.VoucherInfoView
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.feed12.IapProductMeldeTra
import app.feed12.IapProductSubscription
import app.feed12.OtherIapProduct
import app.feed12.PaymentTransactionDetail
import app.graphql4.GraphqlClient
import app.locale.thai.ThailandCurrencies
import app.article.preview.toPhotoInfo
import app.schema.PaymentFor
import app.schema.SponsorFormat
import app.schema.SponsorSlot
import app.sponsor.boost3.SolviZa
import app.stat.StatMapper
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import sponsor.payment2.PaymentItemAdapter
import payment.history.PaymentHistoryPager
import payment.history.PaymentResponseMapper
import payment.listener.ViewTagListener
import sponsor.view.BoostStatusView
import sponsor.view.SponsorPurchaseView

class PaymentDetailViewModel(
    private val appConfigProvider: RemoteConfigRepository,
    private val paymentHistoryInfoRepository: PaymentResponseMapper,
    private val contextProvider: ContextProvider,
    paymentDetailRepository: PaymentHistoryPager,
    sinkManager: SinkManager,
) : RepositoryViewModel<List<Any>>(paymentDetailRepository, sinkManager), ViewTagListener {

    private var businessId: String? = null
    private lateinit var paymentId: String
    private var voucherId: String? = null

    private lateinit var paymentFor: PaymentFor

    private val mutableState = MutableStateFlow<PaymentTransactionDetail?>(null)
    /**
     * Emits an empty list until prepareLoader stores a detail, and again after releaseResources
     * clears it. Lazily starts collecting on the first subscriber and keeps collecting until
     * viewModelScope ends. Every non-empty detail rebuilds the whole list, reading paymentFor, so
     * initialize must run before a detail arrives.
     */
    override val itemsFlow: StateFlow<List<Any>> = combine(
        mutableState,
        paymentDetailRepository.state
    ) { paymentHistoryInfo, paymentItemsResult ->

        paymentHistoryInfo ?: return@combine emptyList()

        val payment = paymentHistoryInfo.paymentFragment
        val payFor = payment.payFor?.paymentPayForFragment
        val coupon = payFor?.coupon?.couponFragment
        val paymentMethod = payment.receiveFrom?.solvilix
        val couponAmount = payment.deductFrom?.coupon?.amount
        val netBalance = payment.netBalance
        val meldeTra = payFor?.meldeTra
        // Coupon saving is the price before discount minus the final price, e.g. 500.0 - 400.0 =
        // 100.0. A missing final price counts as 0.0, and a missing priceBeforeDiscount leaves the
        // result null, which is shown as 0.0.
        val priceBeforeCouponDiscount =
            coupon?.couponProductPricing?.priceBeforeDiscount?.minus((coupon.couponProductPricing?.price ?: 0.0))

        val thbCurrency = ThailandCurrencies.thaiCurrency
        val adapterList = mutableListOf<Any>()
        // The business header appears only when a business id was passed to initialize. Its page
        // part is filled only when the qualify-extend data carries a page.
        businessId?.let { accountId ->
            val businessData = RenriNexAccountHeaderView.Data(
                RenriNexAccountHeaderView.BusinessAccount(accountId, paymentHistoryInfo.wallet.business?.businessShortFragment?.name.orEmpty()),
                payFor?.meldeTra?.page?.pageOnAccountFragment?.let {
                    RenriNexAccountHeaderView.Page(
                        it.id,
                        it.name.orEmpty(),
                        it.toPhotoInfo(),
                        it.officialAccount?.type,
                        it.verifiedTime
                    )
                },
                true,
                false,
                null,
                statTarget = "::NoStatTarget::",
            )
            adapterList.add(
                HiddenGroup(
                    id = "GROUP_ID_BUSINESS",
                    items = listOf(
                        ComposerItem(
                            id = "BUSINESS",
                            type = PaymentItemAdapter.PaymentItemType.BUSINESS,
                            data = businessData
                        )
                    )
                )
            )
        }

        // This when is an expression, so a new PaymentFor value will not compile until it is
        // handled here.
        val paymentListItem = when (paymentFor) {
            PaymentFor.sponsor_invoice -> {
                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
                    data = BoostDiscountView.BoostBillingData(
                        paymentId = payment.id,
                        totalCost = payment.amount,
                        couponDiscount = couponAmount,
                        netCost = netBalance,
                        currency = thbCurrency,
                        statTarget = "::NoStatTarget::",
                    )
                )
            }
            PaymentFor.coupon -> {
                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_COUPON",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_COUPON,
                    data = CouponDiscountView.BillingData(
                        paymentId = payment.id,
                        totalCost = coupon?.couponProductPricing?.priceBeforeDiscount ?: 0.0,
                        discountPercent = CouponDiscountView.DiscountPercent(
                            coupon?.couponProductPricing?.discountPercent ?: 0.0,
                            priceBeforeCouponDiscount ?: 0.0
                        ),
                        netCost = netBalance,
                        currency = thbCurrency,
                        couponAmount = coupon?.amount ?: 0.0,
                        statTarget = "::NoStatTarget::",
                    )
                )

            }
            PaymentFor.qualify_extend -> {
                // Only qualify-extend and subscription products carry a qualifier price. Other or
                // missing products show a total of 0.0, and the day count below falls back to 0
                // the same way.
                val iapProduct = when (val product = meldeTra?.iapProduct?.iapProductFragment) {
                    is IapProductMeldeTra -> product.meldeTra.qualifierFragment.price.amount
                    is IapProductSubscription -> product.subscriptionQualifier.qualifierFragment.price.amount
                    is OtherIapProduct, null -> 0.0
                }
                val subscriptionProrate = meldeTra?.subscriptionProrate?.let {
                    SubscriptionProrateView.DiscountProrate(
                        it.day,
                        it.amount
                    )
                }
                val iapProductDay = when (val product = meldeTra?.iapProduct?.iapProductFragment) {
                    is IapProductMeldeTra -> product.meldeTra.qualifierFragment.day
                    is IapProductSubscription -> product.subscriptionQualifier.qualifierFragment.day
                    is OtherIapProduct, null -> 0
                }
                // Only subscription products are billed as SUBSCRIPTION. Every other case,
                // including a missing product, is treated as ONE_TIME.
                val orderType = when (meldeTra?.iapProduct?.iapProductFragment) {
                    is IapProductSubscription -> SubscriptionProrateView.OrderBillingData.OrderType.SUBSCRIPTION
                    is OtherIapProduct, is IapProductMeldeTra, null -> SubscriptionProrateView.OrderBillingData.OrderType.ONE_TIME
                }

                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
                    data = SubscriptionProrateView.OrderBillingData(
                        paymentId = payment.id,
                        totalCost = iapProduct,
                        couponDiscount = couponAmount,
                        prorate = subscriptionProrate,
                        netCost = netBalance,
                        currency = thbCurrency,
                        iapProductDay = iapProductDay,
                        orderType = orderType,
                        statTarget = "::NoStatTarget::",
                    )
                )
            }
            PaymentFor.voucher_invoice -> {
                val voucherList = payFor?.voucherInvoice?.cart?.items
                // Falls back to the first cart item when no item matches the voucher id
                val voucher = voucherList?.firstOrNull {
                    it.voucher.voucherPropertiesFragment.id == voucherId
                } ?: voucherList?.firstOrNull()
                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_VOUCHER",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_VOUCHER,
                    data = BillingItemView.BillingData(
                        paymentId = payment.id,
                        quantity = voucher?.quantity ?: 0,
                        costPerUnit = voucher?.price,
                        netCost = netBalance,
                        currency = thbCurrency,
                        productName = voucher?.voucher?.voucherPropertiesFragment?.properties?.name.orEmpty(),
                        productExpiry = voucher?.voucher?.voucherPropertiesFragment?.properties?.limitation,
                        voucherDiscount = voucher?.voucher?.voucherPropertiesFragment?.properties?.discount,
                        description = "",
                        statTarget = "::NoStatTarget::",
                    )
                )
            }
            // These payment kinds get no payment info section and no voucher contact row. The
            // business header and purchase rows can still appear.
            PaymentFor.invest_energy, PaymentFor.iap_product, PaymentFor.UNKNOWN__ -> null
        }
        paymentListItem?.let { item ->
            adapterList.add(
                MenuSection(
                    id = "GROUP_ID_PAYMENT_INFO",
                    items = buildList {
                        add(item)
                        add(
                            ComposerItem(
                                id = "PAYMENT_STATUS",
                                type = PaymentItemAdapter.PaymentItemType.PAYMENT_STATUS,
                                data = BoostStatusView.BoostStatusData(
                                    status = payment.status,
                                    paymentDate = payment.modifiedTime,
                                    paymentMethod = PaymentMethodView.CardData(
                                        cardLast = paymentMethod?.charge?.card?.lastDigits,
                                        cardIssuer = paymentMethod?.charge?.card?.issuer,
                                        statTarget = "::NoStatTarget::",
                                    ).takeIf { netBalance > 0 },
                                    statTarget = "::NoStatTarget::",
                                )
                            )
                        )
                        when (paymentFor) {
                            PaymentFor.voucher_invoice -> {
                                add(
                                    ComposerItem(
                                        id = "PENDING_PAYMENT_ADDITION_IFO",
                                        type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_ADDITION_IFO,
                                        data = VoucherInfoView.VoucherInfoData(payFor?.voucherInvoice?.cart?.note)
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    },
                )
            )
            // The contact row is added at the top level after the payment info section, not inside
            // it, and only for voucher invoices that produced a payment info item.
            if (paymentFor == PaymentFor.voucher_invoice) {
                ComposerItem(
                    id = "VOUCHER_CONTACT",
                    type = PaymentItemAdapter.PaymentItemType.VOUCHER_CONTACT,
                    data = ContactInfoView.ContactInfoData(appConfigProvider.getConfig().contactInfo)
                ).also { adapterList.add(it) }
            }
        }

        // The header and the purchase group are added only when the pager holds at least one item,
        // so an empty history adds neither.
        if (paymentItemsResult.items.isNotEmpty()) {
            val paymentHeader = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(contextProvider.context.getString(R.string.sponsor__boost_payment_detail_header)),
                statTarget = "::NoStatTarget::"
            )
            adapterList.add(
                ComposerItem(
                    id = "ROW_ID_PAYMENT_HEADER",
                    type = PaymentItemAdapter.PaymentItemType.PAYMENT_HEADER,
                    data = paymentHeader
                )
            )

            val paymentItems = paymentItemsResult.items.map { paymentItem ->
                // Objective derived from the sponsor's slots and format, impression when unknown
                val objective = paymentItem.sponsorPurchase.sponsor?.let { sponsor ->
                    when {
                        // Branch order matters: an article sponsor with exactly one slot that is
                        // feed is engagement even when it has an articleId. Only other article
                        // sponsors with an articleId become traffic.
                        sponsor.slots.size == 1 && sponsor.slots.firstOrNull() == SponsorSlot.feed && sponsor.format == SponsorFormat.article -> {
                            SolviZa.BOOST_ENGAGEMENT
                        }
                        SponsorFormat.article == sponsor.format && paymentItem.sponsorPurchase.articleId != null -> {
                            SolviZa.BOOST_TRAFFIC
                        }
                        SponsorFormat.page == sponsor.format -> {
                            SolviZa.BOOST_FOLLOWERS
                        }
                        else -> {
                            SolviZa.BOOST_IMPRESSION
                        }
                    }
                } ?: SolviZa.BOOST_IMPRESSION
                ComposerItem(
                    id = paymentItem.id,
                    type = PaymentItemAdapter.PaymentItemType.PAYMENT,
                    data = SponsorPurchaseView.SponsorPurchaseData(
                        purchaseId = paymentItem.sponsorPurchase.purchaseId,
                        purchaseTitle = paymentItem.sponsorPurchase.purchaseTitle,
                        currency = thbCurrency,
                        statPreviewDate = paymentItem.createdTime,
                        statPreviewAmount = when (objective) {
                            SolviZa.BOOST_TRAFFIC,
                            SolviZa.BOOST_IMPRESSION,
                            SolviZa.BOOST_FOLLOWERS -> paymentItem.statSponsor?.impression ?: 0
                            SolviZa.BOOST_ENGAGEMENT -> paymentItem.statSponsor?.click?.statSponsorClick?.let {
                                StatMapper.count(
                                    click = it
                                )
                            } ?: 0
                        },
                        statPreviewCost = paymentItem.amount,
                        datePreviewText = contextProvider.context.getString(R.string.sponsor__payment_date),
                        statPreviewText = SponsorPurchaseView.SponsorPurchaseData.ViewText(
                            when (objective) {
                                SolviZa.BOOST_TRAFFIC,
                                SolviZa.BOOST_IMPRESSION,
                                SolviZa.BOOST_FOLLOWERS
                                -> R.string.sponsor__boost_impression
                                SolviZa.BOOST_ENGAGEMENT -> R.string.sponsor__boost_engagement
                            }
                        ),
                        statTarget = "::NoStatTarget::"
                    )
                )
            }
            adapterList.add(
                HiddenGroup(
                    id = "GROUP_ID_PAYMENT_ITEMS",
                    items = paymentItems,
                )
            )
        }

        // Emits a read-only copy, so the list handed to observers is not the builder used above.
        adapterList.toList()
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    override fun onViewTagSet(viewTag: String) {

    }

    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        // Loads the payment detail for the id given to initialize. Calling this before initialize
        // throws, because paymentId is lateinit.
        return when (val firstPageResult = paymentHistoryInfoRepository.fetchAndConvert(paymentId = paymentId)) {
            is GraphqlClient.Result.Failure -> {
                // On failure the error is reported and mutableState is left as it was, so any
                // detail shown earlier stays on screen.
                sendResult(firstPageResult.error)
                Repository.LoadState.Failed(firstPageResult.error)
            }
            is GraphqlClient.Result.Success -> {
                // Setting the state makes itemsFlow rebuild the list from this detail.
                mutableState.value = firstPageResult.response
                Repository.LoadState.Successfully
            }
        }
    }

    /**
     * Must be called before loading starts: paymentId and paymentFor are lateinit and are read by
     * prepareLoader and by itemsFlow.
     */
    fun initialize(
        businessId: String?,
        paymentId: String,
        voucherId: String?,
        paymentFor: PaymentFor
    ) {
        this.businessId = businessId
        this.paymentId = paymentId
        this.voucherId = voucherId
        // paymentFor decides which billing item is built, so it must be set before a detail is
        // stored in mutableState.
        this.paymentFor = paymentFor
        (repository as PaymentHistoryPager).setPaymentId(paymentId)
    }

    override fun onPause() = Unit

    override fun releaseResources() {
        super.releaseResources()
        // Clearing the detail makes itemsFlow emit an empty list.
        mutableState.value = null
    }
}
