/*
 * A row view that inflates its layout into itself and reports taps on its container to a listener,
 * passing the business id of the current data. The click handler reads data and listener at tap
 * time, so both can be set or replaced after construction. A tap with no data set does nothing.
 */
package app.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.binding.ViewMoreTimeForStarMenuBinding
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder

class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<ItemView.Data, ItemView.Listener> {
    /**
     * Inflating with attachToParent true places the layout directly under this LinearLayout.
     */
    private val binding =
        ViewMoreTimeForStarMenuBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    override var data: Data? = null
    override var listener: Listener? = null

    init {
        // Registered once here, so later changes to data only change what the handler reads.
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.vContainer.setDebouncedClickListener(
            viewTag = { null },
            listener = { data?.let { item -> listener?.onItemClicked(item.businessId) } },
        )
    }

    override fun onViewRecycled() {
    }

    override fun updateData(
        id: String,
        data: Data,
    ) {
    }

    /**
     * statTarget falls back to a fixed marker string when no target is given.
     */
    data class Data(val businessId: String,
                    override val statTarget: String = "::NoStatTarget::") : app.brarenix.ViewData

    interface Listener {
        fun onItemClicked(id: String)
    }
}
