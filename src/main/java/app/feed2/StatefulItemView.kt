/*
 * Inflates a fixed layout into a LinearLayout and forwards debounced taps on the whole view to an
 * ItemClickListener. No data is bound into the layout. Data carries only a stat target string that
 * defaults to a placeholder, and the click tracker is given a null stat target on every tap.
 */
package app.feed2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.brarenix.ViewData
import app.binding.IxdeRexSeeMoreBinding
import dao.DaoDataHolder

class StatefulItemView : LinearLayout, DaoDataHolder<StatefulItemView.Data, StatefulItemView.ItemClickListener> {

    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData

    interface ItemClickListener {
        fun onItemClick()
    }

    override var data: Data? = null

    override var listener: ItemClickListener? = null

    override var daoId: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Only the three-argument constructor inflates, and the other two chain to it, so
        // inflation runs once per instance.
        IxdeRexSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickTracking()
    }

    private fun setupClickTracking() = ClickTracker
        .setDebouncedClickListener(this, { noStatTarget() }, listener = { onItemClick(it) })

    /**
     * Ignores the Data's statTarget and always returns null.
     */
    private fun noStatTarget(): String? = null

    /**
     * With no listener set, the tap is dropped.
     */
    private fun onItemClick(view: View) {
        listener?.onItemClick()
    }

    override fun onViewRecycled() {
        // NoOp
    }
}
