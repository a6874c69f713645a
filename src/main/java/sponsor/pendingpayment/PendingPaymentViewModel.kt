package sponsor.pendingpayment

import adapter.PendingPaymentAdapter
import app.analytics.ExternalAnalyticsUtil
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.base.PagingViewModel
import app.business.data.BusinessRepository as BusinessUtil
import app.business.data.PageRepository as PageUtil
import businessext.displayName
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
import currency.defaultCurrency
import errors.toViewError
import fund.FundManager
import app.feed12.BusinessFragment
import app.feed12.FundItemCardFragment
import app.feed12.FundItemPromptpayFragment
import graphql.OneTimeProductFragment
import app.feed12.OtherFundItemFragment
import graphql.OtherProductFragment
import app.feed12.PageAccountFragment
import app.feed12.PaymentFragment
import app.feed12.SponsorInvoiceItemFragment
import graphql.SubscriptionProductFragment
import imageutil.ImageFileUtil
import invoiceitem.SponsorInvoiceItemView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import listing.ListingItem
import listing.ListingRow
import app.sponsor.boost3.SolviZa
import pageext.profileImageUrl
import payment.PaymentInteractor
import paymentview.AdditionInfoView
import paymentview.CouponDetailView
import paymentview.PaymentQrView
import app.billing.view.PaymentStatusView
import app.billing.view.PaymentSuccessView
import paymentview.QualifyExtendDetailView
import app.billing.view.ReservePurchasedView
import paymentview.SponsorInvoiceDetailView
import paymentview.VoucherContactView
import paymentview.VoucherDetailView
import qrpayment.QrPaymentListener
import qualify.QualifyExtendManager
import resource.Event
import resource.PagedResult
import rows.BlockGroup
import pm.ListGroupModel as MenuSection
import rows.RowGroup
import schema.InvoiceStatus
import app.schema.PaymentFor
import app.payment3.PaymentMethod
import app.schema.PaymentStatus
import schema.SponsorPlacement
import schema.SponsorTargetType
import app.stat2.SinkManager
import sponsorstat.totalEngagement
import voucher.voucherPhoto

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
    PendingPaymentViewModelContract {

    override val pageOffset: Int = 0
    protected val baseSize: Int = 10
    private var lastItemId: String? = null
    override val loadingItem: MenuSection =
        MenuSection(
            "LOADING",
            PendingPaymentAdapter.ViewType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )

    var businessId: String? = null
    var pageId: String? = null
    lateinit var invoiceId: String
    lateinit var fundId: String
    lateinit var paymentFor: PaymentFor
    lateinit var walletId: String
    var voucherCode: String? = null
    var voucherIndex: Int? = null
    var additionInfo: String? = null
    var paymentId: String? = null
    var fundingSourceId: String? = null
    var paymentMethod: PaymentMethod? = null
    private var createdDate: Calendar? = null
    private var updatedDate: Calendar? = null

    override val qrImageSaved: MutableLiveData<SaveQrResult> = MutableLiveData()
    override val showRetryPayment: MutableLiveData<Boolean> = MutableLiveData()
    override val paymentRefreshed: MutableLiveData<Boolean> = MutableLiveData()
    override val paymentPaid: MutableLiveData<Boolean> = MutableLiveData()
    override val closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    override fun onReset() {
        lastItemId = null
    }

    override fun onCreate() {
        mutableItems.clear()
        silentNotificationManager.subscribe(SilentNotificationManager.Listener.Type.UPDATE_PAYMENT, this)
        loadBusinessOptions()
    }

    override fun onDestroy() {
        silentNotificationManager.unsubscribe(SilentNotificationManager.Listener.Type.UPDATE_PAYMENT, this)
    }

    override fun loadPage(): Single<PagingViewModel.PageResult> =
        paymentInteractor.getPaymentInvoiceItems(paymentId!!, lastItemId, baseSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: PagedResult<SponsorInvoiceItemFragment> ->
                val list = ArrayList<ListingItem>()
                // The header is only shown on the first page
                if (lastItemId == null) {
                    val title = contextProvider.getLocalizedContext()
                        .getString(R.string.sponsor__boost_payment_detail_header)
                    list.add(
                        MenuSection(
                            "SPONSOR_INVOICE_HEADER",
                            PendingPaymentAdapter.ViewType.SPONSOR_INVOICE_HEADER,
                            SectionHeaderView.Data(
                                SectionHeaderView.Data.Title.Text(title, icon = null),
                                action = null,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }
                response.items.map { item ->
                    val objective = item.sponsor.target?.let { target ->
                        when {
                            target.placements.size == 1 &&
                                target.placements.firstOrNull() == SponsorPlacement.feed &&
                                target.type == SponsorTargetType.article -> SolviZa.BOOST_ENGAGEMENT
                            target.type == SponsorTargetType.article && item.sponsor.link != null ->
                                SolviZa.BOOST_TRAFFIC
                            target.type == SponsorTargetType.page -> SolviZa.BOOST_FOLLOWERS
                            else -> SolviZa.BOOST_IMPRESSION
                        }
                    } ?: SolviZa.BOOST_IMPRESSION
                    val title = item.sponsor.title
                    val subtitle = item.sponsor.subtitle
                    val currency = defaultCurrency()
                    val createdAt = item.createdAt
                    val count = when (objective) {
                        SolviZa.BOOST_IMPRESSION,
                        SolviZa.BOOST_FOLLOWERS,
                        SolviZa.BOOST_TRAFFIC -> item.stat?.impressionCount ?: 0
                        SolviZa.BOOST_ENGAGEMENT -> item.stat?.engagement?.stat?.totalEngagement() ?: 0
                    }
                    val amount = item.amount
                    val paymentDate = contextProvider.getLocalizedContext().getString(R.string.sponsor__payment_date)
                    val objectiveRes = when (objective) {
                        SolviZa.BOOST_IMPRESSION,
                        SolviZa.BOOST_FOLLOWERS,
                        SolviZa.BOOST_TRAFFIC -> R.string.sponsor__boost_impression
                        SolviZa.BOOST_ENGAGEMENT -> R.string.sponsor__boost_engagement
                    }
                    list.add(
                        RowGroup(
                            item.id,
                            listOf(
                                MenuSection(
                                    item.id,
                                    PendingPaymentAdapter.ViewType.SPONSOR_INVOICE_ITEM,
                                    SponsorInvoiceItemView.Data(
                                        title,
                                        subtitle,
                                        currency,
                                        createdAt,
                                        count,
                                        amount,
                                        paymentDate,
                                        SponsorInvoiceItemView.Data.Objective(objectiveRes),
                                        "::NoStatTarget::"
                                    )
                                )
                            )
                        )
                    )
                    lastItemId = item.id
                }
                PagingViewModel.PageResult(list.toTypedArray(), response.hasNext)
            }

    private fun loadBusinessOptions() {
        val disposable = fundManager.getFunds(walletId, false)
            .map { res ->
                // Use the selected fund, or fall back to the default one
                val fundItem = if (this::fundId.isInitialized) {
                    res.items.firstOrNull { it.id == fundId }
                } else {
                    res.items.firstOrNull { it.default }?.also { fundId = it.id }
                }
                if (!this::fundId.isInitialized) {
                    throw NoDefaultFundItemException(
                        contextProvider.getLocalizedContext()
                            .getString(R.string.error_message__no_default_payment_method)
                    )
                }
                when (fundItem) {
                    is FundItemCardFragment -> {
                        val card = fundItem.card.fragment
                        fundingSourceId = card.detail.maskedNumber
                        paymentMethod = card.detail.brand
                    }
                    is FundItemPromptpayFragment, is OtherFundItemFragment, null -> Unit
                }
            }
            .flatMap {
                businessId?.let { id ->
                    businessUtil.getBusiness(id, walletId, true, true)
                        .map<BusinessLoad> { BusinessLoad.Business(it) }
                } ?: Single.just<BusinessLoad>(BusinessLoad.NoBusiness)
            }
            .flatMap { business ->
                pageId?.let { id ->
                    pageUtil.getPage(id).map { page -> Pair<BusinessLoad, PageAccountFragment?>(business, page) }
                } ?: Single.just(Pair<BusinessLoad, PageAccountFragment?>(business, null))
            }
            .flatMap { res ->
                when (val business = res.first) {
                    is BusinessLoad.Business -> {
                        val id = businessId
                        if (id != null) {
                            mutableItems.add(0, createBusinessGroup(id, business.result.business, res.second))
                        }
                    }
                    BusinessLoad.NoBusiness -> Unit
                }
                if (paymentFor == PaymentFor.sponsor_invoice && businessId != null) {
                    paymentInteractor.getInvoice(invoiceId).flatMap { invoiceFragment ->
                        invoiceFragment.takeIf { it.status == InvoiceStatus.paid }?.payment?.fragment
                            ?.let { Single.just(it) } ?: loadPendingPayment()
                    }
                } else {
                    loadPendingPayment()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                showPayment(payment)
                if (paymentFor == PaymentFor.sponsor_invoice) {
                    loadNextPage()
                }
            }, { e ->
                showError(e.toViewError())
            })
        disposables.add(disposable)
    }

    private fun loadPendingPayment(): Single<PaymentFragment> =
        paymentInteractor.getPendingPayments(walletId).flatMap { list ->
            createPayment(list.firstOrNull()?.id)
        }

    // Cancels the given payment (if any), creates the voucher invoice when needed, then creates a new payment
    private fun createPayment(paymentId: String?): Single<PaymentFragment> {
        val previous = paymentId?.let { paymentInteractor.cancelPayment(businessId, it) } ?: run { Single.just("") }
        return previous
            .flatMap<Any> {
                if (paymentFor == PaymentFor.voucher_invoice) {
                    val info = additionInfo
                    paymentInteractor.createVoucherInvoice(
                        voucherIndex!!,
                        voucherCode!!,
                        if (info.isNullOrBlank()) null else info
                    ).map { invoiceId = it }
                } else {
                    Single.just("")
                }
            }
            .flatMap { paymentInteractor.createPayment(businessId, invoiceId, fundId, paymentFor) }
    }

    private fun createBusinessGroup(
        businessId: String,
        businessFragment: BusinessFragment,
        pageAccountFragment: PageAccountFragment?
    ): RowGroup {
        val businessData = RenriNexAccountHeaderView.BusinessData(
            businessId,
            businessFragment.displayName() ?: ""
        )
        val pageData = pageAccountFragment?.let {
            RenriNexAccountHeaderView.PageData(
                it.id,
                it.name ?: "",
                it.profileImageUrl(),
                it.category?.name,
                it.isVerified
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
        return RowGroup(
            "GROUP_ID_BUSINESS",
            listOf(MenuSection("BUSINESS", PendingPaymentAdapter.ViewType.BUSINESS, data))
        )
    }

    private fun createPaymentItems(paymentFragment: PaymentFragment): List<ListingItem> {
        val footerItems = ArrayList<ListingItem>()
        val paymentItems = ArrayList<ListingRow>()
        val promptPay = paymentFragment.method?.promptPay
        val card = paymentFragment.method?.card
        val fee = paymentFragment.fee?.amount?.value
        val totalAmount = paymentFragment.totalAmount
        val discount = paymentFragment.payFor?.fragment?.coupon?.fragment?.discount?.let { couponDiscount ->
            couponDiscount.fullPrice -
                (paymentFragment.payFor?.fragment?.coupon?.fragment?.discount?.netPrice ?: 0.0)
        }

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
                            defaultCurrency(),
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            PaymentFor.voucher_invoice -> {
                val voucher = paymentFragment.payFor?.fragment?.voucher
                val voucherRef = voucher?.bundle?.items?.firstOrNull()?.voucher
                paymentItems.add(
                    MenuSection(
                        "PENDING_PAYMENT_DETAIL_VOUCHER",
                        PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_VOUCHER,
                        VoucherDetailView.Data(
                            paymentFragment.id,
                            voucher?.bundle?.items?.firstOrNull()?.quantity ?: 0,
                            voucher?.bundle?.items?.firstOrNull()?.price,
                            totalAmount,
                            defaultCurrency(),
                            voucherRef?.properties?.info?.title ?: "",
                            voucherRef?.properties?.info?.subtitle,
                            voucherRef?.properties?.info?.imageUrl,
                            voucherRef?.properties?.voucherPhoto(contextProvider.getLocalizedContext()) ?: "",
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            PaymentFor.coupon -> {
                val coupon = paymentFragment.payFor?.fragment?.coupon?.fragment
                paymentItems.add(
                    MenuSection(
                        "PENDING_PAYMENT_DETAIL_COUPON",
                        PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_COUPON,
                        CouponDetailView.Data(
                            paymentFragment.id,
                            coupon?.discount?.fullPrice ?: 0.0,
                            CouponDetailView.Discount(coupon?.discount?.rate ?: 0.0, discount ?: 0.0),
                            totalAmount,
                            defaultCurrency(),
                            coupon?.value ?: 0.0,
                            "::NoStatTarget::"
                        )
                    )
                )
            }
            PaymentFor.qualify_extend -> {
                val meldeTra = paymentFragment.payFor?.fragment?.meldeTra
                val product = meldeTra?.product?.iapProduct
                val price = when (product) {
                    is OneTimeProductFragment -> product.oneTime.fragment.price.amount
                    is SubscriptionProductFragment -> product.subscription.fragment.price.amount
                    is OtherProductFragment, null -> 0.0
                }
                val period = meldeTra?.period?.let {
                    QualifyExtendDetailView.Period(it.count, it.price)
                }
                val duration = when (product) {
                    is OneTimeProductFragment -> product.oneTime.fragment.duration
                    is SubscriptionProductFragment -> product.subscription.fragment.duration
                    is OtherProductFragment, null -> 0
                }
                val type = when (product) {
                    is OtherProductFragment, null, is OneTimeProductFragment ->
                        QualifyExtendDetailView.Data.Type.ONE_TIME
                    is SubscriptionProductFragment -> QualifyExtendDetailView.Data.Type.SUBSCRIPTION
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
                            defaultCurrency(),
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
        val paymentMethodData = if (paymentFragment.method != null) {
            PaymentMethodView.Data(
                fundingSourceId ?: card?.source?.card?.maskedNumber,
                paymentMethod ?: card?.source?.card?.brand,
                "::NoStatTarget::"
            )
        } else {
            null
        }
        paymentItems.add(
            MenuSection(
                "PENDING_PAYMENT_STATUS",
                PendingPaymentAdapter.ViewType.PENDING_PAYMENT_STATUS,
                PaymentStatusView.Data(
                    paymentFragment.status,
                    promptPay?.reference,
                    createdDate,
                    businessId,
                    paymentFragment.createdAt,
                    paymentMethodData,
                    paymentFor,
                    "::NoStatTarget::"
                )
            )
        )

        when (paymentFragment.status) {
            PaymentStatus.paid -> {
                paymentPaid.setValue(true)
                showRetryPayment.setValue(false)
                paymentItems.add(createFinishItem())
            }
            PaymentStatus.failed -> {
                val title = contextProvider.getLocalizedContext().getString(R.string.sponsor__payment_failed_title)
                val description = contextProvider.getLocalizedContext()
                    .getString(R.string.sponsor__payment_failed_description)
                showError(PaymentErrorMessage(title, description), true)
            }
            PaymentStatus.prototype,
            PaymentStatus.pending_payment,
            PaymentStatus.processing,
            PaymentStatus.cancelled,
            PaymentStatus.disputed,
            PaymentStatus.unknown,
            PaymentStatus.UNKNOWN__ -> {
                if (promptPay != null) {
                    showRetryPayment.setValue(false)
                    paymentItems.add(
                        MenuSection(
                            "PENDING_PAYMENT_QR",
                            PendingPaymentAdapter.ViewType.PENDING_PAYMENT_QR,
                            PaymentQrView.Data(
                                paymentFragment.status,
                                paymentFragment.id,
                                promptPay.qrCode,
                                promptPay.expiredAt,
                                updatedDate,
                                paymentFor,
                                "::NoStatTarget::"
                            )
                        )
                    )
                } else {
                    showRetryPayment.setValue(card != null || paymentFragment.method == null)
                }
            }
        }

        if (paymentFragment.payFor?.fragment?.voucher != null) {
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
                            VoucherContactView.Data(appConfigProvider.config.voucherContact)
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

        return buildList {
            add(BlockGroup("GROUP_ID_PAYMENT_BLOCK", paymentItems))
            addAll(footerItems)
        }
    }

    private fun createFinishItem(): ListingRow =
        MenuSection(
            "PENDING_PAYMENT_FINISH",
            PendingPaymentAdapter.ViewType.PENDING_PAYMENT_FINISH,
            PaymentSuccessView.Data(paymentFor, "::NoStatTarget::")
        )

    // Replaces the payment rows, placing them right after the business header when present
    private fun showPayment(paymentFragment: PaymentFragment) {
        paymentId = paymentFragment.id
        mutableItems.removeAll {
            it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_VOUCHER) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_DETAIL_COUPON) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_QR) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_FINISH) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_STATUS) ||
                it.isViewType(PendingPaymentAdapter.ViewType.PENDING_PAYMENT_ADDITION_IFO)
        }
        val businessIndex = mutableItems
            .indexOfFirst { it.isViewType(PendingPaymentAdapter.ViewType.BUSINESS) }
            .takeIf { it > -1 }
        val insertIndex = if (businessIndex != null) businessIndex + 1 else 0
        mutableItems.addAll(insertIndex, createPaymentItems(paymentFragment))
        itemsState.setValue(PagingViewModel.ItemsState(mutableItems, null, false))
    }

    override fun onRefreshPayment() {
        val id = paymentId
        if (id != null) {
            val disposable = paymentInteractor.refreshPayment(businessId, id)
                .flatMap { payment ->
                    pageId?.let { page ->
                        meldeTraManager.loadQualifyExtends(page).map { payment }
                    } ?: Single.just(payment)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ payment ->
                    paymentRefreshed.postValue(true)
                    showPayment(payment)
                }, { e ->
                    showError(e.toViewError())
                })
            disposables.add(disposable)
        }
    }

    override fun onSilentNotification(remoteMessage: RemoteMessage) {
        val id = paymentId
        if (id != null) {
            val disposable = paymentInteractor.getPayment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ payment ->
                    showPayment(payment)
                }, { })
            disposables.add(disposable)
        }
    }

    override fun onRegeneratePayment(paymentId: String) {
        val disposable = createPayment(paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                updatedDate = Calendar.getInstance()
                showPayment(payment)
            }, { e ->
                // A QR that was already paid is confirmed by checking the transaction instead
                if ((e as? BditCoreError)?.takeIf { it.code == "qr_paid" } != null) {
                    this.paymentId?.let { checkTransaction(businessId, it) } ?: showError(e.toViewError())
                } else {
                    showError(e.toViewError())
                }
            })
        disposables.add(disposable)
    }

    override fun checkTransaction(businessId: String?, txnId: String) {
        val disposable = paymentInteractor.checkTransaction(businessId, txnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payment ->
                createdDate = Calendar.getInstance()
                showPayment(payment)
            }, { e ->
                showError(e.toViewError())
            })
        disposables.add(disposable)
    }

    override fun onSaveQrCode(bitmap: Bitmap) {
        qrImageSaved.setValue(
            SaveQrResult(ImageFileUtil.saveBitmap(contextProvider.getContext(), bitmap, "exampleapp_qr_"))
        )
    }

    override fun onViewClick(viewTag: String) {
    }

    override fun onCloseClick() {
        closeEvent.setValue(Event(Unit))
    }

    override fun onHeaderClick() {}

    sealed class BusinessLoad {
        data class Business(val result: BusinessUtil.Result) : BusinessLoad()

        object NoBusiness : BusinessLoad()
    }
}
