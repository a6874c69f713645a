/*
 * An empty placeholder row that inflates a dummy layout into itself. It meets the DaoDataHolder
 * contract with plain fields: none of its methods here read or change them.
 */
package app.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ViewFeedStockDetailArticleDummyBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class BindableRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<BindableRelativeLayout.Data, Any> {
    init {
        // attachToRoot true adds the inflated views as children of this layout, so the returned
        // binding does not need to be kept.
        ViewFeedStockDetailArticleDummyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    /**
     * The layout is a placeholder with nothing to show; the holder's bindData keeps the id and
     * the data.
     */
    override fun updateData(daoId: String, data: Data) {}

    override fun onViewRecycled() {
        // No-op
    }

    /**
     * The default statTarget lets a placeholder Data be built with no arguments.
     */
    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
}
