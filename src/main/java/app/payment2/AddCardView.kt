/*
 * Shows an add-card row whose icon and text colors follow an enabled flag, and reports taps to a
 * listener. The view inflates its layout into itself and hooks a debounced click in init. It then
 * relies on the holder interface to supply data and to call updateData. The click handler reads
 * the data property when the tap happens, so a tap before data is set, or while it is disabled,
 * does nothing.
 */
package app.payment2

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import app.analytics5.setDebouncedClickListener
import app.binding.AddPaymentMethodBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class AddCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<AddCardView.Data, AddCardView.AddCardListener> {
    private val binding = AddPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: AddCardListener? = null
    override var daoId = ""

    init {
        bindAddCardClick()
    }

    private fun bindAddCardClick() {
        binding.vAddCardContainer.setDebouncedClickListener(viewTag = { null }) {
            data?.also { if (it.isEnable) { listener?.onAddCardClick() } }
        }
    }

    /**
     * Both branches color the same two targets. The early return keeps the enabled color from
     * overwriting the disabled one.
     */
    override fun updateData(id: String, data: Data) {
        if (!data.isEnable) {
            val disabledColor = getColor(context, R.color.buttonPrimaryDisabled)
            binding.addCardIcon.imageTintList = ColorStateList.valueOf(disabledColor)
            binding.addCardText.setTextColor(disabledColor)
            return
        }
        val color = getColor(context, R.color.buttonPrimary)
        binding.addCardIcon.imageTintList = ColorStateList.valueOf(color)
        binding.addCardText.setTextColor(color)
    }

    override fun onViewRecycled() {}

    data class Data(val isEnable: Boolean, override val statTarget: String = "::NoStatTarget::") : ViewData

    fun interface AddCardListener {
        fun onAddCardClick()
    }

    override var data: Data? = null

}
