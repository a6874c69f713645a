/*
 * Shows or hides a primary badge for one item based on Data.isPrimary. It has no click handling,
 * its listener is typed Any, and onViewRecycled does nothing.
 */
package app.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewFundDetailPromptPayBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class PrimaryBadgeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<PrimaryBadgeView.Data, Any> {
  private val binding = ViewFundDetailPromptPayBinding.inflate(LayoutInflater.from(context), this, true)
  override var data: Data? = null
  override var listener: Any? = null
  override var daoId = ""

  override fun updateData(id: String, data: Data) {
    // Setting GONE instead of leaving the badge untouched keeps a rebound view from showing a
    // stale badge, and GONE also frees the badge's layout space.
    binding.tvPrimary.visibility = if (data.isPrimary) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  override fun onViewRecycled() {}

  data class Data(
    val id: String,
    var isPrimary: Boolean,
    override val statTarget: String
  ) : ViewData
}
