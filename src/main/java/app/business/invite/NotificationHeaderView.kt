/*
 * Shows a section header in the notifications list by binding the header text to a text view. It
 * shows a separator only when that text equals the localized "earlier" header string. HeaderData
 * holds the text and a stat target, and equality covers both fields, so two headers with the same
 * text and target compare equal.
 */
package app.business.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.NotificationHeaderBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class NotificationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<NotificationHeaderView.HeaderData, Any> {

    private val binding = NotificationHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener: Any? = null
    override var data: HeaderData? = null
    override var daoId: String = ""

    fun renderHeader(id : String, data: HeaderData) {
        binding.headerText.setText(data.text)
        // The match is an exact string compare against the resource for the current locale. Any
        // other text, including the same words in different case, sets the separator to GONE,
        // which also removes the space it takes up.
        binding.separator.setVisibility(if (data.text == getContext().getString(R.string.notifications__header_earlier)) View.VISIBLE else View.GONE)
    }

    override fun onViewRecycled() {
        // Nothing to release.
    }

    override fun updateData(id: String, data: HeaderData) {
        renderHeader(id, data)
    }

    class HeaderData(
        val text: String,
        override val statTarget: String
    ) : ViewData {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderData) return false

            if (text != other.text) return false
            if (statTarget != other.statTarget) return false

            return true
        }

        /**
         * Combines both fields with the usual 31 multiplier, which keeps the hash consistent with
         * equals above.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + statTarget.hashCode()
            return result
        }

        /**
         * Prints the class name as Data rather than HeaderData.
         */
        override fun toString(): String {
            return "Data(text=$text, statTarget=$statTarget)"
        }
    }
}
