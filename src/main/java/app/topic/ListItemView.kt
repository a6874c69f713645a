/*
 * Shows a placeholder row with a loading layout. It ignores data binding, since updateData and
 * onViewRecycled do nothing, and it accepts a listener of any type.
 */
package app.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewCommunityJoinedAndPinnedLoadingBinding
import app.statitem.HideableStatItem
import app.brarenix.ViewData
import dao.DaoDataHolder

class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ListItemView.Data, Any> {

    override var data: Data? = null
    override var listener: Any? = null
    override var daoId: String = ""

    // Inflating attaches the loading layout to this view.
    private val binding = ViewCommunityJoinedAndPinnedLoadingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    /**
     * Carries only a stat target, and also acts as a HideableStatItem.
     */
    data class Data(
        override val statTarget: String,
    ) : ViewData, HideableStatItem {
        /**
         * Starts false, and nothing in this class changes it, so isHidden returns false here.
         */
        private var hidden: Boolean = false

        override fun isHidden(): Boolean = hidden
    }
}
