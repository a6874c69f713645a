/*
 * A header view with no callbacks: it only inflates its layout into itself and holds a stat target
 * in its data.
 */
package app.boost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.BusinessAgencyLoadingItemBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class PlainHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), DaoDataHolder<PlainHeaderView.Data, Any> {
    init {
        // The binding is not kept, since nothing here reads its views afterward.
        BusinessAgencyLoadingItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Typed Any because the view offers no callbacks.
     */
    override var listener: Any? = null
    override var daoId: String = ""
    override var data: Data? = null

    data class Data(
        override val statTarget: String
    ) : ViewData

    override fun onViewRecycled() {}
}
