/*
 * Shows a payment method as a text line and an icon. It shows the last card digits with an issuer
 * logo, or a QR label and icon when neither digits nor issuer are known. render chooses the case
 * from Data, and updateData delegates to it. The config setter restyles the number text
 * independently of the data.
 */
package com.meltatra.longtunman.common.paymentMethod.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.binding.PaymentMethodBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.schema.CardIssuer
import app.brarenix.ViewData

class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<PaymentMethodView.Data, Any> {

  override var daoId: String = ""
  override var listener: Any? = null

  private val binding: PaymentMethodBinding = PaymentMethodBinding.inflate(
      LayoutInflater.from(context), this, true
  )

  override var data: PaymentMethodView.Data? = null
  /**
   * The initializer stores this default without running the setter, so its 12dp size and secondary
   * color reach the text only once config is assigned.
   */
  var config: Config = Config(12f, true)
    set(textConfig) {
      field = textConfig
      // COMPLEX_UNIT_DIP reads textSize as dp, so 12f gives 12dp text.
      binding.creditNumberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textConfig.textSize)

      val textColor = ContextCompat.getColor(
          context,
          when (textConfig.isTextSecondary) {
            true -> R.color.textSecondary
            else -> R.color.textPrimary
          }
      )
      binding.creditNumberText.setTextColor(textColor)
      invalidate()
    }

  fun render(id: String, data: Data) {
    // The QR case needs both fields null. Digits with a null issuer, say "4242" and null, take the
    // card branch and show the placeholder icon.
    if (data.lastDigits == null && data.issuer == null) {
      binding.creditNumberText.setText(context.getString(R.string.sponsor__payment_methods_qr))
      binding.creditIcon.setImageResource(R.drawable.ic_qr)
      binding.creditIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.iconSecondary))
    } else {
      binding.creditNumberText.text = context.getString(
          R.string.sponsor__payment_method_star, data.lastDigits
      )
      // Clearing the tint undoes the iconSecondary tint that the QR branch sets, so a view reused
      // after showing QR draws brand icons in their own colors.
      binding.creditIcon.imageTintList = null
      when (data.issuer) {
        CardIssuer.visa -> binding.creditIcon.setImageResource(
            R.drawable.ic_credit_card_visa_whitelabel
        )
        CardIssuer.mastercard -> binding.creditIcon.setImageResource(
            R.drawable.ic_credit_card_mastercard_whitelabel
        )
        CardIssuer.jcb -> binding.creditIcon.setImageResource(
            R.drawable.ic_credit_card_jcb_whitelabel
        )
        else -> binding.creditIcon.setImageResource(R.drawable.ic_placeholder_detail)
      }
    }
  }

  override fun updateData(id: String, data: Data) {
    render(id, data)
  }

  override fun onViewRecycled() {

  }

  data class Config(val textSize: Float, val isTextSecondary: Boolean)

  data class Data(
      val lastDigits: String?,
      val issuer: CardIssuer?,
      override val statTarget: String
  ) : ViewData
}
