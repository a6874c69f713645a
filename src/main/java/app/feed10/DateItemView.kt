/*
 * Shows a date heading row in the activity log. updateData passes the Data to showDate, which
 * copies its date string into the text view. The row takes no listener and keeps no state beyond
 * the binding, so recycling has nothing to reset.
 */
package app.feed10

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewActivityLogDateBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class DateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), DaoDataHolder<DateItemView.Data, Any> {

    private val binding = ViewActivityLogDateBinding.inflate(LayoutInflater.from(context), this, true)

    fun showDate(id: String, data: DateItemView.Data) {
        // The string is shown exactly as given, with no formatting here.
        binding.tvDate.text = data.date
    }

    // region View Data
    override var data: Data? = null

    data class Data(
        val date: String,
        override val statTarget: String
    ) : ViewData

    // endregion

    // region View Listener
    override var listener: Any? = null
    // endregion

    // region DaoDataHolder

    override var daoId: String = ""

    override fun updateData(id: String, data: Data) {
        showDate(id = id, data = data)
    }

    override fun onViewRecycled() {
        // Nothing to reset
    }

    // endregion
}
