/*
 * A row view whose clicks, anywhere on the row, go to whatever ClickListener is assigned to
 * listener. The click handler is attached once in init. Data holds only a stat target, and
 * updateData and onViewRecycled do nothing, so data and daoId change only through direct
 * assignment.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.stat3.StatTargetProvider
import binding.ActionRowViewBinding
import dao.DaoDataHolder

class ActionRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StatTargetProvider,
    DaoDataHolder<ActionRowView.Data, ActionRowView.ClickListener> {

    data class Data(override val statTarget: String) : ViewData

    interface ClickListener {
        fun onClick()
    }

    /**
     * Inflates the row layout into this view and attaches it during construction.
     */
    private val binding = ActionRowViewBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var daoId: String = ""
    override var listener: ClickListener? = null

    init {
        setupClick()
    }

    // The whole row is clickable; the click reports no stat target
    private fun setupClick() = setDebouncedClickListener({ null }) {
        listener?.onClick()
    }

    override fun updateData(id: String, data: Data) {}

    override fun onViewRecycled() {}
}
