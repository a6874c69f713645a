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
    DaoDataHolder {

    /**
     * remark is a string resource id passed to getString, not the text itself.
     */
    data class RemarkData(val remark: Int?, override val statTarget: String) : ViewData {
        override fun toString(): String {
            return "Data(remark=$remark, statTarget=$statTarget)"
        }
    }
    private var _data: RemarkData? = null
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding = FeedShareRemarkBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindData(feedId: String, data: ViewData) {
        bindData(this, feedId, data)
    }

    override fun updateData(feedId: String, data: ViewData) {
        // Throws ClassCastException if the data is any other ViewData type.
        data as RemarkData
        render(feedId, data)
    }

    override fun setData(data: ViewData) {
        data as RemarkData
        _data = data
    }

    override fun getData(): RemarkData? {
        return _data
    }

    override fun setupViewListener(listener: Any?) {
        bindListener(this, listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    override fun onViewRecycled() {

    }

    fun render(id: String, data: RemarkData) {
        // A null remark leaves remarkText as it was.
        data.remark?.let {
            binding.remarkText.text = context.getString(it)
        }
    }
}
