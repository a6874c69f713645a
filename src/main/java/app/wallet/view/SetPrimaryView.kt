/*
 * Shows a set-as-primary button for one card and reports taps to a SetPrimaryListener with the
 * card's business, wallet and card ids. The click handler is attached once in init and reads the
 * data field when tapped, while updateData only toggles whether the button is enabled.
 */
package app.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.FundDetailPrimaryBinding
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class SetPrimaryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<SetPrimaryView.Data, SetPrimaryView.SetPrimaryListener> {
  private val binding = FundDetailPrimaryBinding.inflate(LayoutInflater.from(context), this, true)
  override var data: Data? = null
  override var listener: SetPrimaryListener? = null
  override var daoId = ""

  init {
    setupSetPrimaryClick()
  }

  private fun setupSetPrimaryClick() {
    binding.btnSetAsPrimary.setDebouncedClickListener(
        viewTag = { null },
        listener = { onSetPrimaryClicked(it) }
    )
  }

  private fun onSetPrimaryClicked(v: View) {
    // With no data held yet the tap is dropped, so no listener call goes out with missing ids.
    val d = data ?: return
    listener?.onSetPrimary(d.businessId, d.walletId, d.id)
  }

  override fun updateData(id: String, data: Data) {
    // A card that is already primary gets a disabled button: isPrimary true gives isEnabled false.
    binding.btnSetAsPrimary.isEnabled = !data.isPrimary
  }

  override fun onViewRecycled() {}

  data class Data(
    val id: String,
    val businessId: String?,
    val walletId: String,
    var isPrimary: Boolean,
    override val statTarget: String
  ) : ViewData

  fun interface SetPrimaryListener {
    fun onSetPrimary(businessId: String?, walletId: String, cardId: String)
  }
}
