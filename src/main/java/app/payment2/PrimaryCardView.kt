/*
 * Displays a single selectable payment row with a primary badge and a title whose color follows
 * the enabled flag. A debounced click forwards the bound data's id to the listener, but only while
 * data is present and enabled. Disabled rows stay visible but ignore taps. updateData changes
 * nothing else, so the layout's other content stays as inflated.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.PaymentPromptPayBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class PrimaryCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<PrimaryCardView.Data, PrimaryCardView.PrimaryCardListener> {
    private val binding = PaymentPromptPayBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: PrimaryCardListener? = null
    override var daoId = ""

    init {
        bindPrimaryClick()
    }

    private fun bindPrimaryClick() {
        binding.vRoot.setDebouncedClickListener(viewTag = { null }) {
            data?.also { if (it.isEnable) { listener?.onPrimaryCardClick(it.id) } }
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.ivPrimary.isVisible = data.isPrimary

        // Enabled rows use the primary text color and disabled ones the disabled color. For
        // example, isEnable false gives textDisabled.
        val textColor = if (data.isEnable) R.color.textPrimary else R.color.textDisabled
        binding.tvQrTitle.setTextColor(getColor(context, textColor))
    }

    override fun onViewRecycled() {}

    data class Data(
        val id: String,
        val isPrimary: Boolean,
        val isEnable: Boolean,
        override val statTarget: String,
    ) : ViewData

    fun interface PrimaryCardListener {
        fun onPrimaryCardClick(id: String)
    }

    override var data: Data? = null

}
