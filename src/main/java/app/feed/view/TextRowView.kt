/*
 * Shows a single line of literal text from TextRowData. updateData goes to render, which sets the
 * text. Binding, listener setup and stat collection are passed to the dao helper functions with
 * this view as argument. onViewRecycled has nothing to release.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewFeedEmptyBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class TextRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<TextRowView.TextRowData, Any> {

    private val binding =
        ViewFeedEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Unlike RemarkView, text is a plain String, not a resource id, so it is shown as given with
     * no lookup.
     */
    data class TextRowData(
        val text: String,
        override val statTarget: String
    ) : ViewData {
        override fun toString(): String {
            return "Data(text=$text, statTarget=$statTarget)"
        }
    }

    override var data: TextRowData? = null
    override var daoId: String = ""
    override var listener: Any? = null

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun updateData(id: String, data: TextRowData) {
        // The text is replaced on every render, so a reused row never shows a previous row's text.
        render(id, data)
    }

    override fun setupViewListener(viewListener: Any) {
        bindListener(this, viewListener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    override fun onViewRecycled() {
    }

    fun render(id: String, data: TextRowData) {
        // An empty string clears the row's text; there is no null case, since text is
        // non-nullable.
        binding.emptyText.text = data.text
    }
}
