/*
 * A LinearLayout that inflates a see-all button layout into itself and reports debounced taps on
 * that button to the attached Listener, passing the id of the held Data. Data and listener come
 * from outside through the DaoDataHolder properties; updateData and onViewRecycled do nothing, so
 * data must be assigned directly.
 */
package app.business.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.NotificationPostsSeeAllBinding
import dao.DaoDataHolder

class NotificationPostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<NotificationPostView.Data, NotificationPostView.Listener> {

    /**
     * Declared before init, because initializers run in order and init reads binding; inflating
     * with attachToParent true makes the layout a child of this view.
     */
    private val binding = NotificationPostsSeeAllBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindSeeAllButton()
    }

    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    var viewTag: ViewTag = ViewTag()

    interface Listener {
        fun onSeeAll(notificationId: String)
    }

    private fun bindSeeAllButton() {
        binding.seeAll.setDebouncedClickListener(
            viewTag = { viewTag.seeAll },
            listener = {
                val data = data
                if (data != null) {
                    // A tap before data is set is dropped.
                    listener?.onSeeAll(data.id)
                }
            }
        )
    }

    override fun updateData(
        id: String,
        data: Data
    ) {}

    override fun onViewRecycled() {}

    data class Data(
        val id: String,
        override val statTarget: String
    ): ViewData

    data class ViewTag(
        val seeAll: String = "notification_post:button:see_all"
    )
}
