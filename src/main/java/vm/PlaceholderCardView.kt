/*
 * Shows a static loading layout as a menu item. Data and listener are held only for the
 * DaoDataHolder contract and are never read, so updateData and onViewRecycled change nothing on
 * screen.
 */
package vm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import dao.DaoDataHolder
import app.binding.InvestInstitutionMenusLoadingBinding
import menu.MenuItemData
import app.brarenix.ViewData

class PlaceholderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PlaceholderCardView.PlaceholderCardData, Any> {
    private val binding = InvestInstitutionMenusLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindView(id: String, data: PlaceholderCardData) {
    }

    override var data: PlaceholderCardData? = null

    override var listener: Any? = null

    override var daoId: String = ""

    override fun updateData(id: String, data: PlaceholderCardView.PlaceholderCardData) {
        bindView(id, data as PlaceholderCardData)
    }

    override fun onViewRecycled() {
    }

    /**
     * isSelect is fixed to false and is not a constructor property, so only statTarget takes part
     * in equals and copy.
     */
    data class PlaceholderCardData(override val statTarget: String) : ViewData, MenuItemData {
        override val isSelect: Boolean = false
    }

}
