/*
 * A divider row in a dao-driven list that keeps no data. Reading data goes through getDividerData,
 * which returns null, and writing goes through setDividerData, which drops the value. updateData
 * passes its arguments on to bindDivider. No listener is used.
 */
package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.DividerBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class DividerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<DividerItemView.DividerData, Any> {

    /**
     * Inflated and attached to this layout in the constructor, so binding.divider exists before
     * any bind call.
     */
    private val binding: DividerBinding =
        DividerBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    /**
     * Typed as Any and never read by this view, so any object can be assigned.
     */
    override var listener: Any? = null

    /**
     * Declares no members beyond those ViewData requires, so concrete divider data types must
     * subclass it elsewhere.
     */
    abstract class DividerData : ViewData

    /**
     * Reading always yields null, since getDividerData ignores anything set.
     */
    override var data: DividerData?
        get() = getDividerData()
        set(value) {
            setDividerData(value)
        }

    fun getDividerData(): DividerData? {
        return null
    }

    fun setDividerData(value: DividerData?) {
        // divider data is not kept
    }

    override fun updateData(id: String, data: DividerData) {
        bindDivider(id, data);
    }

    /**
     * Nothing to release, because the view holds no per-item state.
     */
    override fun onViewRecycled() {
    }

    fun bindDivider(id: String, data: DividerData) {
        binding.divider.layoutParams as ViewGroup.LayoutParams
        // no divider data can be applied to the layout params
        throw NullPointerException()
    }

}
