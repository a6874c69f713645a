/*
 * Builds the rows of a pending-payment screen. On create it resolves the selected or default
 * wallet fund and loads the optional business and page header. It then either reuses the payment
 * of a paid sponsor invoice or creates a new payment, and turns that payment into detail, status,
 * QR and footer rows in the shared `items` list. Sponsor invoices also page their invoice items
 * through createSource, using lastItemId as a cursor. Refresh, silent notifications, regeneration
 * and transaction checks each fetch a payment and hand it to showPayment, which replaces the old
 * payment rows in place. walletId and paymentFor must be set before onCreate reads them.
 */
package sponsor.pendingpayment

import adapter.PendingPaymentAdapter
import app.analytics.EventTracker as ExternalAnalyticsUtil
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.base.PagingViewModel
import app.business.data.BusinessRepository as BusinessUtil
import app.business.data.PageRepository as PageUtil
import com.branotix.core.error.BditCoreError
import com.google.firebase.messaging.RemoteMessage
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import com.meltatra.longtunman.feature.service.firebase.SilentNotificationManager
import com.meltatra.longtunman.feature.sponsor.billing.payment.vm.NoDefaultFundItemException
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import app.config5.RemoteConfigRepository as AppConfigProvider
import context.ContextProvider
import app.error.toErrorInfo as toViewError
import app.wallet.WalletRepository as FundManager
import app.feed12.BusinessFragment
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.feed12.OtherFundItemFragment
import app.feed12.IapProductFragment2
import app.feed12.IapProductMeldeTra
import app.feed12.IapProductMeldeTraOneTimeFragment2
import app.feed12.OtherIapProductFragment
import app.feed12.PageOnAccount as PageAccountFragment
import app.feed12.PaymentFragment
import app.feed12.SponsorInvoiceItemFragment
import app.feed.util.MediaSaver
import sponsor.view.SponsorPurchaseView as SponsorInvoiceItemView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import app.feed.dao.SyteVanItemContent as ListingItem
import pm.ListItemModel as ListingRow
import app.sponsor.boost3.SolviZa
import photos.toPhoto
import app.payment4.PaymentApi as PaymentInteractor
import app.billing.view.VoucherInfoView as AdditionInfoView
import app.billing.view.CouponDiscountView as CouponDetailView
import paymentview.PaymentQrView
import app.billing.view.PaymentStatusView
import app.billing.view.PaymentSuccessView
import app.billing.view.SubscriptionProrateView as QualifyExtendDetailView
import app.billing.view.ReservePurchasedView
import app.billing.view.BoostDiscountView as SponsorInvoiceDetailView
import app.billing.view.ContactInfoView as VoucherContactView
import app.billing.view.BillingItemView as VoucherDetailView
import paymentview.QrPaymentListener
import app.business.data.PageRepository as QualifyExtendManager
import event.Event
import app.locale.thai.ThailandCurrencies
import app.paging.RangeResult
import app.paging.Resources2
import pm.ListGroupModel as BlockGroup
import pm.ListItemModel as MenuSection
import pm.ListGroupModel as RowGroup
import app.schema.SponsorInvoiceStatus as InvoiceStatus
import app.schema.PaymentFor
import app.payment3.PaymentMethod
import app.schema.PaymentStatus
import app.schema.CardIssuer
import app.schema.SponsorSlot as SponsorPlacement
import app.schema.SponsorFormat as SponsorTargetType
import app.stat2.SinkManager
import kotlinx.coroutines.rx3.rxSingle
import stats.engagementCount
import app.voucher.getValidPeriodText

/**
 * Also acts as the silent-notification, QR and reserve listener, so push, QR view and reserve-row
 * events all end in the same showPayment path.
 */
class PendingPaymentViewModel(
    private val contextProvider: ContextProvider,
    private val silentNotificationManager: SilentNotificationManager,
    private val paymentInteractor: PaymentInteractor,
    private val businessUtil: BusinessUtil,
    private val pageUtil: PageUtil,
    private val fundManager: FundManager,
    private val meldeTraManager: QualifyExtendManager,
    private val appConfigProvider: AppConfigProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : PagingViewModel(sinkManager, externalAnalyticsUtil),
    SilentNotificationManager.Listener,
    QrPaymentListener,
    PendingPaymentViewModelContract,
    ReservePurchasedView.ReserveListener {

    /**
     * Returns baseSize (10), the same number passed as the page size to getPayment in
     * createSource.
     */
    override fun getPageSize() = baseSize
    protected val baseSize: Int = 10
    /**
     * Paging cursor for sponsor invoice items. Null means the next load is the first page and gets
     * the header row; after each page it holds the id of the last item mapped, and onReset clears
     * it.
     */
    private var lastItemId: String? = null
    /**
     * Row with the LOADING view type, handed to the paging base through getBaseRequest.
     */
    private val loadingItem: MenuSection =
        MenuSection(
            "LOADING",
            PendingPaymentAdapter.ViewType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )

    /**
     * When null, no business header is loaded and the paid-invoice lookup is skipped; the nullable
     * value is still passed to the payment calls.
     */
    var businessId: String? = null
    /**
     * When set, the page is fetched for the header in loadBusinessOptions and its metadata is
     * fetched again on refresh.
     */
    var pageId: String? = null
    /**
     * Read when a payment is created; for voucher invoices createPayment overwrites it with the id
     * returned by getFundInfo before use.
     */
    lateinit var invoiceId: String
    /**
     * If not set before onCreate, loadBusinessOptions assigns the default fund's id; if there is
     * still none, loading fails with NoDefaultFundItemException.
     */
    lateinit var fundId: String
    lateinit var paymentFor: PaymentFor
    lateinit var walletId: String
    override fun getBaseRequest() = loadingItem
    /**
     * voucherCode and voucherIndex are asserted non-null in createPayment whenever paymentFor is
     * voucher_invoice.
     */
    var voucherCode: String? = null
    var voucherIndex: Int? = null
    /**
     * Sent as null when blank, and shown as-is in the addition-info row of voucher payments.
     */
    var additionInfo: String? = null
    /**
     * Set by showPayment to the payment now on screen. While null, createSource returns an empty
     * page and refresh and notifications do nothing.
     */
    override var paymentId: String? = null
    /**
     * Last digits of the selected card; in the payment-method row they take the place of the
     * payment's own card digits.
     */
    var fundingSourceId: String? = null
    var paymentMethod: CardIssuer? = null
    /**
     * createdDate is stamped when checkTransaction succeeds and updatedDate when regeneration
     * succeeds; both stay null until then and go to the status and QR rows.
     */
    private var createdDate: Calendar? = null
    private var updatedDate: Calendar? = null

    /**
     * Outputs for the screen; each is set on the main thread by the callbacks below.
     */
    override val qrImageSaved: MutableLiveData<PaymentResult> = MutableLiveData()
    override val showRetryPayment: MutableLiveData<Boolean> = MutableLiveData()
    override val paymentRefreshed: MutableLiveData<Boolean> = MutableLiveData()
    override val paymentPaid: MutableLiveData<Boolean> = MutableLiveData()
    override val closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val voucherPurchasedLiveData: MutableLiveData<Resources2<Unit>> = MutableLiveData()

    /**
     * Restarts item paging from the first page; the next createSource call adds the header again.
     */
    override fun onReset() {
        lastItemId = null
    }

    /**
     * Clears the list before loading, so the business header inserted at index 0 lands in an empty
     * list.
     */
    override fun onCreate() {
        items.clear()
        silentNotificationManager.addListener(SilentNotificationManager.Listener.Type.UPDATE_PAYMENT, this)
        loadBusinessOptions()
    }

    /**
     * Pairs with the registration in onCreate so payment updates stop reaching this instance.
     */
    override fun onDestroy() {
        silentNotificationManager.removeListener(SilentNotificationManager.Listener.Type.UPDATE_PAYMENT, this)
    }

    // The list base loads as soon as its screen opens, before the payment is known: that load is an
    // empty page, followed by the invoice's items (sponsor invoices) once showPayment asks for them
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        // hasMore is true only for sponsor invoices, so paging continues for them once paymentId
        // is known; for other types the empty page ends paging.
        val id = paymentId ?: return Single.just(PagingViewModel.LoadNextResult(emptyArray(), paymentFor == PaymentFor.sponsor_invoice))
        // The network call runs on io, but the mapping runs after observeOn on the main thread,
        // where it updates lastItemId.
        return paymentInteractor.getPayment(id, lastItemId, baseSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: RangeResult<*>? ->
                val list = ArrayList<ListingItem>()
                // The header is only shown on the first page
                if (lastItemId == null) {
                    // Title for the one header row that starts the first page.
                    val title = contextProvider.getContext()
                        .getString(R.string.sponsor__boost_payment_detail_header)
                    list.add(
                        MenuSection(
                            "SPONSOR_INVOICE_HEADER",
                            PendingPaymentAdapter.ViewType.SPONSOR_INVOICE_HEADER,
                            SectionHeaderView.Data(
                                SectionHeaderView.Data.Title.NotSupportLocalizationTitle(title, icon = null),
                                actionButton = null,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }
                // Only SponsorInvoiceItemFragment results are kept. The checks run in order: a
                // single feed slot with article format gives engagement even if a CTA exists, e.g.
                // slots [feed] with article. An article with a CTA and other slots gives traffic,
                // page format gives followers, anything else or a missing sponsor gives
                // impression.
                response?.result.orEmpty().filterIsInstance<SponsorInvoiceItemFragment>().map { item ->
                    val objective = item.sponsor_purchase.sponsor?.let { target ->
                        when {
                            target.slots.size == 1 &&
                                target.slots.firstOrNull() == SponsorPlacement.feed &&
                                target.format == SponsorTargetType.article -> SolviZa.BOOST_ENGAGEMENT
                            target.format == SponsorTargetType.article && item.sponsor_purchase.cta != null ->
                                SolviZa.BOOST_TRAFFIC
                            target.format == SponsorTargetType.page -> SolviZa.BOOST_FOLLOWERS
                            else -> SolviZa.BOOST_IMPRESSION
                        }
                    } ?: SolviZa.BOOST_IMPRESSION
                    // The purchase title and its id go to the row as title and subtitle.
                    val title = item.sponsor_purchase.title
                    val subtitle = item.sponsor_purchase.id
                    val currency = ThailandCurrencies.thaiCurrency
                    val createdAt = item.created_time
                    // Impression-type objectives show the impression count and engagement shows
                    // the engagement count from click stats; missing stats give 0.
                    val count = when (objective) {
                        SolviZa.BOOST_IMPRESSION,
                        SolviZa.BOOST_FOLLOWERS,
                        SolviZa.BOOST_TRAFFIC -> item.stat_sponsor?.impression ?: 0
                        SolviZa.BOOST_ENGAGEMENT -> item.stat_sponsor?.click?.statSponsorClickFragment?.let { engagementCount(it) } ?: 0
                    }
                    val amount = item.amount
                    val paymentDate = contextProvider.getContext().getString(R.string.sponsor__payment_date)
                    // Only engagement has its own label; impression, followers and traffic share
                    // the impression label.
                    val objectiveRes = when (objective) {
                        SolviZa.BOOST_IMPRESSION,
                        SolviZa.BOOST_FOLLOWERS,
                        SolviZa.BOOST_TRAFFIC -> R.string.sponsor__boost_impression
                        SolviZa.BOOST_ENGAGEMENT -> R.string.sponsor__boost_engagement
                    }
                    // Each invoice item is wrapped in its own group keyed by the item id.
                    list.add(
                        RowGroup(
                            item.id,
                            listOf(
                                MenuSection(
                                    item.id,
                                    PendingPaymentAdapter.ViewType.SPONSOR_INVOICE_ITEM,
                                    SponsorInvoiceItemView.Data(
                                        subtitle,
                                        title,
                                        currency,
                                        createdAt,
                                        count,
                                        amount,
                                        paymentDate,
                                        SponsorInvoiceItemView.Data.ViewText(objectiveRes),
                                        "::NoStatTarget::"
                                    )
                                )
                            )
                        )
                    )
                    // Advances the cursor, so after the loop it holds the last item of this page
                    // for the next request.
                    lastItemId = item.id
                }
                // A null response ends paging with hasMore false.
                PagingViewModel.LoadNextResult(list.toTypedArray(), response?.hasMore ?: false)
            }
    }

    /**
     * Runs the startup chain: fund, then business, then page, then payment. Any failure along it,
     * including a missing default fund, goes to handleError.
     */
    private fun loadBusinessOptions() {
        // Takes only the first emission of the wallet's cards and then completes.
        val disposable = fundManager.observeWalletCards(walletId).firstOrError()
            .map { res ->
                // Use the selected fund, or fall back to the default one
                val fundItem = if (this::fundId.isInitialized) {
                    // A preset fundId that is not in the list gives a null fundItem; fundId stays
                    // set, so no error is raised and no card details are filled in.
                    res.result.firstOrNull { it.id == fundId }
                } else {
                    // Adopts the default fund's id as fundId, so the check below passes.
                    res.result.firstOrNull { it.default }?.also { fundId = it.id }
                }
                // Reached only when no fundId was preset and no card is marked default.
                if (!this::fundId.isInitialized) {
                    throw NoDefaultFundItemException(
                        contextProvider.getContext()
                            .getString(R.string.error_message__no_default_payment_method)
                    )
                }
                // Only card funds fill fundingSourceId and paymentMethod; PromptPay, other or null
                // funds leave them as they were.
                when (fundItem) {
                    is FundItemCardFragmentData -> {
                        val card = fundItem.onFundItemCard.fundItemCardFragment.card
                        fundingSourceId = card.last_digits
                        paymentMethod = card.issuer
                    }
                    is FundItemPromptpayFragment2, is OtherFundItemFragment, null -> Unit
                }
            }
            .flatMap {
                // Fetches the business with its wallet only when businessId is set; otherwise
                // emits NoBusiness so the chain always carries a value.
                businessId?.let { id ->
                    businessUtil.fetchBusinessWithWallet(id, walletId, true, true)
                        .map<BusinessLoad> { BusinessLoad.Business(it!!) }
                } ?: Single.just<BusinessLoad>(BusinessLoad.NoBusiness)
            }
            .flatMap { business ->
                pageId?.let { id ->
                    pageUtil.fetchPage(id).map { page -> Pair<BusinessLoad, PageAccountFragment?>(business, page) }
                } ?: Single.just(Pair<BusinessLoad, PageAccountFragment?>(business, null))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { res ->
                when (val business = res.first) {
                    is BusinessLoad.Business -> {
                        // Read again here because the header needs a non-null id.
                        val id = businessId
                        if (id != null) {
                            // Index 0 keeps the business header above the payment rows that
                            // showPayment inserts after it.
                            items.add(0, createBusinessGroup(id, business.result.businessFragment, res.second))
                        }
                    }
                    BusinessLoad.NoBusiness -> Unit
                }
                // For a sponsor invoice with a business, a paid invoice's own payment is shown.
                // Otherwise, e.g. for a pending invoice or one without a payment, a new payment is
                // created.
                if (paymentFor == PaymentFor.sponsor_invoice && businessId != null) {
                    paymentInteractor.getInvoice(invoiceId).subscribeOn(Schedulers.io()).flatMap { invoiceFragment ->
                        invoiceFragment.takeIf { it?.status == InvoiceStatus.paid }?.payment?.paymentFragment
                            ?.let { Single.just(it) } ?: loadPendingPayment()
                    }
                } else {
                    // All other cases always go through payment creation.
                    loadPendingPayment().subscribeOn(Schedulers.io())
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                showPayment(payment!!)
                // Invoice items are requested only after showPayment has set paymentId, so
                // createSource fetches real items instead of the empty page.
                if (paymentFor == PaymentFor.sponsor_invoice) {
                    loadNextPage()
                }
            }, { e ->
                handleError(e.toViewError())
            })
        // Kept in disposables so the chain can be disposed with the view model.
        disposables.add(disposable)
    }

    /**
     * Uses the id of the first wallet entry, or null when the list is empty, as the previous
     * payment passed to createPayment.
     */
    private fun loadPendingPayment(): Single<PaymentFragment?> =
        paymentInteractor.getWallet(walletId).flatMap { list ->
            createPayment(list?.firstOrNull()?.id)
        }

    // Cancels the given payment (if any), creates the voucher invoice when needed, then creates a new payment
    private fun createPayment(paymentId: String?): Single<PaymentFragment?> {
        // The value this emits is ignored; the step only orders the calls, and a failure here
        // stops the payment from being created.
        val previous = paymentId?.let { paymentInteractor.getPaymentCode(businessId, it) } ?: run { Single.just("") }
        return previous
            .flatMap<Any> {
                // For voucher invoices the invoice is created first and its id is written into
                // invoiceId, which the final createPayment call then reads.
                if (paymentFor == PaymentFor.voucher_invoice) {
                    val info = additionInfo
                    paymentInteractor.getFundInfo(
                        voucherIndex!!,
                        voucherCode!!,
                        if (info.isNullOrBlank()) null else info
                    ).map { invoiceId = it!! }
                } else {
                    // Other payment types keep the invoiceId set by the caller.
                    Single.just("")
                }
            }
            .flatMap { paymentInteractor.createPayment(businessId, invoiceId, fundId, paymentFor) }
    }

    /** The subscription fragment of a qualifier product, when it has one. */
    private fun IapProductMeldeTra?.subscriptionFragment(): IapProductFragment2? = when (this) {
        is IapProductMeldeTraOneTimeFragment2 -> onSubscriptionQualify?.iapProductMeldeTraSubscriptionFragment
        is OtherIapProductFragment -> onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment
        else -> null
    }

    /**
     * Builds the header group; a missing business or page name becomes an empty string, and the
     * third flag is true when there is no page.
     */
    private fun createBusinessGroup(
        businessId: String,
        businessFragment: BusinessFragment,
        pageAccountFragment: PageAccountFragment?
    ): RowGroup {
        val businessData = RenriNexAccountHeaderView.BusinessAccount(
            businessId,
            businessFragment.businessShortFragment.name ?: ""
        )
        val pageData = pageAccountFragment?.let {
            RenriNexAccountHeaderView.Page(
                it.id,
                it.name ?: "",
                it.toPhoto(),
                it.official_account?.type,
                it.verified_time
            )
        }
        val data = RenriNexAccountHeaderView.Data(
            businessData,
            pageData,
            pageAccountFragment == null,
            false,
            null,
            "::NoStatTarget::"
        )
        // Fixed group and row ids let showPayment find the header by its BUSINESS key.
        return RowGroup(
            "GROUP_ID_BUSINESS",
            listOf(MenuSection("BUSINESS", PendingPaymentAdapter.ViewType.BUSINESS, data))
        )
    }

    /**
     * Returns one block group of payment rows followed by any footer rows kept outside the block.
     * It also sets paymentPaid and showRetryPayment as side effects.
     */
    private fun createPaymentItems(paymentFragment: PaymentFragment): List<ListingItem> {
        val footerItems = ArrayList<ListingItem>()
        val paymentItems = ArrayList<ListingRow>()
        val promptPay = paymentFragment.receive_from?.promptpay
        val card = paymentFragment.receive_from?.solvilix?.charge?.card
        // The coupon amount deducted from the payment is shown as the fee.
        val fee = paymentFragment.deduct_from?.coupon?.amount
        val totalAmount = paymentFragment.net_balance
        // Discount is price_before_discount minus price, with missing values as 0.0. For example,
        // 500.0 before and 400.0 now gives 100.0; it is null when the coupon has no pricing.
        val discount = paymentFragment.pay_for?.paymentPayForFragment?.coupon?.couponFragment?.coupon_product_pricing?.let { couponDiscount ->
            (couponDiscount.price_before_discount ?: 0.0) -
                (paymentFragment.pay_for?.paymentPayForFragment?.coupon?.couponFragment?.coupon_product_pricing?.price ?: 0.0)
        }

        // Adds one detail row per payment type; iap_product, invest_energy and unknown types add
        // none.
        when (paymentFor) {
            PaymentFor.sponsor_invoice -> {
                paymentItems.add(
                    MenuSection(
                        "PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE",
                        PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
                        SponsorInvoiceDetailView.Data(
                            paymentFragment.id,
                            paymentFragment.amount,
                            fee,
                            totalAmount,
                            ThailandCurrencies.thaiCurrency,
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            PaymentFor.voucher_invoice -> {
                // Detail values are read from the first cart item only; missing values default to
                // 0, null or an empty string.
                val voucher = paymentFragment.pay_for?.paymentPayForFragment?.voucher_invoice
                val voucherRef = voucher?.cart?.items?.firstOrNull()?.voucher?.voucherPropertiesFragment
                paymentItems.add(
                    MenuSection(
                        "PENDING_PAYMENT_DETAIL_VOUCHER",
                        PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_VOUCHER,
                        VoucherDetailView.Data(
                            paymentFragment.id,
                            voucher?.cart?.items?.firstOrNull()?.quantity ?: 0,
                            voucher?.cart?.items?.firstOrNull()?.price,
                            totalAmount,
                            ThailandCurrencies.thaiCurrency,
                            voucherRef?.properties?.name ?: "",
                            voucherRef?.properties?.discount,
                            voucherRef?.properties?.limitation,
                            voucherRef?.getValidPeriodText(contextProvider.getContext()) ?: "",
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            // The coupon row shows the price before discount, the percent and the computed
            // discount, all defaulting to 0.0.
            PaymentFor.coupon -> {
                val coupon = paymentFragment.pay_for?.paymentPayForFragment?.coupon?.couponFragment
                paymentItems.add(
                    MenuSection(
                        "PENDING_PAYMENT_DETAIL_COUPON",
                        PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_COUPON,
                        CouponDetailView.Data(
                            paymentFragment.id,
                            coupon?.coupon_product_pricing?.price_before_discount ?: 0.0,
                            CouponDetailView.DiscountPercent(coupon?.coupon_product_pricing?.discount_percent ?: 0.0, discount ?: 0.0),
                            totalAmount,
                            ThailandCurrencies.thaiCurrency,
                            coupon?.amount ?: 0.0,
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            // Price and duration come from the one-time product when present, else from the
            // subscription, else 0.
            PaymentFor.qualify_extend -> {
                val meldeTra = paymentFragment.pay_for?.paymentPayForFragment?.qualify_extend
                val product = meldeTra?.iap_product?.iapProductFragment
                val oneTime = product?.meldeTra?.iapProductMeldeTraOneTimeFragment
                val subscription = product.subscriptionFragment()
                val price = oneTime?.pricing?.price ?: subscription?.pricing?.price ?: 0.0
                val period = meldeTra?.subscription_prorate?.let {
                    QualifyExtendDetailView.DiscountProrate(it.day, it.amount)
                }
                val duration = oneTime?.meldeTra ?: subscription?.meldeTra ?: 0
                // SUBSCRIPTION is chosen only when there is no one-time product but a subscription
                // exists; when both are missing the type is ONE_TIME.
                val type = if (oneTime == null && subscription != null) {
                    QualifyExtendDetailView.Data.OrderType.SUBSCRIPTION
                } else {
                    QualifyExtendDetailView.Data.OrderType.ONE_TIME
                }
                paymentItems.add(
                    MenuSection(
                        "PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND",
                        PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
                        QualifyExtendDetailView.Data(
                            paymentFragment.id,
                            price,
                            fee,
                            period,
                            totalAmount,
                            ThailandCurrencies.thaiCurrency,
                            duration,
                            type,
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            PaymentFor.iap_product, PaymentFor.invest_energy, PaymentFor.UNKNOWN__ -> Unit
        }

        // The selected fund takes precedence over the payment's own card info
        val paymentMethodData = if (paymentFragment.receive_from != null) {
            // The payment-method row exists only when the payment has a receive_from source.
            PaymentMethodView.Data(
                fundingSourceId ?: card?.last_digits,
                paymentMethod ?: card?.issuer,
                "::NoStatTarget::"
            )
        } else {
            null
        }
        // The status row is always added, whatever the status.
        paymentItems.add(
            MenuSection(
                "PENDING_PAYMENT_STATUS",
                PendingPaymentAdapter.ViewType.PENDING_PAYMENT_STATUS,
                PaymentStatusView.Data(
                    paymentFragment.status,
                    promptPay?.txnId,
                    createdDate,
                    businessId,
                    paymentFragment.modified_time,
                    paymentMethodData,
                    paymentFor,
                    "::NoStatTarget::"
                )
            )
        )

        // Paid adds the finish row and hides retry. Failed reports an error while the status row
        // stays in the list. Every other status shows the QR row when there is a PromptPay source.
        when (paymentFragment.status) {
            PaymentStatus.paid -> {
                paymentPaid.setValue(true)
                showRetryPayment.setValue(false)
                paymentItems.add(createFinishItem())
            }
            PaymentStatus.failed -> {
                val title = contextProvider.getContext().getString(R.string.sponsor__payment_failed_title)
                val description = contextProvider.getContext()
                    .getString(R.string.sponsor__payment_failed_description)
                handleError(PaymentError(title, description), true)
            }
            PaymentStatus.prototype,
            PaymentStatus.pending_payment,
            PaymentStatus.processing,
            PaymentStatus.cancelled,
            PaymentStatus.disputed,
            PaymentStatus.unknown,
            PaymentStatus.UNKNOWN__ -> {
                // With a PromptPay source the QR row replaces the retry option.
                if (promptPay != null) {
                    showRetryPayment.setValue(false)
                    paymentItems.add(
                        MenuSection(
                            "PENDING_PAYMENT_QR",
                            PendingPaymentAdapter.ViewType.PENDING_PAYMENT_QR,
                            PaymentQrView.Data(
                                paymentFragment.status,
                                paymentFragment.id,
                                promptPay.value,
                                promptPay.expired_time,
                                updatedDate,
                                paymentFor,
                                "::NoStatTarget::"
                            )
                        )
                    )
                } else {
                    // Without PromptPay, retry is offered when there is a card or no source at
                    // all. For example, a receive_from with neither card nor PromptPay hides it.
                    showRetryPayment.setValue(card != null || paymentFragment.receive_from == null)
                }
            }
        }

        // Voucher payments add the addition-info row; once paid they add a reserve row in the
        // block and a support-contact row in the footer.
        if (paymentFragment.pay_for?.paymentPayForFragment?.voucher_invoice != null) {
            paymentItems.add(
                MenuSection(
                    "PENDING_PAYMENT_ADDITION_IFO",
                    PendingPaymentAdapter.ViewType.PENDING_PAYMENT_ADDITION_IFO,
                    AdditionInfoView.Data(additionInfo)
                )
            )
            when (paymentFragment.status) {
                PaymentStatus.paid -> {
                    paymentItems.add(
                        MenuSection(
                            "BRANOTIX_RESERVE",
                            PendingPaymentAdapter.ViewType.BRANOTIX_RESERVE,
                            ReservePurchasedView.Data()
                        )
                    )
                    footerItems.add(
                        MenuSection(
                            "VOUCHER_CONTACT",
                            PendingPaymentAdapter.ViewType.VOUCHER_CONTACT,
                            VoucherContactView.Data(appConfigProvider.getConfig().voucherContactSupportMessage)
                        )
                    )
                }
                PaymentStatus.failed,
                PaymentStatus.prototype,
                PaymentStatus.pending_payment,
                PaymentStatus.processing,
                PaymentStatus.cancelled,
                PaymentStatus.disputed,
                PaymentStatus.unknown,
                PaymentStatus.UNKNOWN__ -> Unit
            }
        }

        // The payment block comes first, then footer rows.
        return buildList {
            add(BlockGroup("GROUP_ID_PAYMENT_BLOCK", paymentItems))
            addAll(footerItems)
        }
    }

    /**
     * The finish row shows the success view for the current paymentFor.
     */
    private fun createFinishItem(): ListingRow =
        MenuSection(
            "PENDING_PAYMENT_FINISH",
            PendingPaymentAdapter.ViewType.PENDING_PAYMENT_FINISH,
            PaymentSuccessView.Data(paymentFor, "::NoStatTarget::")
        )

    // Replaces the payment rows, placing them right after the business header when present
    private fun showPayment(paymentFragment: PaymentFragment) {
        // Set first, so refresh, notification and regeneration target the payment now shown.
        paymentId = paymentFragment.id
        // Removes every earlier row whose content key matches one of these payment view types, so
        // a new payment does not duplicate them.
        items.removeAll {
            it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_VOUCHER) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_COUPON) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_QR) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_FINISH) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_STATUS) ||
                it.hasContentKey(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_ADDITION_IFO)
        }
        // With the header at index 0 the rows go in at 1; without a header they go in at 0.
        val businessIndex = items
            .indexOfFirst { it.hasContentKey(PendingPaymentAdapter.ViewType.BUSINESS) }
            .takeIf { it > -1 }
        val insertIndex = if (businessIndex != null) businessIndex + 1 else 0
        items.addAll(insertIndex, createPaymentItems(paymentFragment))
        // Publishes the updated list.
        postValueInternal(false)
    }

    /**
     * Fetches payment detail and then, when pageId is set, page metadata whose result is
     * discarded. It flags the refresh and shows the payment, and does nothing before a payment
     * exists.
     */
    override fun onRefreshPayment() {
        val id = paymentId
        if (id != null) {
            val disposable = paymentInteractor.getPaymentDetail(businessId, id)
                .flatMap { payment ->
                    pageId?.let { page ->
                        rxSingle { meldeTraManager.fetchPageMetadata(page) }.map { payment }
                    } ?: Single.just(payment)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ payment ->
                    paymentRefreshed.postValue(true)
                    showPayment(payment!!)
                }, { e ->
                    handleError(e.toViewError())
                })
            disposables.add(disposable)
        }
    }

    /**
     * Refreshes the shown payment from its summary when a payment update arrives; errors are
     * dropped without telling the user.
     */
    override fun onSilentNotification(remoteMessage: RemoteMessage) {
        val id = paymentId
        if (id != null) {
            val disposable = paymentInteractor.getPaymentSummary(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ payment ->
                    showPayment(payment!!)
                }, { })
            disposables.add(disposable)
        }
    }

    /**
     * Creates a new payment with the given id as the previous one and stamps updatedDate before
     * showPayment so the QR row receives it.
     */
    override fun onRegeneratePayment(paymentId: String) {
        val disposable = createPayment(paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                updatedDate = Calendar.getInstance()
                showPayment(payment!!)
            }, { e ->
                // A QR that was already paid is confirmed by checking the transaction instead
                if ((e as? BditCoreError)?.takeIf { it.errorCode == "qr_paid" } != null) {
                    // The check uses the payment now shown, not the parameter; with no payment
                    // shown, the error is reported instead.
                    this.paymentId?.let { checkTransaction(businessId, it) } ?: handleError(e.toViewError())
                } else {
                    handleError(e.toViewError())
                }
            })
        disposables.add(disposable)
    }

    /**
     * Loads the payment by transaction and stamps createdDate before showing it, so the status row
     * receives the time of the check.
     */
    override fun checkTransaction(businessId: String?, txnId: String) {
        val disposable = paymentInteractor.getTransaction(businessId, txnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                createdDate = Calendar.getInstance()
                showPayment(payment!!)
            }, { e ->
                handleError(e.toViewError())
            })
        disposables.add(disposable)
    }

    /**
     * Saves the QR bitmap to the cache with a fixed file prefix and publishes the result to the
     * screen.
     */
    override fun onSaveQrCode(bitmap: Bitmap) {
        qrImageSaved.setValue(
            PaymentResult(MediaSaver.saveBitmapToCache(contextProvider.getContext(), bitmap, "exampleapp_qr_"))
        )
    }

    override fun onViewClick(viewTag: String) {
    }

    /**
     * Wrapped in Event so the close fires once per click.
     */
    override fun onCloseClick() {
        closeEvent.setValue(Event(Unit))
    }

    override fun onHeaderClick() {}

    // The purchased voucher's row takes the user to their vouchers
    override fun onGoToReserve() {
        // Tells the screen that the purchased voucher's row was tapped.
        voucherPurchasedLiveData.setValue(Resources2(Unit))
    }

    /**
     * Lets the startup chain carry either a fetched business or an explicit no-business value
     * through later steps.
     */
    sealed class BusinessLoad {
        data class Business(val result: BusinessUtil.GetBusinessResult) : BusinessLoad()

        object NoBusiness : BusinessLoad()
    }
}
