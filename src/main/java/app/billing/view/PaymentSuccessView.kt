/*
 * Shows a payment-confirmation screen whose title and remark text depend on what the payment was
 * for. The layout is inflated once into this ConstraintLayout, and `updateData` then chooses both
 * strings from `Data.paymentFor`. `qualify_extend` gets the startime title and thank-you pair, and
 * every other `PaymentFor` value gets the sponsor pair.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.schema.PaymentFor
import app.brarenix.ViewData
import app.binding.BillingPaymentFinishBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class PaymentSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<PaymentSuccessView.Data, Any> {

  /**
   * Inflating with attachToRoot set to true adds the layout as a child of this view, so no
   * separate addView call is needed.
   */
  private val binding: BillingPaymentFinishBinding =
      BillingPaymentFinishBinding.inflate(LayoutInflater.from(context), this, true)

  data class Data(val paymentFor: PaymentFor, override val statTarget: String) : ViewData

  override var data: Data? = null
  override var listener: Any? = null
  override var daoId = ""

  override fun onViewRecycled() = Unit

  /**
   * Only the two text views are set from `data`, and `id` is not read.
   */
  override fun updateData(id: String, data: Data) {
    // With no else branch, this `when` must cover every `PaymentFor` case, so a new case has to be
    // listed here and in the remark mapping below.
    binding.paidTitleText.text = when (data.paymentFor) {
      PaymentFor.qualify_extend -> context.getString(R.string.startime__payment_successful)
      PaymentFor.iap_product,
      PaymentFor.invest_energy,
      PaymentFor.sponsor_invoice,
      PaymentFor.coupon,
      PaymentFor.UNKNOWN__,
      PaymentFor.voucher_invoice,
      -> context.getString(R.string.sponsor__payment_successful)
    }
    // This uses the same split as the title: `qualify_extend` maps to the startime text and all
    // other cases map to the sponsor text.
    binding.paidRemarkText.text = when (data.paymentFor) {
      PaymentFor.qualify_extend -> context.getString(R.string.startime__payment_thank_you)
      PaymentFor.iap_product,
      PaymentFor.invest_energy,
      PaymentFor.sponsor_invoice,
      PaymentFor.coupon,
      PaymentFor.UNKNOWN__,
      PaymentFor.voucher_invoice,
      -> context.getString(R.string.sponsor__payment_thank_you)
    }
  }
}
