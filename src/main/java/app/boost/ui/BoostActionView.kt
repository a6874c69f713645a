/*
 * Inflates a boost action header layout into this row and holds a Data value and a ViewTag. It
 * implements DaoDataHolder, so callers can set daoId, listener and data, and can push updates
 * through updateData, which delegates to bindItem. Binding changes no view content.
 */
package app.boost.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.BoostActionHeaderBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * Boost action row that only inflates its layout and binds no content.
 */
class BoostActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<BoostActionView.Data, Any> {

    /**
     * Inflated with attachToRoot true, so the header layout becomes this view's child as soon as
     * the view is constructed.
     */
    private val binding = BoostActionHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
    data class ViewTag(val type: String = "onetime")

    private var actionData: Data? = null
    var viewTag: ViewTag = ViewTag()

    override fun onViewRecycled() {
    }

    override var daoId = ""
    override var listener: Any? = null

    override var data: Data?
        get() = actionData
        set(value) {
            actionData = value
        }

    /**
     * The id and data passed here are not stored. The data property must be assigned separately to
     * be read back.
     */
    override fun updateData(id: String, data: Data) = bindItem(id, data)

    fun bindItem(id: String, data: Data) {
    }
}
