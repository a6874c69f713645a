/*
 * Builds the row list for one payment's detail screen by joining payment info, fetched once, with
 * paged invoice items from the repository. `initialize` must run first. It stores the ids and
 * payment kind that `prepareLoader` and the list builder read later, and it sets up the pager.
 * `prepareLoader` fetches the payment info and publishes it into `mutableState`. `itemsFlow` then
 * rebuilds the whole list whenever either the payment info or the pager state changes.
 * `releaseResources` clears the payment info, so the next rebuilt list is empty.
 */
package paymentdetail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.branotix.util.photo.PhotoInfo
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
import app.feed12.IapProductFragment2
import app.feed12.IapProductMeldeTra
import app.feed12.IapProductMeldeTraOneTimeFragment2
import app.feed12.OtherIapProductFragment
import app.feed12.PaymentHistoryInfoFragment
import app.feed12.SponsorInvoiceItemFragment
import app.graphql4.GraphqlClient
import app.locale.thai.ThailandCurrencies
import app.feed12.PageOnAccount
import app.schema.PaymentFor
import app.schema.SponsorFormat
import app.schema.SponsorSlot
import app.sponsor.boost3.SolviZa
import stats.engagementCount
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import kotlinx.coroutines.flow.Flow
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

/**
 * Screen model for a single payment. It keeps no per-row state: every emission of `itemsFlow` is
 * rebuilt from scratch out of `mutableState`, the pager state and the fields set by `initialize`.
 */
class PaymentDetailViewModel(
    private val appConfigProvider: RemoteConfigRepository,
    private val paymentHistoryInfoRepository: PaymentResponseMapper,
    private val contextProvider: ContextProvider,
    paymentDetailRepository: PaymentHistoryPager,
    sinkManager: SinkManager,
) : RepositoryViewModel(paymentDetailRepository, sinkManager), ViewTagListener {

    /**
     * Optional: when null, the list has no business header group.
     */
    private var businessId: String? = null
    /**
     * Read by `prepareLoader`, so `initialize` has to run before loading; reading it earlier
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var paymentId: String
    private var voucherId: String? = null

    /**
     * Picks which summary row the payment info group shows. It is read only after the builder has
     * seen non-null payment info, and that info exists only after a load that needed `initialize`.
     */
    private lateinit var paymentFor: PaymentFor

    /**
     * Null until `prepareLoader` succeeds, and set back to null by `releaseResources`; while null
     * the built list is empty.
     */
    private val mutableState = MutableStateFlow<PaymentHistoryInfoFragment?>(null)
    /**
     * Order of the top-level entries is: business header group, payment info group, voucher
     * contact row, payments header row, payment items group. Each one appears only when its data
     * is present. `stateIn` with `Lazily` starts combining on the first collector and starts from
     * an empty list.
     */
    val itemsFlow: StateFlow<List<Any>> = combine(
        mutableState,
        paymentDetailRepository.state
    ) { paymentHistoryInfo, paymentItemsResult ->

        paymentHistoryInfo ?: return@combine emptyList()

        val payment = paymentHistoryInfo.paymentFragment
        val payFor = payment.pay_for?.paymentPayForFragment
        val coupon = payFor?.coupon?.couponFragment
        val paymentMethod = payment.receive_from?.solvilix
        val couponAmount = payment.deduct_from?.coupon?.amount
        val netBalance = payment.net_balance
        val meldeTra = payFor?.qualify_extend
        // Difference between the coupon's pre-discount price and its price, with a missing price
        // counted as 0.0. For example, 500.0 and 400.0 give 100.0. It is null when there is no
        // pricing or no pre-discount price.
        val priceBeforeCouponDiscount =
            coupon?.coupon_product_pricing?.price_before_discount?.minus((coupon.coupon_product_pricing?.price ?: 0.0))

        val thbCurrency = ThailandCurrencies.thaiCurrency
        val adapterList = mutableListOf<Any>()
        // The header shows an empty business name when the wallet has none, and includes a page
        // only when the qualifier extension names one.
        businessId?.let { accountId ->
            val businessData = RenriNexAccountHeaderView.Data(
                RenriNexAccountHeaderView.BusinessAccount(accountId, paymentHistoryInfo.wallet.business?.businessShortFragment?.name.orEmpty()),
                payFor?.qualify_extend?.page?.pageOnAccountFragment?.let {
                    RenriNexAccountHeaderView.Page(
                        it.id,
                        it.name.orEmpty(),
                        it.toPhotoInfo(),
                        it.official_account?.type,
                        it.verified_time
                    )
                },
                true,
                false,
                null,
                statTarget = "::NoStatTarget::",
            )
            // The header gets its own single-row group.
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

        // When the summary row is null, the payment info group and the voucher contact row below
        // are both skipped. The pager section still depends only on the pager state.
        val paymentListItem = when (paymentFor) {
            // Sponsor invoice: the billing amount is the full payment amount, with the coupon
            // deduction and net balance shown beside it.
            PaymentFor.sponsor_invoice -> {
                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
                    data = BoostDiscountView.Data(
                        billingId = payment.id,
                        billingAmount = payment.amount,
                        discountByCoupon = couponAmount,
                        totalPayment = netBalance,
                        currency = thbCurrency,
                        statTarget = "::NoStatTarget::",
                    )
                )
            }
            // Coupon purchase: the billed amount is the pre-discount price, and the percent is
            // paired with the difference computed above. Any missing value shows as 0.0.
            PaymentFor.coupon -> {
                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_COUPON",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_COUPON,
                    data = CouponDiscountView.Data(
                        billingId = payment.id,
                        billingAmount = coupon?.coupon_product_pricing?.price_before_discount ?: 0.0,
                        discountPercent = CouponDiscountView.DiscountPercent(
                            coupon?.coupon_product_pricing?.discount_percent ?: 0.0,
                            priceBeforeCouponDiscount ?: 0.0
                        ),
                        totalPayment = netBalance,
                        currency = thbCurrency,
                        couponAmount = coupon?.amount ?: 0.0,
                        statTarget = "::NoStatTarget::",
                    )
                )

            }
            // Qualifier extension: one-time data wins over subscription data for both price and
            // days. For example, no one-time part and a subscription price of 299.0 gives a billed
            // amount of 299.0; with neither, the amount is 0.0.
            PaymentFor.qualify_extend -> {
                val product = meldeTra?.iap_product?.iapProductFragment
                val oneTime = product?.meldeTra?.iapProductMeldeTraOneTimeFragment
                // A null product reaches the `else` branch of the extension and gives null.
                val subscription = product.subscriptionFragment()
                val iapProduct = oneTime?.pricing?.price ?: subscription?.pricing?.price ?: 0.0
                // The prorate discount is omitted when the payment has no prorate info.
                val subscriptionProrate = meldeTra?.subscription_prorate?.let {
                    SubscriptionProrateView.DiscountProrate(
                        it.day,
                        it.amount
                    )
                }
                val iapProductDay = oneTime?.meldeTra ?: subscription?.meldeTra ?: 0
                // Subscription only when there is no one-time part but a subscription exists; with
                // neither present it defaults to one-time.
                val orderType = if (oneTime == null && subscription != null) SubscriptionProrateView.Data.OrderType.SUBSCRIPTION
                    else SubscriptionProrateView.Data.OrderType.ONE_TIME

                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
                    data = SubscriptionProrateView.Data(
                        billingId = payment.id,
                        billingAmount = iapProduct,
                        discountByCoupon = couponAmount,
                        discountByProrate = subscriptionProrate,
                        totalPayment = netBalance,
                        currency = thbCurrency,
                        meldeTra = iapProductDay,
                        type = orderType,
                        statTarget = "::NoStatTarget::",
                    )
                )
            }
            PaymentFor.voucher_invoice -> {
                // When `voucherId` is null, the match can only hit an item whose id is also null,
                // so normally the fallback picks the first item.
                val voucherList = payFor?.voucher_invoice?.cart?.items
                // Falls back to the first cart item when no item matches the voucher id
                val voucher = voucherList?.firstOrNull {
                    it.voucher.voucherPropertiesFragment.id == voucherId
                } ?: voucherList?.firstOrNull()
                // With no cart item at all the row still appears, with quantity 0, a null fee and
                // an empty name.
                ComposerItem(
                    id = "PENDING_PAYMENT_DETAIL_VOUCHER",
                    type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_DETAIL_VOUCHER,
                    data = BillingItemView.Data(
                        billingId = payment.id,
                        amount = voucher?.quantity ?: 0,
                        fee = voucher?.price,
                        totalPayment = netBalance,
                        currency = thbCurrency,
                        name = voucher?.voucher?.voucherPropertiesFragment?.properties?.name.orEmpty(),
                        limitation = voucher?.voucher?.voucherPropertiesFragment?.properties?.limitation,
                        discount = voucher?.voucher?.voucherPropertiesFragment?.properties?.discount,
                        validPeriod = "",
                        statTarget = "::NoStatTarget::",
                    )
                )
            }
            // These payment kinds get no summary row.
            PaymentFor.invest_energy, PaymentFor.iap_product, PaymentFor.UNKNOWN__ -> null
        }
        // The group always holds the summary row and the status row, plus a cart note row for
        // voucher invoices.
        paymentListItem?.let { item ->
            adapterList.add(
                MenuSection(
                    id = "GROUP_ID_PAYMENT_INFO",
                    items = buildList {
                        add(item)
                        // Card data is attached only when the net balance is above zero; a net
                        // balance of 0.0 shows the status without a card.
                        add(
                            ComposerItem(
                                id = "PAYMENT_STATUS",
                                type = PaymentItemAdapter.PaymentItemType.PAYMENT_STATUS,
                                data = BoostStatusView.Data(
                                    status = payment.status,
                                    billingDate = payment.modified_time,
                                    paymentMethodData = PaymentMethodView.Data(
                                        lastDigits = paymentMethod?.charge?.card?.last_digits,
                                        issuer = paymentMethod?.charge?.card?.issuer,
                                        statTarget = "::NoStatTarget::",
                                    ).takeIf { netBalance > 0 },
                                    statTarget = "::NoStatTarget::",
                                )
                            )
                        )
                        // Only voucher invoices add the extra row, which carries the cart note
                        // (possibly null).
                        when (paymentFor) {
                            PaymentFor.voucher_invoice -> {
                                add(
                                    ComposerItem(
                                        id = "PENDING_PAYMENT_ADDITION_IFO",
                                        type = PaymentItemAdapter.PaymentItemType.PENDING_PAYMENT_ADDITION_IFO,
                                        data = VoucherInfoView.Data(payFor?.voucher_invoice?.cart?.note)
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    },
                )
            )
            // The contact row sits at the top level after the group rather than inside it. Its
            // text is read from remote config at each rebuild.
            if (paymentFor == PaymentFor.voucher_invoice) {
                ComposerItem(
                    id = "VOUCHER_CONTACT",
                    type = PaymentItemAdapter.PaymentItemType.VOUCHER_CONTACT,
                    data = ContactInfoView.Data(appConfigProvider.getConfig().voucherContactSupportMessage)
                ).also { adapterList.add(it) }
            }
        }

        // The header and group appear only when the pager state has items. Items that are not
        // sponsor invoice items are dropped below, so the group can still end up empty.
        if (paymentItemsResult.items.isNotEmpty()) {
            val paymentHeader = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(contextProvider.context.getString(R.string.sponsor__boost_payment_detail_header), icon = null),
                actionButton = null,
                statTarget = "::NoStatTarget::"
            )
            adapterList.add(
                ComposerItem(
                    id = "ROW_ID_PAYMENT_HEADER",
                    type = PaymentItemAdapter.PaymentItemType.PAYMENT_HEADER,
                    data = paymentHeader
                )
            )

            // Each row reuses the invoice item's id, so ids stay unique only as far as the item
            // ids are.
            val paymentItems = paymentItemsResult.items.filterIsInstance<SponsorInvoiceItemFragment>().map { paymentItem ->
                // Objective derived from the sponsor's slots and format, impression when unknown
                val objective = paymentItem.sponsor_purchase.sponsor?.let { sponsor ->
                    when {
                        // The first matching rule wins. An article whose only slot is the feed is
                        // engagement even if it has a call to action. An article with a call to
                        // action in any other slot setup is traffic. A page is followers.
                        // Everything else, including a missing sponsor, is impression.
                        sponsor.slots.size == 1 && sponsor.slots.firstOrNull() == SponsorSlot.feed && sponsor.format == SponsorFormat.article -> {
                            SolviZa.BOOST_ENGAGEMENT
                        }
                        SponsorFormat.article == sponsor.format && paymentItem.sponsor_purchase.cta != null -> {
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
                    data = SponsorPurchaseView.Data(
                        sponsorPurchaseId = paymentItem.sponsor_purchase.id,
                        sponsorPurchaseTitle = paymentItem.sponsor_purchase.title,
                        currency = thbCurrency,
                        createdTime = paymentItem.created_time,
                        impression = when (objective) {
                            // The shown count follows the objective: impressions for three
                            // objectives and an engagement count from click stats for engagement.
                            // Missing stats give 0.
                            SolviZa.BOOST_TRAFFIC,
                            SolviZa.BOOST_IMPRESSION,
                            SolviZa.BOOST_FOLLOWERS -> paymentItem.stat_sponsor?.impression ?: 0
                            SolviZa.BOOST_ENGAGEMENT -> paymentItem.stat_sponsor?.click?.statSponsorClickFragment?.let {
                                engagementCount(
                                    click = it
                                )
                            } ?: 0
                        },
                        amount = paymentItem.amount,
                        dateLabel = contextProvider.context.getString(R.string.sponsor__payment_date),
                        viewText = SponsorPurchaseView.Data.ViewText(
                            when (objective) {
                                // The label string matches the count chosen above, so the two
                                // `when` blocks must stay in step when objectives change.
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
            // All invoice rows go into one group placed after the header row.
            adapterList.add(
                HiddenGroup(
                    id = "GROUP_ID_PAYMENT_ITEMS",
                    items = paymentItems,
                )
            )
        }

        // Emits a read-only copy, so the mutable builder list does not escape the lambda.
        adapterList.toList()
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Hands the built list to the base class.
     */
    override fun getItemsFlow(): Flow<List<Any>> = itemsFlow

    /** The page's profile photo at its small size, or null when it has none. */
    private fun PageOnAccount.toPhotoInfo(): PhotoInfo? = profile?.photo?.let {
        PhotoInfo(it.id, Uri.parse(it.sizeS.photoFragment.src), it.pixelate, it.sizeS.photoFragment.width, it.sizeS.photoFragment.height)
    }

    /** The subscription fragment of a qualifier product, when it has one. */
    private fun IapProductMeldeTra?.subscriptionFragment(): IapProductFragment2? = when (this) {
        is IapProductMeldeTraOneTimeFragment2 -> onSubscriptionQualify?.iapProductMeldeTraSubscriptionFragment
        is OtherIapProductFragment -> onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment
        else -> null
    }

    /**
     * Ignores view tags.
     */
    override fun onViewTagSet(viewTag: String) {

    }

    /**
     * `isFirstTime` does not change the request: each call fetches the payment info for
     * `paymentId` again. On failure the error is passed to `sendResult` and `mutableState` is left
     * as it was, so the list keeps its last value. On success the new response replaces the state
     * and triggers a rebuild.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        return when (val firstPageResult = paymentHistoryInfoRepository.fetchAndConvert(paymentId = paymentId)) {
            is GraphqlClient.Result.Failure -> {
                sendResult(firstPageResult.error)
                Repository.LoadState.Failed(firstPageResult.error)
            }
            is GraphqlClient.Result.Success -> {
                mutableState.value = firstPageResult.response
                Repository.LoadState.Successfully
            }
        }
    }

    /**
     * Must run before loading. Calling it again replaces the ids and payment kind; the builder
     * reads these fields on every rebuild, so the next emission uses the new values.
     */
    fun initialize(
        businessId: String?,
        paymentId: String,
        voucherId: String?,
        paymentFor: PaymentFor
    ) {
        // The business and voucher ids may be null; a null `businessId` drops the header group.
        this.businessId = businessId
        this.paymentId = paymentId
        this.voucherId = voucherId
        this.paymentFor = paymentFor
        (repository as PaymentHistoryPager).setup(paymentId)
    }

    /**
     * Does nothing.
     */
    fun onPause() = Unit

    /**
     * The base class releases its resources first; clearing the state afterwards makes the next
     * combined emission an empty list.
     */
    override fun releaseResources() {
        super.releaseResources()
        mutableState.value = null
    }
}
