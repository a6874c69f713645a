/*
 * Chat row with a button for viewing earlier messages; clicking that button calls onClick2 on the
 * view's listener.
 */
package app.events2

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ChatRoomPreviousMessageBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class PreviousMessageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr),
    DaoDataHolder<PreviousMessageView.Data, PreviousMessageView.Listener> {

    /**
     * Declared before the init block so the binding already exists when setupButtonListener runs,
     * because property initializers and init blocks run in source order.
     */
    private val binding: ChatRoomPreviousMessageBinding =
        ChatRoomPreviousMessageBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var listener: Listener? = null
    override var data: Data? = null

    interface Listener {
        fun onClick2()
    }

    data class Data(
        override val statTarget: String
    ) : ViewData

    init {
        setupButtonListener()
    }

    private fun setupButtonListener() {
        // listener is read when the click happens, so it can be set after construction. With no
        // listener set, the click does nothing.
        ClickTracker.setDebouncedClickListener(binding.btnViewPreviousMessage, { null }, {
            listener?.onClick2()
        })
    }

    fun onDataUpdated(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {
        onDataUpdated(id, data)
    }
}
