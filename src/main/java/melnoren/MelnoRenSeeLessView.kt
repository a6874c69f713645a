/*
 * Forwards a click on btnSeeAll to SeeLessListener.onSeeLess. A lambda that returns the viewTag's
 * seeLess string is passed along with the click. Data carries only statTarget, and updateData
 * ignores it, so nothing here changes the layout.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.MelnoRenSeeLessBinding
import dao.DaoDataHolder

class MelnoRenSeeLessView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle),
  DaoDataHolder<MelnoRenSeeLessView.Data, MelnoRenSeeLessView.SeeLessListener> {

  private val binding = MelnoRenSeeLessBinding.inflate(LayoutInflater.from(context), this, true)

  override var daoId: String = ""
  override var data: Data? = null
  override var listener: SeeLessListener? = null

  var viewTag = ViewTag()

  data class ViewTag(val seeLess: String = "default_MelnoRenSeeLessView:see_less")

  init {
    initClickListener()
  }

  override fun onViewRecycled() {}

  override fun updateData(id: String, data: Data) {
  }

  data class Data(
    override val statTarget: String,
  ) : app.brarenix.ViewData

  interface SeeLessListener {
    fun onSeeLess()
  }

  /**
   * The receiver is this view itself, so this simply reads viewTag.seeLess at call time and picks
   * up a viewTag reassigned after init.
   */
  private fun MelnoRenSeeLessView.seeLessOf(): String = viewTag.seeLess

  private fun initClickListener() {
    binding.btnSeeAll.setDebouncedClickListener({ seeLessOf() }) {
      // With no listener attached, the click does nothing.
      listener?.onSeeLess()
    }
  }
}
