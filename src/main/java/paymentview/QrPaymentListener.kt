package paymentview

import android.graphics.Bitmap

/** What the PromptPay QR row asks of its view model: a new QR for the payment, or saving the shown one. */
interface QrPaymentListener {
    fun onRegeneratePayment(paymentId: String)
    fun onSaveQrCode(bitmap: Bitmap)
}
