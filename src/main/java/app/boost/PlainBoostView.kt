/*
 * Inflates an empty boosted-post layout into itself and satisfies DaoDataHolder with an untyped
 * listener and Data carrying only a statTarget. It has no data binding or click handling, and
 * recycling needs no cleanup.
 */
package app.boost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.SyteVanPostBoostedEmptyBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class PlainBoostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<PlainBoostView.Data, Any> {

    private val binding = SyteVanPostBoostedEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId = ""
    override var data: Data? = null
    override var listener: Any? = null

    override fun onViewRecycled() {
        // no need
    }

    /**
     * Holds only the statTarget that ViewData requires.
     */
    data class Data(
        override val statTarget: String
    ) : ViewData {}
}
