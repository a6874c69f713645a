package sponsor.pendingpayment

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.billing.view.PaymentStatusView
import app.error.ErrorInfo
import event.Event

/** A saved QR image: where the picture was written, for the screen to hand to the photo saver. */
class PaymentResult(val uri: Uri)

/** A payment that the gateway refused: its title and description are shown to the user. */
class PaymentError(val title: String, description: String) : ErrorInfo(description)

/**
 * The pending-payment screen's view model as its screen and rows see it: the screen's life
 * (onCreate/onDestroy), the states it observes, and the row actions (refresh, check, close).
 * A status row's check request is a transaction check of that payment.
 */
interface PendingPaymentViewModelContract : PaymentStatusView.PaymentStatusListener {
    val qrImageSaved: MutableLiveData<PaymentResult>
    val showRetryPayment: MutableLiveData<Boolean>
    val paymentRefreshed: MutableLiveData<Boolean>
    val paymentPaid: MutableLiveData<Boolean>
    val closeEvent: MutableLiveData<Event<Unit>>

    fun onCreate()
    fun onDestroy()
    fun onRefreshPayment()
    fun checkTransaction(businessId: String?, txnId: String)
    fun onViewClick(viewTag: String)
    fun onCloseClick()
    fun onHeaderClick()

    override fun onStatusRequested(businessId: String?, txnId: String?) {
        txnId?.let { checkTransaction(businessId, it) }
    }
}
