/*
 * Runs a payment screen for one wallet. initialize registers for silent payment notifications and
 * resolves the fund to pay from. It can also load a business and page for a header row. It then
 * obtains a payment: the existing payment of an already paid sponsor invoice, or a new one created
 * after cancelling the wallet's first pending payment. showPayment is where every payment fragment
 * becomes list rows, whether it comes from start-up, QR regeneration, paid verification, refresh
 * or a notification. paymentFor and walletId must be set before initialize, and so must invoiceId
 * unless the flow creates a voucher invoice, because reading an unset lateinit throws.
 */
package com.meltatra.longtunman.feature.sponsor.billing.payment.vm

import action.PaymentActionCallback
import action.PaymentFailure
import action.QrItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sponsor.payment2.PaymentItemAdapter
import app.analytics.ExternalAnalyticsUtil
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.sponsor.boost3.SolviZa as BoostMetric
import business.displayName
import callback.PaymentCallback
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.error.BditCoreError
import com.google.firebase.messaging.RemoteMessage
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView
import com.meltatra.longtunman.feature.service.firebase.SilentNotificationManager
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import common.AccountItem
import app.config5.RemoteConfigRepository as AppConfigProvider
import currency.defaultCurrency
import detail.AdditionalInfoView
import detail.CouponDetailView
import detail.PaymentFinishView
import paymentview.PaymentQrView
import app.billing.view.PaymentStatusView
import detail.QualifyExtendDetailView
import detail.ReserveView
import detail.SponsorInvoiceDetailView
import detail.VoucherContactView
import detail.VoucherDetailView
import errors.mapError
import app.feed.dao.SyteVanItemContent as FeedItemData
import feed.FeedItemModel
import app.feed12.BusinessFragment
import fragment.FundItemWithBusiness
import fragment.OneTimeMeldeTra
import fragment.OtherFundItem
import fragment.OtherMeldeTra
import app.feed12.PageAccountFragment
import app.feed12.PaymentFragment
import fragment.PlainFundItem
import fragment.SubscriptionMeldeTra
import fund.FundManager
import io.reactivex.Single
import image.ImageUtil
import interactor.PaymentInteractor
import invoice.SponsorInvoiceItemView
import listmodel.ListBlockGroupModel
import pm.ListGroupModel
import pm.ListItemModel
import metric.engagementCount
import page.profileImage
import context.ContextProvider
import qualify.QualifyExtendManager
import app.stat2.SinkManager
import type.BoostTargetType
import type.InvoiceStatus
import app.schema.PaymentFor
import app.payment3.PaymentMethod
import app.schema.PaymentStatus
import type.PlacementType
import util.BusinessUtil
import util.PageUtil
import vm.BaseViewModel
import voucher.validityText
import java.util.Calendar

/**
 * Acts as the notification listener and as both payment callbacks. Each LiveData accessor below
 * returns one of the private LiveData fields, so views observe this object directly.
 */
class BillingPaymentViewModelImpl(
    private val contextProvider: ContextProvider,
    private val silentNotificationManager: SilentNotificationManager,
    private val paymentInteractor: PaymentInteractor,
    private val currentUserProvider: CurrentUserProvider,
    private val businessUtil: BusinessUtil,
    private val pageUtil: PageUtil,
    private val fundManager: FundManager,
    private val meldeTraManager: QualifyExtendManager,
    private val appConfigProvider: AppConfigProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseViewModel(sinkManager, externalAnalyticsUtil),
    SilentNotificationManager.Listener,
    PaymentCallback, PaymentActionCallback {

    /**
     * Selects which detail row buildPaymentItems adds, and whether createPayment first creates a
     * voucher invoice.
     */
    lateinit var paymentFor: PaymentFor
    /**
     * Read by createPayment and by the paid-invoice check. In the voucher flow it is overwritten
     * with the id returned by createVoucherInvoice before the payment is created.
     */
    lateinit var invoiceId: String
    /**
     * When set before initialize, that fund is looked up. Otherwise loadPaymentsFromSilent writes
     * the default fund's id here.
     */
    lateinit var fundId: String
    lateinit var walletId: String
    /**
     * Id of the payment currently shown, assigned in showPayment. While it is null, refreshPayment
     * and silent notifications do nothing, and fetchItems cannot run because it asserts it
     * non-null.
     */
    var paymentId: String? = null

    /**
     * Page size sent to getPaymentInvoices on every fetchItems call.
     */
    protected val pageLimit = 10
    /**
     * Returned by loadMoreThreshold; nothing in this class reassigns it, so it stays 0.
     */
    private var threshold = 0
    /**
     * When null, the business lookup and header row are skipped. The value is still passed to the
     * cancel, create, reload and verify calls.
     */
    var businessId: String? = null
    /**
     * Passed as a page id to pageUtil.getPage at start-up and to meldeTraManager.getQualifyExtends
     * during refresh.
     */
    var pendingPaymentId: String? = null
    /**
     * voucherQuantity and voucherCode must be non-null whenever paymentFor is voucher_invoice,
     * because createPayment asserts them with !!.
     */
    var voucherQuantity: Int? = null
    var voucherCode: String? = null
    /**
     * Sent as null to createVoucherInvoice when blank, and shown unchanged in the additional-info
     * row of voucher orders.
     */
    var additionalInfo: String? = null
    /**
     * Both are filled only from a FundItemWithBusiness. When present, they take precedence over
     * the payment channel's method in the status row.
     */
    var paymentMethod: PaymentMethod? = null
    var paymentMethodName: String? = null

    // id of the last loaded invoice, used as the paging cursor
    private var selectedTxnId: String? = null
    /**
     * Stamped with the device time when fetchPaidPayment succeeds, and passed to the status row;
     * null until then.
     */
    private var paidAt: Calendar? = null
    /**
     * Stamped with the device time when regenerateQr succeeds, and passed to the QR row; null for
     * a QR obtained any other way.
     */
    private var qrCreatedAt: Calendar? = null

    /**
     * One shared loading row, returned by every loadingItem call instead of building a new one.
     */
    private val listItemsHeader: ListItemModel =
        ListItemModel("LOADING", PaymentItemAdapter.Type.LOADING, BaseLoadingView.Item("::NoStatTarget::"))

    /**
     * The field names do not match their accessors: businessResultLive backs qrImageSaved, qrLive
     * backs paymentActionVisible, statusLive backs paymentRefreshed and detailLive backs
     * paymentCompleted.
     */
    private val businessResultLive = MutableLiveData<QrItem>()
    private val qrLive = MutableLiveData<Boolean>()
    private val statusLive = MutableLiveData<Boolean>()
    private val detailLive = MutableLiveData<Boolean>()
    private val finishLive = MutableLiveData<AccountItem<Unit>>()

    /**
     * Carries the outcome of the business step through the start-up chain, so the later step knows
     * whether a header row can be built.
     */
    sealed class ResultState {
        data class Business(val result: BusinessUtil.Result) : ResultState()
        object EmptyResult : ResultState()
    }

    // Cancels the given payment if any, creates the voucher invoice when needed, then creates a new payment
    private fun createPayment(paymentId: String?): Single<PaymentFragment> {
        // With no payment to cancel, a ready Single keeps the chain the same shape; its value is
        // discarded by the next flatMap.
        val cancelled = paymentId?.let { paymentInteractor.cancelPayment(businessId, it) } ?: run {
            Single.just("")
        }
        // The order is fixed: cancel first, then the voucher invoice, then the payment. The map
        // stores the new invoice id as a side effect, so the createPayment call below reads the
        // fresh invoiceId.
        return cancelled.flatMap {
            when (paymentFor) {
                PaymentFor.voucher_invoice -> {
                    paymentInteractor.createVoucherInvoice(
                        voucherQuantity!!,
                        voucherCode!!,
                        additionalInfo.takeUnless { it.isNullOrBlank() }
                    ).map { invoiceId = it }
                }

                else -> Single.just("")
            }
        }.flatMap {
            // For every kind other than voucher_invoice, invoiceId must already have been set by
            // the caller.
            paymentInteractor.createPayment(businessId, invoiceId, fundId, paymentFor)
        }
    }

    /**
     * Builds the single-row business header group under a fixed group id. The third Header
     * argument is true exactly when no page was loaded.
     */
    private fun createBusinessItem(
        businessId: String,
        businessFragment: BusinessFragment,
        pageAccountFragment: PageAccountFragment?
    ): ListGroupModel {
        // A business without a display name is shown with an empty name rather than failing.
        val businessItem = RenriNexAccountHeaderView.Item(businessId, businessFragment.displayName() ?: "")
        val pageItem = pageAccountFragment?.let { page ->
            RenriNexAccountHeaderView.PageItem(
                page.id,
                page.name ?: "",
                page.profileImage(),
                page.badge?.type,
                page.isPro
            )
        }
        val items = listOf(
            ListItemModel(
                "BUSINESS",
                PaymentItemAdapter.Type.BUSINESS,
                RenriNexAccountHeaderView.Header(
                    businessItem,
                    pageItem,
                    pageAccountFragment == null,
                    false,
                    null,
                    "::NoStatTarget::"
                )
            )
        )
        return ListGroupModel("GROUP_ID_BUSINESS", items)
    }

    /**
     * Replaces whatever payment rows are on screen with rows for this fragment, and records its id
     * for refresh, notifications and paging.
     */
    private fun showPayment(paymentFragment: PaymentFragment) {
        paymentId = paymentFragment.id
        // Dropping rows of every payment-related type first means repeated calls replace the
        // payment rows instead of stacking new copies.
        listItems().removeAll {
            it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_VOUCHER)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_COUPON)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_QR)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_FINISH)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_STATUS)
                    || it.isType(PaymentItemAdapter.Type.PENDING_PAYMENT_ADDITION_IFO)
                    || it.isType(PaymentItemAdapter.Type.VOUCHER_CONTACT)
        }
        val index = listItems().indexOfFirst {
            it.isType(PaymentItemAdapter.Type.BUSINESS)
        }
        // The new rows go right after the business header, or at the top when there is none. For
        // example, a header at index 0 gives index 1, and no header (-1) gives 0.
        val itemIndex = if (index <= -1) {
            0
        } else {
            index.plus(1)
        }
        listItems().addAll(itemIndex, buildPaymentItems(paymentFragment))
        // Publishes the whole list after each replacement so observers redraw it.
        listState().setValue(BaseViewModel.ListState(listItems(), null, false))
    }

    /**
     * Pairs with the addListener in initialize, using the same type and listener.
     */
    override fun onDestroy() {
        silentNotificationManager.removeListener(SilentNotificationManager.Listener.Type.UPDATE_PAYMENT, this)
    }

    /**
     * Clearing first keeps a second initialize from adding a second business header on top of the
     * old rows.
     */
    override fun initialize() {
        listItems().clear()
        silentNotificationManager.addListener(SilentNotificationManager.Listener.Type.UPDATE_PAYMENT, this)
        loadPaymentsFromSilent()
    }

    /**
     * Start-up chain: fund, then business, then page, then header, then payment. Each step runs
     * only after the previous one succeeds, and any error anywhere ends in showError.
     */
    private fun loadPaymentsFromSilent() {
        val disposable = fundManager.getFunds(walletId, false).map { res ->
            val fundItem = if (::fundId.isInitialized) {
                res.items.find { item ->
                    item.id == fundId
                }
            } else {
                // Without a fundId, the first default fund is used and its id is remembered for
                // createPayment.
                res.items.firstOrNull { item ->
                    item.isDefault
                }?.also { item ->
                    fundId = item.id
                }
            }
            // Only a FundItemWithBusiness supplies a method name and type; plain and other fund
            // items leave both fields unchanged.
            if (fundItem != null) {
                when (fundItem) {
                    is FundItemWithBusiness -> {
                        val withBusiness = fundItem.paymentMethod.paymentMethodFragment
                        paymentMethodName = withBusiness.detail.name
                        paymentMethod = withBusiness.detail.type
                    }

                    is PlainFundItem -> {}
                    is OtherFundItem -> {}
                }
            }
        }.flatMap {
            // The business is fetched only when an id was given, so a missing id flows on as
            // EmptyResult instead of an error.
            when (val businessId = this.businessId) {
                null -> {
                    Single.just(ResultState.EmptyResult)
                }

                else -> {
                    businessUtil.getBusiness(businessId, walletId, true, true)
                        .map { ResultState.Business(it) }
                }
            }
        }.flatMap { state ->
            when (val pendingPageId = pendingPaymentId) {
                null -> {
                    Single.just(Pair(state, null))
                }

                else -> {
                    pageUtil.getPage(pendingPageId)
                        .map { page -> Pair(state, page) }
                }
            }
        }.flatMap { res ->
            when (val result = res.first) {
                is ResultState.Business -> {
                    val businessId = this.businessId
                    if (businessId != null) {
                        listItems().add(0, createBusinessItem(businessId, result.result.business, res.second))
                    }
                }

                ResultState.EmptyResult -> {}
            }

            // A sponsor invoice that is already paid and has a payment reuses that payment. Every
            // other case, including a paid invoice without a payment, goes to createLatestPayment.
            if (paymentFor == PaymentFor.sponsor_invoice && businessId != null) {
                paymentInteractor.getInvoice(invoiceId).flatMap { invoiceFragment ->
                    invoiceFragment.takeIf { it.status == InvoiceStatus.paid }
                        ?.payment?.paymentFragment?.let { Single.just(it) }
                        ?: createLatestPayment()
                }
            } else {
                createLatestPayment()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paymentFragment ->
                showPayment(paymentFragment)
                // Only sponsor invoices call reload. This happens after showPayment has set
                // paymentId, the id fetchItems pages with.
                if (paymentFor == PaymentFor.sponsor_invoice) {
                    reload()
                }
            }, { error ->
                showError(mapError(error))
            })
        // Registered so the base class can dispose the subscription together with the others.
        disposables().add(disposable)
    }

    /**
     * Builds one block group of payment rows, followed by rows that sit outside the block. As side
     * effects it updates paymentCompleted and paymentActionVisible, and shows a dialog for failed
     * payments.
     */
    private fun buildPaymentItems(paymentFragment: PaymentFragment): List<FeedItemData> {
        val extraItems = mutableListOf<FeedItemData>()
        val paymentItems = mutableListOf<FeedItemData>()

        val paymentDetailData = paymentFragment.channel?.qr
        val paymentMethodFragment = paymentFragment.channel?.method

        // totalSubscribeFee and totalOrderFee are passed through unchanged to whichever detail row
        // is built.
        val totalSubscribeFee = paymentFragment.fee?.summary?.value
        val totalOrderFee = paymentFragment.totalAmount
        val creditNoteFragment =
            paymentFragment.order?.orderFragment?.coupon?.couponFragment?.discount
        // Remaining coupon credit is maxAmount minus usedAmount, with usedAmount defaulting to
        // 0.0. For example, 100.0 and 30.0 give 70.0; a missing discount gives null.
        val totalCreditVoucher = creditNoteFragment?.let {
            it.maxAmount - (paymentFragment.order?.orderFragment?.coupon?.couponFragment?.discount?.usedAmount
                ?: 0.0)
        }

        // Only these four kinds get a detail row. Any other kind still gets the status row and the
        // rows that follow it.
        when (paymentFor) {
            PaymentFor.sponsor_invoice -> {
                val id = paymentFragment.id
                val amount = paymentFragment.amount
                val currency = defaultCurrency()

                paymentItems.add(
                    ListItemModel(
                        "PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE",
                        PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
                        SponsorInvoiceDetailView.Detail(
                            id,
                            amount,
                            totalSubscribeFee,
                            totalOrderFee,
                            currency,
                            "::NoStatTarget::"
                        )
                    )
                )
            }

            PaymentFor.voucher_invoice -> {
                val voucher = paymentFragment.order?.orderFragment?.voucher
                val invoiceItem = voucher?.invoice?.items?.firstOrNull()?.voucher

                val id = paymentFragment.id
                // Only the first invoice item is read. Without items, quantity is 0 and the title
                // and due text fall back to empty strings.
                val quantity = voucher?.invoice?.items?.firstOrNull()?.quantity ?: 0
                val unitPrice = voucher?.invoice?.items?.firstOrNull()?.price
                val currency = defaultCurrency()
                val title = invoiceItem?.voucherFragment?.detail?.title ?: ""
                val invoiceNumber = invoiceItem?.voucherFragment?.detail?.description
                val invoiceDate = invoiceItem?.voucherFragment?.detail?.note
                val dateDue = invoiceItem?.voucherFragment?.validityText(contextProvider.getLocalizedContext()) ?: ""

                paymentItems.add(
                    ListItemModel(
                        "PENDING_PAYMENT_DETAIL_VOUCHER",
                        PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_VOUCHER,
                        VoucherDetailView.Detail(
                            id,
                            quantity,
                            unitPrice,
                            totalOrderFee,
                            currency,
                            title,
                            invoiceNumber,
                            invoiceDate,
                            dateDue,
                            "::NoStatTarget::"
                        )
                    )
                )

            }

            PaymentFor.coupon -> {
                val id = paymentFragment.id
                // The value passed as quantity here is the discount's maxAmount.
                val quantity = paymentFragment.order?.orderFragment?.coupon?.couponFragment?.discount?.maxAmount ?: 0.0
                val amount = paymentFragment.order?.orderFragment?.coupon?.couponFragment?.discount?.amount ?: 0.0
                // Uses the remaining credit computed above, or 0.0 when the order has no discount.
                val totalAmount = totalCreditVoucher ?: 0.0
                val discount = CouponDetailView.Amount(amount, totalAmount)
                val currency = defaultCurrency()
                val amountAfterDiscount = paymentFragment.order?.orderFragment?.coupon?.couponFragment?.netAmount ?: 0.0

                paymentItems.add(
                    ListItemModel(
                        "PENDING_PAYMENT_DETAIL_COUPON",
                        PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_COUPON,
                        CouponDetailView.Detail(
                            id,
                            quantity,
                            discount,
                            totalOrderFee,
                            currency,
                            amountAfterDiscount,
                            "::NoStatTarget::"
                        )
                    )
                )
            }

            PaymentFor.qualify_extend -> {
                val id = paymentFragment.id
                // OtherMeldeTra or a missing product gives a price of 0.0, a duration of 0
                // and the ONE_TIME type.
                val totalQualify =
                    when (val item = paymentFragment.order?.orderFragment?.meldeTra?.product?.productFragment) {
                        is OneTimeMeldeTra -> item.product.plan.price.amount
                        is SubscriptionMeldeTra -> item.subscription.plan.price.amount
                        is OtherMeldeTra, null -> 0.0
                    }
                // Null when the order has no extension; otherwise carries the extension's count
                // and price.
                val rateTotal = paymentFragment.order?.orderFragment?.meldeTra?.extension?.let {
                    QualifyExtendDetailView.QualifyDetail(it.count, it.price)
                }

                val currency = defaultCurrency()
                // Passed to the row as the plan duration, taken from the same product variant as
                // the price above.
                val total =
                    when (val item = paymentFragment.order?.orderFragment?.meldeTra?.product?.productFragment) {
                        is OneTimeMeldeTra -> item.product.plan.duration
                        is SubscriptionMeldeTra -> item.subscription.plan.duration
                        is OtherMeldeTra, null -> 0
                    }

                // Only a subscription product is typed SUBSCRIPTION.
                val type =
                    when (paymentFragment.order?.orderFragment?.meldeTra?.product?.productFragment) {
                        is OtherMeldeTra, null, is OneTimeMeldeTra -> {
                            QualifyExtendDetailView.QualifyDetailItem.QualifyType.ONE_TIME
                        }

                        is SubscriptionMeldeTra -> {
                            QualifyExtendDetailView.QualifyDetailItem.QualifyType.SUBSCRIPTION
                        }
                    }

                paymentItems.add(
                    ListItemModel(
                        "PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND",
                        PaymentItemAdapter.Type.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
                        QualifyExtendDetailView.QualifyDetailItem(
                            id,
                            totalQualify,
                            totalSubscribeFee,
                            rateTotal,
                            totalOrderFee,
                            currency,
                            total,
                            type,
                            "::NoStatTarget::"
                        )
                    )
                )
            }

            else -> {}
        }

        // The status row is added for every payment. Its method item exists only when the payment
        // has a channel, and it prefers the fund-derived name and type over the channel's.
        paymentItems.add(
            ListItemModel(
                "PENDING_PAYMENT_STATUS",
                PaymentItemAdapter.Type.PENDING_PAYMENT_STATUS,
                PaymentStatusView.Status(
                    paymentFragment.status,
                    paymentDetailData?.reference,
                    paidAt,
                    businessId,
                    paymentFragment.createdAt,
                    if (paymentFragment.channel != null) {
                        PaymentMethodView.Item(
                            paymentMethodName
                                ?: paymentMethodFragment?.detail?.info?.name,
                            paymentMethod
                                ?: paymentMethodFragment?.detail?.info?.type,
                            "::NoStatTarget::"
                        )
                    } else {
                        null
                    },
                    paymentFor,
                    "::NoStatTarget::"
                )
            )
        )

        // Chooses what follows the status row. Paid and failed are handled alone, and all
        // remaining statuses share one branch.
        when (paymentFragment.status) {
            PaymentStatus.paid -> {
                // A paid payment marks completion, hides the payment action and appends the finish
                // row.
                paymentCompleted().setValue(true)
                paymentActionVisible().setValue(false)
                paymentItems.add(finishItem())
            }

            PaymentStatus.failed -> {
                // A failed payment only shows the failure dialog. The action visibility is left as
                // it was and no extra row is added.
                val title = contextProvider.getLocalizedContext().getString(R.string.sponsor__payment_failed_title)
                val description =
                    contextProvider.getLocalizedContext().getString(R.string.sponsor__payment_failed_description)
                showDialog(PaymentFailure(title, description), true)
            }

            PaymentStatus.prototype, PaymentStatus.pending_payment, PaymentStatus.processing,
            PaymentStatus.cancelled, PaymentStatus.disputed, PaymentStatus.unknown, PaymentStatus.UNKNOWN__ -> {
                // An unpaid payment with QR data shows the QR row and hides the action.
                if (paymentDetailData != null) {
                    paymentActionVisible().setValue(false)
                    val id = paymentFragment.id
                    val paymentNumber = paymentDetailData.code
                    val dateQr = paymentDetailData.expiredAt

                    paymentItems.add(
                        ListItemModel(
                            "PENDING_PAYMENT_QR",
                            PaymentItemAdapter.Type.PENDING_PAYMENT_QR,
                            PaymentQrView.Qr(
                                paymentFragment.status,
                                id,
                                paymentNumber,
                                dateQr,
                                qrCreatedAt,
                                paymentFor,
                                "::NoStatTarget::"
                            )
                        )
                    )
                } else {
                    // With no QR, the action is shown when the channel has a method or there is no
                    // channel at all. For example, a channel without a method hides it.
                    paymentActionVisible().setValue(paymentMethodFragment != null || paymentFragment.channel == null)
                }
            }
        }

        // Voucher orders always get the additional-info row. Paid ones also get a reserve row
        // inside the block and a contact row outside it.
        paymentFragment.order?.orderFragment?.voucher?.let {
            val additional = additionalInfo
            paymentItems.add(
                ListItemModel(
                    "PENDING_PAYMENT_ADDITION_IFO",
                    PaymentItemAdapter.Type.PENDING_PAYMENT_ADDITION_IFO,
                    AdditionalInfoView.Addition(additional)
                )
            )

            if (paymentFragment.status == PaymentStatus.paid) {
                paymentItems.add(
                    ListItemModel(
                        "BRANOTIX_RESERVE",
                        PaymentItemAdapter.Type.BRANOTIX_RESERVE,
                        ReserveView.Reserve()
                    )
                )

                // The contact comes from remote configuration at build time, so it reflects the
                // config current at each redraw.
                val contact = appConfigProvider.getConfig().voucherContact

                extraItems.add(
                    ListItemModel(
                        "VOUCHER_CONTACT",
                        PaymentItemAdapter.Type.VOUCHER_CONTACT,
                        VoucherContactView.Contact(contact)
                    )
                )
            }
        }

        // The block group comes first and the extra rows follow it, so the contact row sits below
        // the payment block.
        return buildList<FeedItemData> {
            add(ListBlockGroupModel("GROUP_ID_PAYMENT_BLOCK", paymentItems))
            addAll(extraItems)
        }
    }

    /**
     * Cancels the wallet's first pending payment, if there is one, and creates a new payment. An
     * empty list means nothing is cancelled.
     */
    private fun createLatestPayment(): Single<PaymentFragment> =
        paymentInteractor.getPendingPayments(walletId).flatMap { payments ->
            createPayment(payments.firstOrNull()?.id)
        }

    private fun finishItem(): FeedItemModel =
        ListItemModel(
            "PENDING_PAYMENT_FINISH",
            PaymentItemAdapter.Type.PENDING_PAYMENT_FINISH,
            PaymentFinishView.Finish(paymentFor, "::NoStatTarget::")
        )

    override fun loadMoreThreshold(): Int = threshold

    override fun paymentRefreshed(): MutableLiveData<Boolean> = statusLive

    override fun paymentCompleted(): MutableLiveData<Boolean> = detailLive

    override fun paymentActionVisible(): MutableLiveData<Boolean> = qrLive

    override fun qrImageSaved(): MutableLiveData<QrItem> = businessResultLive

    override fun finishEvent(): MutableLiveData<AccountItem<Unit>> = finishLive

    override fun onItemClick(viewTag: String) {
    }

    override fun loadingItem(): ListItemModel {
        return listItemsHeader
    }

    /**
     * Cancels the given payment and creates a replacement through the same path as start-up, then
     * records when the new QR was made.
     */
    override fun regenerateQr(paymentId: String) {
        val disposable = createPayment(paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                qrCreatedAt = Calendar.getInstance()
                showPayment(it)
            }, { error ->
                // an already paid QR loads the paid payment instead of showing the error
                val handled = (error as? BditCoreError)?.takeIf { it.code == "qr_paid" }?.let {
                    // The paid payment is looked up by this.paymentId, the shown payment's id, not
                    // by the argument. When that field is null, handled stays null and the error
                    // is shown.
                    this.paymentId?.let { id ->
                        fetchPaidPayment(businessId, id)
                    }
                }
                if (handled == null) {
                    showError(mapError(error))
                }
            })
        disposables().add(disposable)
    }

    /**
     * Pages sponsor invoices, using selectedTxnId as the cursor. observeOn comes before map, so
     * the mapping and its cursor updates run on the main thread.
     */
    override fun fetchItems(): Single<BaseViewModel.ListResult> =
        paymentInteractor.getPaymentInvoices(paymentId!!, selectedTxnId, pageLimit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val items = ArrayList<FeedItemData>()

                // Only the first page, where the cursor is null, starts with the section header.
                if (selectedTxnId == null) {
                    val title = contextProvider.getLocalizedContext()
                        .getString(R.string.sponsor__boost_payment_detail_header)
                    items.add(
                        ListItemModel(
                            "SPONSOR_INVOICE_HEADER", PaymentItemAdapter.Type.SPONSOR_INVOICE_HEADER,
                            SectionHeaderView.Header(
                                SectionHeaderView.Header.Title.Item(title, icon = null),
                                action = null,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }

                // The first matching branch wins. A single feed placement on an article gives
                // engagement even when a link exists. Other articles with a link give traffic,
                // pages give followers, and everything else, including missing targeting, gives
                // impression.
                response.items.forEach { invoice ->
                    val boostMetric =
                        invoice.boost.targeting?.let { placement ->
                            when {
                                placement.placements.size == 1 && placement.placements
                                    .firstOrNull() == PlacementType.feed
                                        && placement.targetType == BoostTargetType.article -> {
                                    BoostMetric.BOOST_ENGAGEMENT
                                }

                                placement.targetType == BoostTargetType.article
                                        && invoice.boost.link != null
                                -> {
                                    BoostMetric.BOOST_TRAFFIC
                                }

                                placement.targetType == BoostTargetType.page
                                -> {
                                    BoostMetric.BOOST_FOLLOWERS
                                }

                                else -> {
                                    BoostMetric.BOOST_IMPRESSION
                                }
                            }
                        } ?: BoostMetric.BOOST_IMPRESSION

                    items.add(
                        ListGroupModel(
                            invoice.id,
                            listOf(
                                ListItemModel(
                                    invoice.id, PaymentItemAdapter.Type.SPONSOR_INVOICE_ITEM,
                                    SponsorInvoiceItemView.SolteBex(
                                        invoice.boost.title,
                                        invoice.boost.description,
                                        defaultCurrency(),
                                        invoice.paidAt,
                                        when (boostMetric) {
                                            // Three of the metrics show impressions, and only
                                            // engagement shows the engagement count; a missing
                                            // result shows 0.
                                            BoostMetric.BOOST_IMPRESSION,
                                            BoostMetric.BOOST_FOLLOWERS,
                                            BoostMetric.BOOST_TRAFFIC -> {
                                                invoice.result?.impressions ?: 0
                                            }

                                            BoostMetric.BOOST_ENGAGEMENT -> {
                                                invoice.result?.engagement?.engagementFragment?.engagementCount() ?: 0
                                            }
                                        },
                                        invoice.amount,
                                        contextProvider.getLocalizedContext()
                                            .getString(R.string.sponsor__payment_date),
                                        SponsorInvoiceItemView.SolteBex.BoostLabel(
                                            when (boostMetric) {
                                                // The label follows the same split: engagement gets
                                                // its own string and every other metric uses the
                                                // impression string.
                                                BoostMetric.BOOST_IMPRESSION,
                                                BoostMetric.BOOST_FOLLOWERS,
                                                BoostMetric.BOOST_TRAFFIC -> {
                                                    R.string.sponsor__boost_impression
                                                }

                                                BoostMetric.BOOST_ENGAGEMENT -> {
                                                    R.string.sponsor__boost_engagement
                                                }
                                            }
                                        ),
                                        "::NoStatTarget::"
                                    )
                                )
                            )
                        )
                    )

                    // The cursor ends at the last invoice of the page. An empty page leaves it
                    // unchanged.
                    selectedTxnId = invoice.id
                }

                // hasMore is taken from the response as it is, so the base class decides whether
                // to ask for another page.
                BaseViewModel.ListResult(items.toTypedArray(), response.hasMore)
            }

    override fun saveQrCode(bitmap: Bitmap) {
        // Publishes whatever ImageUtil.saveBitmap returns, wrapped in a QrItem, through
        // qrImageSaved.
        qrImageSaved().setValue(QrItem(ImageUtil.saveBitmap(contextProvider.getContext(), bitmap, "example_qr_")))
    }

    override fun onFinishClick() {
        // A new AccountItem is created on each click, so every click publishes a fresh value.
        finishEvent().setValue(AccountItem(Unit))
    }

    /**
     * The message content is not read. Every UPDATE_PAYMENT notification refetches the shown
     * payment, and notifications before any payment is shown are ignored.
     */
    override fun onSilentNotification(remoteMessage: RemoteMessage) {
        when (val paymentId = this.paymentId) {
            null -> {
            }

            else -> {
                val disposable = paymentInteractor.getPayment(paymentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showPayment(it)
                    }, {
                        // errors are ignored
                    })
                disposables().add(disposable)
            }
        }
    }

    override fun resetPaging() {
        // Clearing the cursor makes the next fetchItems start from the first page again, header
        // included.
        selectedTxnId = null
    }

    override fun onCancelClick() {
    }

    /**
     * paidAt is the local time of a successful verification, not a time taken from the response.
     */
    override fun fetchPaidPayment(businessId: String?, txnId: String) {
        val disposable = paymentInteractor.verifyPayment(businessId, txnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                paidAt = Calendar.getInstance()
                showPayment(it)
            }, {
                showError(mapError(it))
            })
        disposables().add(disposable)
    }

    /**
     * Reloads the shown payment. When pendingPaymentId is set, it also waits for getQualifyExtends
     * and discards that result, so a failure there fails the whole refresh.
     */
    override fun refreshPayment() {
        when (val paymentId = this.paymentId) {
            null -> {
            }

            else -> {
                val disposable = paymentInteractor.reloadPayment(businessId, paymentId)
                    .flatMap { paymentFragment ->
                        when (val pendingPageId = pendingPaymentId) {
                            null -> {
                                Single.just(paymentFragment)
                            }

                            else -> {
                                meldeTraManager.getQualifyExtends(pendingPageId)
                                    .map { _ -> paymentFragment }
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // paymentRefreshed is posted before showPayment redraws the list with the
                        // reloaded payment.
                        paymentRefreshed().postValue(true)
                        showPayment(it)
                    }, {
                        showError(mapError(it))
                    })
                disposables().add(disposable)
            }
        }
    }
}
