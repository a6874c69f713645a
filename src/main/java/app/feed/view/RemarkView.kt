/*
 * Shows one line of text taken from a string resource id in RemarkData. Binding, listener setup
 * and stat collection are handed to the dao helper functions with this view as argument, while
 * updateData goes to render.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedShareRemarkBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class RemarkView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<RemarkView.RemarkData, Any> {

    /**
     * remark holds a string resource id, resolved with context.getString at render time.
     */
    data class RemarkData(val remark: Int?, override val statTarget: String) : ViewData {
        override fun toString(): String {
            return "Data(remark=$remark, statTarget=$statTarget)"
        }
    }
    override var data: RemarkData? = null
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding = FeedShareRemarkBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    override fun updateData(id: String, data: RemarkData) {
        render(id, data)
    }

    override fun setupViewListener(viewListener: Any) {
        bindListener(this, viewListener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    /**
     * Nothing to release here: the view holds only a text field.
     */
    override fun onViewRecycled() {

    }

    fun render(id: String, data: RemarkData) {
        // A null remark changes nothing, so the view keeps whatever text it already shows.
        data.remark?.let {
            binding.remarkText.text = context.getString(it)
        }
    }
}
