/*
 * Shows a clickable list row that inflates its layout into itself and carries no item content of
 * its own. A click reaches the listener through a debounced handler, and the listener is read at
 * click time, so it can be assigned after construction. Its Data holds only a statistics target
 * string.
 */
package app.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.BusinessListCreateBinding
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.brarenix.ViewData

class ActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ActionView.Data, ActionView.ActionListener> {

    interface ActionListener {
        fun onActionClicked()
    }

    private val binding = BusinessListCreateBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    init {
        bindClicks()
    }

    /**
     * Runs once from init, so the handler is in place before any listener or data is set.
     */
    private fun bindClicks() {
        setDebouncedClickListener(
            { null },
            { view ->
                listener?.onActionClicked()
            })
    }

    /**
     * View data
     */
    override var data: Data? = null

    /**
     * View listeners
     */
    override var listener: ActionListener? = null

    /**
     * Holds no per-item resources, so there is nothing to release on recycle.
     */
    override fun onViewRecycled() {
        // Do Nothing
    }

    /**
     * Defaults to a placeholder statistics target.
     */
    data class Data(
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
