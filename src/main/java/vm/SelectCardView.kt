/*
 * Shows the home selection card of a menu and reports taps through SelectCardListener. updateData
 * restyles the card from the selection flag. The click handler registered at construction calls
 * the listener whenever one is set.
 */
package vm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.InvestInstitutionMenusHomeBinding
import app.analytics5.setDebouncedClickListener
import menu.MenuItemData
import app.brarenix.ViewData

class SelectCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SelectCardView.SelectCardData, SelectCardView.SelectCardListener> {
    private val binding = InvestInstitutionMenusHomeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindRootClick()
    }

    private fun bindRootClick() {
        val vRoot: View = binding.vRoot

        vRoot.setDebouncedClickListener({ null }) {
            // Unlike the account card, the tap does not depend on data, so it fires even before
            // any data is assigned.
            listener?.onSelectClicked()
        }
    }

    /**
     * id is unused. isSelect switches four cues at once: the root's selected state, the home view
     * border, a blue title color, and the button-primary icon tint in place of the plain primary
     * one.
     */
    fun bindView(id: String, data: SelectCardData) {
        binding.vRoot.isSelected = data.isSelect
        binding.homeView.haveBorder = data.isSelect
        binding.title.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isSelect) R.color.textBlue else R.color.textPrimary
            )
        )
        binding.icon.setColorFilter(
            ContextCompat.getColor(
                context,
                if (data.isSelect) R.color.iconPrimaryButton else R.color.iconPrimary
            )
        )
    }

    override var data: SelectCardData? = null

    override var listener: SelectCardListener? = null

    override var daoId: String = ""

    override fun updateData(id: String, data: SelectCardView.SelectCardData) {
        bindView(id, data as SelectCardData)
    }

    override fun onViewRecycled() {
    }

    /**
     * Two SelectCardData values are equal exactly when both isSelect and statTarget match.
     */
    data class SelectCardData(override val isSelect: Boolean, override val statTarget: String) : ViewData, MenuItemData

    interface SelectCardListener {
        fun onSelectClicked()
    }
}
