/*
 * Row view for one search text. updateData writes the text into the binding, and a click on the
 * item layout sends the stored data's searchText to the ItemListener. The click handler is wired
 * once in init and reads data, listener and viewTag only when it runs, so all three may be
 * assigned after construction.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.MelnoRenItemBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class MelnoRenItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
  DaoDataHolder<MelnoRenItemView.Data, MelnoRenItemView.ItemListener> {

  private val binding = MelnoRenItemBinding.inflate(LayoutInflater.from(context), this, true)

  override var daoId: String = ""

  override var data: Data? = null

  override var listener: ItemListener? = null

  var viewTag = ViewTag()

  data class ViewTag(val keyword: String = "default_MelnoRenItemView:keyword")

  init {
    // Runs after binding is initialised because Kotlin runs property initialisers and init blocks
    // in declaration order.
    initClickListener()
  }

  override fun onViewRecycled() {}

  override fun updateData(id: String, data: Data) {
    // Only the label is set here, and the data property is not assigned, so clicks use whatever
    // data was assigned separately.
    binding.tvSearchItem.text = data.searchText
  }

  private fun MelnoRenItemView.keywordOf(): String = viewTag.keyword

  private fun initClickListener() {
    // The lambda re-reads viewTag each time it runs, so a viewTag replaced after init supplies the
    // new keyword.
    binding.searchItemLayout.setDebouncedClickListener({ keywordOf() }) {
      // The listener is called only when both data and listener are non-null.
      data?.let { data -> listener?.onItemClick(data.searchText) }
    }
  }

  interface ItemListener {
    fun onItemClick(text: String)
  }

  data class Data(
    val searchText: String,
    override val statTarget: String,
  ) : ViewData
}
