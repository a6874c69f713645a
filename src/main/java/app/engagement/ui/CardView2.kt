/*
 * A LinearLayout that inflates a category layout into itself and acts as a DaoDataHolder, holding
 * a Data, an untyped listener and a daoId; updateData and onViewRecycled are empty, so the held
 * Data does not reach the inflated views.
 */
package app.engagement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.IxviVoTopCategoryBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class CardView2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<CardView2.Data, Any> {
    /**
     * Carries only the statTarget required by ViewData, defaulting to a placeholder marker.
     */
    data class Data(
            override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var data: Data? = null

    override var listener: Any? = null

    override var daoId: String = ""

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view at
     * construction.
     */
    private val binding: IxviVoTopCategoryBinding =
            IxviVoTopCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

}
