/*
 * Shows a voucher's additional information as a single text line. `updateData` writes either the
 * given text or a placeholder string into the inflated layout.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.brarenix.ViewData
import app.binding.PaymentDetailAdditionalInfoBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class VoucherInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherInfoView.Data, Any> {

  /**
   * The layout is inflated and attached directly to this ConstraintLayout.
   */
  private val binding: PaymentDetailAdditionalInfoBinding =
      PaymentDetailAdditionalInfoBinding.inflate(
          LayoutInflater.from(context), this, true
      )

  /**
   * `additionInfo` may be null, and `statTarget` defaults to a fixed marker when no target is
   * passed.
   */
  data class Data(
      val additionInfo: String?,
      override val statTarget: String = "::NoStatTarget::"
  ) : ViewData

  override fun onViewRecycled() = Unit

  override var listener: Any? = null
  override var data: Data? = null
  override var daoId = ""

  /**
   * For example, "Gate 3" is shown as is, while null or "  " shows the placeholder.
   */
  override fun updateData(id: String, data: Data) {
    // Blank or missing info falls back to the "empty" placeholder text
    binding.additionalInfoText.text = data.additionInfo?.takeIf { it.isNotBlank() }
        ?: resources.getString(R.string.voucher__review_additional_info_empty)
  }
}
