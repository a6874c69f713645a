/*
 * A list row that displays a single message string from its Data, with no listener or recycling
 * work.
 */
package app.ui.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.DiamondPurchasingMessageBinding
import dao.DaoDataHolder

class PurchaseMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<PurchaseMessageView.Data, Any> {

    data class Data(
        val message: String,
        override val statTarget: String
    ) : ViewData

    override var listener: Any? = null
    override var daoId = ""
    override var data: Data? = null
    private val binding = DiamondPurchasingMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each bind replaces the text outright, so a recycled row never keeps an earlier message; id
     * is ignored.
     */
    override fun updateData(id: String, data: Data) {
        binding.message.text = data.message
    }

    override fun onViewRecycled() {}
}
