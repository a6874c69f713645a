/*
 * Forwards a click on btnSeeAll to SeeMoreListener.onSeeMore. The viewTag's seeMore string is
 * supplied through a function reference that is evaluated when it is called. Data carries only
 * statTarget, and updateData ignores it, so the view's appearance comes from its binding layout.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.MelnoRenSeeMoreBinding
import dao.DaoDataHolder

class MelnoRenSeeMoreView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle),
  DaoDataHolder<MelnoRenSeeMoreView.Data, MelnoRenSeeMoreView.SeeMoreListener> {

  private val binding = MelnoRenSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)

  override var daoId: String = ""
  override var data: Data? = null
  override var listener: SeeMoreListener? = null

  var viewTag = ViewTag()

  data class ViewTag(val seeMore: String = "default_MelnoRenSeeMoreView:see_more")

  init {
    initClickListener()
  }

  override fun onViewRecycled() {}

  override fun updateData(id: String, data: Data) {
  }

  data class Data(
    override val statTarget: String,
  ) : app.brarenix.ViewData

  interface SeeMoreListener {
    fun onSeeMore()
  }

  private fun seeMoreOf(): String = viewTag.seeMore

  private fun initClickListener() {
    // The function reference reads viewTag each time it is invoked, so reassigning viewTag later
    // changes the value it supplies.
    binding.btnSeeAll.setDebouncedClickListener(::seeMoreOf) {
      // With no listener attached, the click does nothing.
      listener?.onSeeMore()
    }
  }
}
