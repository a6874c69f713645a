/*
 * Chat list row that only inflates its layout into itself when constructed. It keeps the
 * DaoDataHolder id, listener and data fields, and updateData passes the id and data on to
 * updateItem.
 */
package app.events2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewChatRoomRemarkUnreadBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class MessageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr), DaoDataHolder<MessageView.Data, Any> {

    override var daoId: String = ""
    override var listener: Any? = null
    override var data: Data? = null

    /**
     * statTarget is the only field, required by ViewData.
     */
    data class Data(override val statTarget: String) : ViewData

    init {
        ViewChatRoomRemarkUnreadBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateItem(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {
        updateItem(id, data)
    }
}
