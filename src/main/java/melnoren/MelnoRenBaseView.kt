/*
 * Header view that inflates its layout into itself once, at construction. The holder contract is
 * met with a no-op recycle and an update that ignores its arguments, so what is shown comes from
 * the binding's layout alone.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MelnoRenHeaderBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class MelnoRenBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  LinearLayout(context, attrs, defStyle), DaoDataHolder<MelnoRenBaseView.Data, Any> {

  /**
   * Passing true attaches the inflated layout as children of this LinearLayout.
   */
  private val binding = MelnoRenHeaderBinding.inflate(LayoutInflater.from(context), this, true)

  override var daoId: String = ""
  override var data: Data? = null
  override var listener: Any? = null

  override fun onViewRecycled() {}

  override fun updateData(id: String, data: Data) {
  }

  data class Data(
      override val statTarget: String,
  ) : ViewData
}
