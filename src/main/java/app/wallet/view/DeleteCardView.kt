/*
 * Shows a delete action for one card and forwards taps to a DeleteListener with the card's
 * business, wallet and card ids. The click handler is wired once in init and reads the data field
 * only when tapped, so it uses whatever Data the view holds at that moment.
 */
package app.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.FundDetailDeleteBinding
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class DeleteCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<DeleteCardView.Data, DeleteCardView.DeleteListener> {
  private val binding = FundDetailDeleteBinding.inflate(LayoutInflater.from(context), this, true)
  override var data: Data? = null
  override var listener: DeleteListener? = null
  override var daoId = ""

  init {
    setupDeleteClick()
  }

  private fun setupDeleteClick() {
    binding.tvDelete.setDebouncedClickListener(
        viewTag = { null },
        listener = { onDeleteClicked(it) }
    )
  }

  private fun onDeleteClicked(v: View) {
    // A tap before data is set is ignored, so the listener never gets a call without ids.
    val d = data ?: return
    listener?.onDelete(d.businessId, d.walletId, d.id)
  }

  override fun onViewRecycled() {}

  data class Data(
    val id: String,
    val businessId: String?,
    val walletId: String,
    override val statTarget: String
  ) : ViewData

  fun interface DeleteListener {
    /**
     * businessId may be null, while walletId and cardId are always present.
     */
    fun onDelete(businessId: String?, walletId: String, cardId: String)
  }
}
