/*
 * Shows a boost's name with an edit button whose visibility follows the bound data's canEdit flag.
 * The button's click handler is wired once at construction and forwarded to the optional
 * Listener's onEdit. updateData only rewrites the text and visibility, so it can run repeatedly
 * without registering the click again.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.binding.SolteBexNameBinding
import app.brarenix.ViewData

class BoostNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<BoostNameView.Data, BoostNameView.Listener> {
    /**
     * Inflated with attachToParent true, so the inflated layout becomes this FrameLayout's child.
     */
    private val binding = SolteBexNameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindEditButton()
    }

    private fun bindEditButton() {
        binding.btnEditName.setDebouncedClickListener(
            { null },
            listener = ::onEditClick
        )
    }

    /**
     * Does nothing when no listener is set, and the clicked view is not used.
     */
    private fun onEditClick(v: View) {
        listener?.onEdit()
    }

    override fun updateData(id: String, data: Data) {
        binding.tvBoostName.text = data.boostName
        // Hidden when canEdit is false, so no edit click can be made.
        binding.btnEditName.isVisible = data.canEdit
    }

    // region DaoDataHolder
    override var data: Data? = null
    override var listener: Listener? = null
    override var daoId: String = ""

    override fun onViewRecycled() {
        // do nothing
    }
    // endregion

    /**
     * Data class representing the data to be bound to the view.
     */
    data class Data(
        val boostName: String,
        val canEdit: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface Listener {
        fun onEdit()
    }
}
