/*
 * Renders one saved card row: updateData writes the masked last digits, an issuer logo, a primary
 * badge and an optional expiry line into the inflated binding. The view takes no clicks, its
 * listener is typed Any and never read here, and onViewRecycled does nothing, so all visible state
 * comes from the latest updateData call.
 */
package app.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewFundDetailCardBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.zeroPad
import app.schema.CardIssuer
import app.brarenix.ViewData

class CreditCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<CreditCardView.Data, Any> {
  /**
   * Inflating with attachToRoot true places the layout's views inside this RelativeLayout itself.
   */
  private val binding = ViewFundDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
  override var data: Data? = null
  override var listener: Any? = null
  override var daoId = ""

  override fun updateData(id: String, data: Data) {
    binding.creditNumber.text = context.getString(R.string.sponsor__payment_method_star, data.lastDigits)

    // Any issuer other than jcb, mastercard or visa falls through to a generic icon.
    when (data.issuer) {
      CardIssuer.jcb -> binding.creditIcon.setImageResource(R.drawable.digital_jcb)
      CardIssuer.mastercard -> binding.creditIcon.setImageResource(R.drawable.digital_mastercard_2)
      CardIssuer.visa -> binding.creditIcon.setImageResource(R.drawable.digital_visa)
      else -> binding.creditIcon.setImageResource(R.drawable.gea_icon_noun_888)
    }

    // Both outcomes are set, so binding this view again with a non-primary card hides a badge left
    // over from an earlier primary card.
    binding.tvPrimary.visibility = if (data.isPrimary) {
      View.VISIBLE
    } else {
      View.GONE
    }

    // The expiry line is only shown when both month and year are known
    val expMonth = data.expirationMonth
    val expYear = data.expirationYear
    if (expMonth != null && expYear != null) {
      binding.tvCreditValid.visibility = View.VISIBLE
      binding.tvCreditValid.text = context.getString(
          R.string.credit_card__valid_thru,
          expMonth.zeroPad(2),
          expYear.zeroPad(2)
      )
    } else {
      binding.tvCreditValid.visibility = View.GONE
    }
  }

  override fun onViewRecycled() {}

  data class Data(
    val id: String,
    val lastDigits: String,
    var isPrimary: Boolean,
    val issuer: CardIssuer,
    val expirationMonth: Int?,
    val expirationYear: Int?,
    override val statTarget: String
  ) : ViewData
}
