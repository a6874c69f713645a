package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import app.binding.ViewVoucherDetailUsedTimeBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo
import timeformat.formatDateAndTime
import java.util.Calendar

/**
 * Shows when the voucher was used. It registers no clicks, so the listener is kept untyped.
 */
class UsedDateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder {

    private var listener: Any? = null
    private var data: Data? = null
    override var daoId: String = ""

    private val binding = ViewVoucherDetailUsedTimeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindUsedDate(id: String, data: Data) {
        // The formatted date and time of usedTime fill the placeholder in the used-date title
        // string.
        binding.usedTime.text = context.getString(R.string.voucher__used_date_title, formatDateAndTime(data.usedTime, context, true))
    }

    override fun bindData(id: String, data: ViewData) {
        bindDaoData(id, data)
    }

    override fun getListener() = listener

    override fun setListener(listener: Any?) {
        // Any object, including null, is stored as is, with no cast.
        this.listener = listener
    }

    override fun getData() = data

    override fun setData(data: ViewData?) {
        this.data = data as Data?
    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Any?) {
        bindListener(listener)
    }

    override fun statCollectStatTarget(): StatTarget {
        return getStatInfo()
    }


    override fun updateData(id: String, data: ViewData) {
        // Any ViewData other than this view's Data throws ClassCastException.
        bindUsedDate(id, data as Data)
    }

    data class Data(
            val usedTime: Calendar,
            override val statTarget: String,
    ) : ViewData
}
