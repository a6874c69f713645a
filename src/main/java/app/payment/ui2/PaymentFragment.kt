/*
 * Shows the checkout screen for one kind of payment, chosen from the fragment arguments, and
 * drives it from a PendingPaymentViewModel that also serves as the list presenter. createPresenter
 * copies the arguments into that view model. onViewCreated sets labels and title for the payment
 * kind, then observes the presenter's LiveData to show or enable the submit button, save a result
 * image, report success or open the voucher list. A submit tap disables the button and calls the
 * presenter's submit. The button comes back only when the enabled LiveData emits true. The
 * fund-view callbacks are passed straight to FundViewUtils with this fragment.
 */
package app.payment.ui2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics5.ClickTracker
import app.base.PagingViewModel
import app.binding.BillingPaymentBinding
import app.error.ErrorInfo
import app.paging.Resources2 as Resource
import adapter.PendingPaymentAdapter as PaymentPresenterImpl
import sponsor.pendingpayment.PendingPaymentViewModelContract as PaymentViewActions
import app.schema.PaymentFor
import app.ui.alert.AlertFactory
import com.branotix.core.error.BditCoreError
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.fund.interactor.CardAction
import com.meltatra.longtunman.common.fund.interactor.FundDefaultInteractor
import com.meltatra.longtunman.common.fund.interactor.FundViewUtils
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import com.meltatra.longtunman.feature.sponsor.billing.payment.vm.NoDefaultFundItemException
import com.meltatra.longtunman.util.photoSave.IPhotoSaveHelper
import app.photo.save.PhotoSaver
import sponsor.pendingpayment.PaymentError
import sponsor.pendingpayment.PaymentEventListener
import sponsor.pendingpayment.PaymentResult
import sponsor.pendingpayment.PendingPaymentViewModel

class PaymentFragment :
    BaseHiltShareFragment<PaymentPresenterImpl.ViewType, PaymentViewActions>(),
    FundDefaultInteractor.FundView {

    /**
     * Implemented by the host activity, if at all. When it is not, titles and save messages are
     * silently dropped.
     */
    interface MessageListener {
        fun showMessage(message: String, buttonColor: AlertFactory.ButtonColor)
        fun setTitle(title: String)
    }

    /**
     * Holds the binding between inflateView and onDestroyView only, and is null outside that
     * window.
     */
    private var binding: BillingPaymentBinding? = null
    private var loading = false
    private var refreshing = false
    private var messageListener: MessageListener? = null

    /**
     * Lazily casts the presenter once. It is null if the presenter does not implement the
     * contract, and the list adapter then gets a null listener.
     */
    private val viewModelDelegate: PaymentViewActions? by lazy {
        presenter as? PaymentViewActions
    }

    /**
     * getInt returns 0 when the key is missing, so a bundle without the key selects the first enum
     * entry. The sponsor_invoice fallback applies only when there are no arguments at all.
     */
    private val paymentTypeDelegate: PaymentFor by lazy {
        arguments?.getInt("IN_EX_PAYMENT_FOR")
            ?.let { id -> PaymentFor.entries[id] }
            ?: PaymentFor.sponsor_invoice
    }

    private val viewModel2: PaymentViewActions?
        get() = viewModelDelegate

    /**
     * Recasts on every access, so it stays null wherever the presenter is not a
     * PaymentEventListener and those calls are skipped.
     */
    private val hostPresenter: PaymentEventListener?
        get() = presenter as? PaymentEventListener

    private val paymentType: PaymentFor
        get() = paymentTypeDelegate

    /**
     * Throws if used before inflateView or after onDestroyView, so only call it while the view
     * exists.
     */
    private val requireBinding: BillingPaymentBinding
        get() = binding!!

    /**
     * Built when the fragment is constructed, with onPhotoSave passed as the callback for save
     * results.
     */
    private val photoSaveHelper: IPhotoSaveHelper = PhotoSaver(this, ::onPhotoSave)

    companion object Factory {

        fun newInstance(bundle: Bundle): PaymentFragment {
            val fragment = PaymentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefresh

    /**
     * Any payment kind not listed here reports an empty screen name.
     */
    override val screenName: String get() {
        return when (paymentType) {
            PaymentFor.sponsor_invoice -> "boost:billing"
            PaymentFor.coupon -> "boost:coupon:billing"
            PaymentFor.qualify_extend -> "boost:startime:billing"
            PaymentFor.voucher_invoice -> "reserve:purchased:billing"
            else -> ""
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillingPaymentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Messages and titles need an activity that implements MessageListener; any other activity
     * leaves the listener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        messageListener = activity as? MessageListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's onDestroy follows the fragment, not its view. onCreate in onViewCreated
        // may run again for each recreated view.
        hostPresenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep a detached view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set first, and requireBinding is valid here because inflateView already
        // ran.
        setupClickListeners()

        hostPresenter?.onCreate()

        with(requireBinding) {
            // The submit area starts hidden and appears only once submitVisibilityLiveData emits
            // true.
            submitLayout.visibility = View.GONE
            termAndConditionLayout.visibility = if (paymentType == PaymentFor.coupon) View.VISIBLE else View.GONE
            submitButton.text = when (paymentType) {
                PaymentFor.sponsor_invoice -> getString(R.string.sponsor__payment_button_pay_now)
                PaymentFor.coupon -> getString(R.string.coupon__purchase_button_buy_now)
                PaymentFor.qualify_extend -> getString(R.string.startime__payment_button_confirm_purchase)
                PaymentFor.voucher_invoice -> getString(R.string.voucher__review_button_confirm)
                else -> getString(R.string.sponsor__payment_button_pay_now)
            }
        }

        messageListener?.setTitle(
            when (paymentType) {
                PaymentFor.sponsor_invoice -> getString(R.string.sponsor__boost_payment_header)
                PaymentFor.coupon -> getString(R.string.coupon__purchase_review_title)
                PaymentFor.qualify_extend -> getString(R.string.startime__payment_title)
                PaymentFor.voucher_invoice -> getString(R.string.voucher__purchase_title)
                else -> ""
            }
        )

        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding they write to.
        hostPresenter?.paymentResultLiveData?.observe(viewLifecycleOwner) {
            handleSaveResult(it)
        }

        hostPresenter?.submitVisibilityLiveData?.observe(viewLifecycleOwner) {
            bindSubmitVisibility(it)
        }
        hostPresenter?.submitEnabledLiveData?.observe(viewLifecycleOwner) {
            bindSubmitEnabled(it)
        }
        hostPresenter?.paymentSuccessLiveData?.observe(viewLifecycleOwner) {
            onPaymentSuccess(it)
        }

        hostPresenter?.voucherPurchasedLiveData?.observe(viewLifecycleOwner) {
            onVoucherPurchased(it)
        }
    }

    /**
     * Tells the base class whether to load on creation. The loading flag stays false unless
     * something sets it.
     */
    override fun shouldLoadOnCreate(): Boolean = loading

    override fun shouldRefreshOnResume(): Boolean = refreshing

    override fun createPresenter(): PagingViewModel {
        val viewModel: PendingPaymentViewModel by viewModels()
        return viewModel.apply {
            // A missing business, page, voucher or info string is assigned as null. A missing
            // wallet id becomes an empty string instead.
            arguments?.getString("IN_EX_BUSINESS_ID").also { businessId ->
                this.businessId = businessId
            }
            (arguments?.getString("IN_EX_WALLET_ID") ?: "").also { walletId ->
                this.walletId = walletId
            }
            arguments?.getString("IN_EX_PAGE_ID").also { pageId ->
                this.pageId = pageId
            }
            // invoiceId and fundId are assigned only when present, so otherwise the view model
            // keeps whatever it already holds.
            arguments?.getString("IN_EX_INVOICE_ID").also { invoiceId ->
                invoiceId?.let { this.invoiceId = it }
            }
            this.paymentFor = paymentType
            arguments?.getString("IN_EX_VOUCHER_ID").also { voucherCode ->
                this.voucherCode = voucherCode
            }
            // The quantity argument goes into voucherIndex. A missing key reads as 0.
            arguments?.getInt("IN_EX_QUANTITY").also { voucherIndex ->
                this.voucherIndex = voucherIndex
            }
            arguments?.getString("IN_EX_ADDITIONAL_INFO").also { additionInfo ->
                this.additionInfo = additionInfo
            }
            arguments?.getString("IN_EX_FUND_ID").also { fundId ->
                fundId?.let { this.fundId = it }
            }
        }
    }

    override fun createListAdapter(): PaymentPresenterImpl = PaymentPresenterImpl(
        appExecutors = appExecutors,
        listener = viewModel2,
    )

    override fun shouldShowError(error: ErrorInfo): Boolean {
        // The error is shown when any single test passes. For example, a non-silent error whose
        // cause is a BditCoreError with isFatal false, and which is not a PaymentError, shows only
        // if its cause is a NoDefaultFundItemException.
        return (error is PaymentError || (error.cause?.let { it as? BditCoreError }?.isFatal ?: false) || error.isSilent || error.cause is NoDefaultFundItemException)
    }

    private fun handleSaveResult(result: PaymentResult?) {
        // A null result means nothing to save. Otherwise the result's uri is handed to the save
        // helper.
        result?.let { photoSaveHelper.savePhoto(it.uri) }
    }

    /**
     * A successful save shows the fixed success text with blue. A failure shows the helper's
     * message with red, or the fallback text when that message is null.
     */
    fun onPhotoSave(result: IPhotoSaveHelper.SaveResult?) {
        result?.let {
            if (it.isSuccess) {
                messageListener?.showMessage(
                    getString(R.string.sponsor__payment_qr_save_qr_success),
                    AlertFactory.ButtonColor.BLUE
                )
            } else {
                messageListener?.showMessage(
                    it.message ?: getString(R.string.sponsor__payment_qr_save_qr_failed),
                    AlertFactory.ButtonColor.RED
                )
            }
        }
    }

    /**
     * Null emissions are ignored, which leaves the current visibility unchanged.
     */
    private fun bindSubmitVisibility(visible: Boolean?) {
        visible?.let {
            requireBinding.submitLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun bindSubmitEnabled(enabled: Boolean?) {
        enabled?.let {
            requireBinding.submitButton.isEnabled = it
        }
    }

    private fun onPaymentSuccess(success: Boolean?) {
        // Only marks the host result as RESULT_OK. The activity is not finished here.
        if (success == true) {
            activity?.apply {
                setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun onVoucherPurchased(resource: Resource<*>?) {
        // Acts only on a resource that carries data. It opens the voucher list and finishes the
        // current activity, so back does not return to checkout.
        resource?.data?.let {
            activity?.apply {
                startActivity(
                    MyVoucherActivity.createIntent(this)
                )
                finish()
            }
        }
    }

    private fun setupClickListeners() {
        // The event-name lambdas are evaluated by ClickTracker. They read paymentType when the tap
        // happens.
        ClickTracker.setDebouncedClickListener(
            requireBinding.submitButton,
            { getButtonEventName() },
            { onSubmitClick(it) }
        )

        ClickTracker.setDebouncedClickListener(
            requireBinding.termAndConditionText,
            { getTermsEventName() },
            { onTermsClick(it) }
        )
    }

    private fun getButtonEventName(): String? {
        return when (paymentType) {
            PaymentFor.sponsor_invoice -> "sponsor_payment:button:pay"
            PaymentFor.coupon -> "coupon_payment:button:pay"
            PaymentFor.qualify_extend -> "startime_payment:button:pay"
            // The when covers every enum entry, and UNKNOWN__ shares the voucher event name. The
            // in-app and energy kinds return null.
            PaymentFor.voucher_invoice, PaymentFor.UNKNOWN__ -> "reserve_payment:button:pay"
            PaymentFor.iap_product, PaymentFor.invest_energy -> null
        }
    }

    private fun onSubmitClick(view: View) {
        // Disabled before submit so repeat taps cannot fire again. It is re-enabled only through
        // submitEnabledLiveData.
        requireBinding.submitButton.isEnabled = false
        hostPresenter?.submit()
    }

    private fun getTermsEventName(): String? {
        return null // No tracking for terms
    }

    private fun onTermsClick(view: View) {
        // Builds an in-app link to the terms URL and starts it through the login check, using the
        // unwrapped context for both steps.
        val tsAndCs = urlPaths.termsUrl()
        val intent = inAppLink.createIntent(requireUnwrappedContext(), tsAndCs)
        modalDisplayUtil.startWithLoginCheck(requireUnwrappedContext(), intent)
    }

    /**
     * These three FundView callbacks do no work of their own. Each passes this fragment and the
     * card action on to the matching FundViewUtils function.
     */
    override fun onDataLoaded(data: FundDefaultInteractor.DataCallback, action: CardAction) {
        FundViewUtils.onData(this, data, action)
    }

    override fun onError(error: ErrorInfo, action: CardAction) {
        FundViewUtils.onError(this, error, action)
    }

    override fun showLoading(show: Boolean, action: CardAction) {
        FundViewUtils.setLoading(this, show, action)
    }

}
