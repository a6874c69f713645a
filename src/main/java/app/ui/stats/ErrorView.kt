/*
 * A list row that shows one error message; its only Data-driven content is the error text.
 */
package app.ui.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.ViewDiamondPurchasingGooglePlayErrorBinding
import dao.DaoDataHolder

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ErrorView.Data, Any> {

    data class Data(
        val errorText: String,
        override val statTarget: String
    ) : ViewData

    override var listener: Any? = null
    override var daoId = ""
    override var data: Data? = null

    private val binding =
        ViewDiamondPurchasingGooglePlayErrorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the text is applied: statTarget and the id go unused here, and this method does not
     * assign the data field.
     */
    override fun updateData(id: String, data: Data) {
        binding.tvError.text = data.errorText
    }

    override fun onViewRecycled() {}
}
