/*
 * Shows a single message in a list row: the binding is inflated into this LinearLayout at
 * construction, and updateData puts the Data's text into emptyText.
 */
package app.engagement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.IxviVoEmptyBinding
import dao.DaoDataHolder

class EngagementStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<EngagementStatView.Data, Any> {
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding: IxviVoEmptyBinding =
        IxviVoEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override fun onViewRecycled() {

    }

    /**
     * Only the text is applied, and recycling clears nothing, so the old message stays until the
     * next update replaces it.
     */
    override fun updateData(id: String, data: Data) {
        with(binding) {
            emptyText.setText(data.text)
        }
    }

    data class Data(
        val text: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
