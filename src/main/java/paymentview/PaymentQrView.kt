/*
 * Shows a PromptPay payment's QR code and its expiry, and sends the refresh and save actions to
 * its listener. Each updateData redraws the code from qrCode, keeps that bitmap for saving and
 * hides the loading spinner. Once the expiry has passed, it also hides the unpaid block and the
 * save button. The click handlers read data and qrBitmap at tap time, so they act on whatever is
 * held then.
 */
package paymentview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.BillingPaymentQrBinding
import app.brarenix.ViewData
import app.feed.util.QrCode
import app.schema.PaymentFor
import app.schema.PaymentStatus
import dao.DaoDataHolder
import timeformat.formatDateAndTime
import java.util.Calendar

/**
 * A pending PromptPay payment's QR: the code drawn from the payment's QR value, when it expires,
 * and two actions, a new QR for the payment and saving the shown picture.
 */
class PaymentQrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<PaymentQrView.Data, QrPaymentListener> {

    data class Data(
        val status: PaymentStatus,
        val paymentId: String,
        val qrCode: String,
        val expiredAt: Calendar,
        val updatedAt: Calendar?,
        val paymentFor: PaymentFor,
        override val statTarget: String,
    ) : ViewData

    private val binding = BillingPaymentQrBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept from the last updateData so the save action hands over the exact picture shown; null
     * before the first bind.
     */
    private var qrBitmap: Bitmap? = null

    override var data: Data? = null
    override var daoId: String = ""
    override var listener: QrPaymentListener? = null

    init {
        // With data or listener null, the tap does nothing.
        binding.tvRefreshQr.setDebouncedClickListener({ "payment_qr:button:refresh" }) {
            data?.let { listener?.onRegeneratePayment(it.paymentId) }
        }
        binding.tvSavePhoto.setDebouncedClickListener({ "payment_qr:button:save_photo" }) {
            qrBitmap?.let { listener?.onSaveQrCode(it) }
        }
    }

    override fun updateData(id: String, data: Data) {
        qrBitmap = QrCode.encode2(data.qrCode)
        binding.ivQr.setImageBitmap(qrBitmap)
        binding.pbLoading.isVisible = false
        // The expiry text is shown even after it has passed.
        binding.tvQrExpire.text = data.expiredAt.formatDateAndTime(context)
        // An expired QR can't be paid: only a new one helps
        val expired = data.expiredAt.before(Calendar.getInstance())
        // Compares with the device clock at bind time, so a QR bound just before it expires stays
        // shown as payable until the next bind.
        binding.layoutQrUnpaid.isVisible = !expired
        binding.tvSavePhoto.isVisible = !expired
    }

    /**
     * Nothing to release on recycle; the bitmap is replaced on the next bind.
     */
    override fun onViewRecycled() = Unit
}
