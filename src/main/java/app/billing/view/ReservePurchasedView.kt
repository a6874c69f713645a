/*
 * Shows a reserve action whose click is passed to a `ReserveListener`. The click handler is
 * attached once, during construction. It reads the `listener` property only when a click happens,
 * so a listener can be assigned or replaced after the view is built.
 */
package app.billing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.ViewBillingPaymentBranotixReserveBinding
import dao.DaoDataHolder

class ReservePurchasedView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
  DaoDataHolder<ReservePurchasedView.Data, ReservePurchasedView.ReserveListener> {

  private val binding: ViewBillingPaymentBranotixReserveBinding =
    ViewBillingPaymentBranotixReserveBinding.inflate(LayoutInflater.from(context), this, true)

  data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData

  interface ReserveListener {
    fun onGoToReserve()
  }

  override var data: Data? = null
  override var listener: ReserveListener? = null
  override var daoId = ""

  /**
   * Property initializers and init blocks run in source order, so `binding` is already inflated
   * when the button is wired here.
   */
  init {
    bindReserveButton()
  }

  private fun bindReserveButton() {
    // Clicks go through a debounced listener tagged with a fixed string, and with no listener set
    // a click does nothing.
    binding.reserveText.setDebouncedClickListener(
      viewTag = {
        "reserve_payment:button:go_to_reserve_purchased"
      }, listener = { view ->
        listener?.onGoToReserve()
      })
  }

  override fun onViewRecycled() = Unit
}
