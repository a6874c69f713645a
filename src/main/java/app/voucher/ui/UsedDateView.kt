/*
 * Shows the date and time a voucher was used, as a single text line built from a localized title
 * string. updateData forwards to bindUsedDate, which takes the time from the Data's Calendar; no
 * clicks are handled.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.ViewVoucherDetailUsedTimeBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindListener
import timeformat.formatDateAndTime
import java.util.Calendar

class UsedDateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<UsedDateView.Data, Any> {

    /**
     * The listener type is Any because this view sets up no click handling of its own.
     */
    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    private val binding = ViewVoucherDetailUsedTimeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindUsedDate(id: String, data: Data) {
        // The Calendar is turned into display text by formatDateAndTime, with true passed as its
        // flag, and the result fills the placeholder of voucher__used_date_title.
        binding.usedTime.text = context.getString(R.string.voucher__used_date_title, data.usedTime.formatDateAndTime(context, true))
    }

    override fun onViewRecycled() {

    }

    override fun updateData(id: String, data: Data) {
        bindUsedDate(id, data)
    }

    data class Data(
            val usedTime: Calendar,
            override val statTarget: String,
    ) : ViewData
}
