package sponsor.pendingpayment

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.view.PaymentStatusView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import app.error.ErrorInfo
import app.paging.Resources2
import event.Event

/** A saved QR image: where the picture was written, for the screen to hand to the photo saver. */
class PaymentResult(val uri: Uri)

/** A payment that the gateway refused: its title and description are shown to the user. */
class PaymentError(val title: String, description: String) : ErrorInfo(description)

/**
 * What the payment screen (app.payment.ui2.PaymentFragment) asks of its view model: its life
 * (onCreate/onDestroy), the saved QR picture, the submit button's state and press, the payment's
 * success and the purchased voucher that takes the user to their vouchers.
 */
interface PaymentEventListener {
    val paymentResultLiveData: LiveData<PaymentResult>
    val submitVisibilityLiveData: LiveData<Boolean>
    val submitEnabledLiveData: LiveData<Boolean>
    val paymentSuccessLiveData: LiveData<Boolean>
    val voucherPurchasedLiveData: LiveData<Resources2<Unit>>

    fun onCreate()
    fun onDestroy()
    fun submit()
}

/**
 * The pending-payment screen's view model as its screen and rows see it: the states it keeps and
 * the row actions (refresh, check, close), which give the screen's names their values: the submit
 * button shows, enabled, while the payment can be tried again, and pressing it makes the payment
 * again. A status row's check request is a transaction check of that payment. The business row is
 * its header and the invoice's section header a tagged view.
 */
interface PendingPaymentViewModelContract :
    PaymentEventListener,
    PaymentStatusView.PaymentStatusListener,
    RenriNexAccountHeaderView.Listener,
    SectionHeaderView.Listener {
    val qrImageSaved: MutableLiveData<PaymentResult>
    val showRetryPayment: MutableLiveData<Boolean>
    val paymentRefreshed: MutableLiveData<Boolean>
    val paymentPaid: MutableLiveData<Boolean>
    val closeEvent: MutableLiveData<Event<Unit>>

    val paymentId: String?

    fun onRefreshPayment()
    fun onRegeneratePayment(paymentId: String)
    fun checkTransaction(businessId: String?, txnId: String)
    fun onViewClick(viewTag: String)
    fun onCloseClick()
    fun onHeaderClick()

    override val paymentResultLiveData: LiveData<PaymentResult> get() = qrImageSaved
    override val submitVisibilityLiveData: LiveData<Boolean> get() = showRetryPayment
    override val submitEnabledLiveData: LiveData<Boolean> get() = showRetryPayment
    override val paymentSuccessLiveData: LiveData<Boolean> get() = paymentPaid

    override fun onBusinessNameClicked() = onHeaderClick()

    override fun onActionClicked(actionTag: String) = onViewClick(actionTag)

    override fun submit() {
        paymentId?.let { onRegeneratePayment(it) }
    }

    override fun onStatusRequested(businessId: String?, txnId: String?) {
        txnId?.let { checkTransaction(businessId, it) }
    }
}
