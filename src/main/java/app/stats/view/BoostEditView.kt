/*
 * Shows an edit button for a boost, or an unsupported-slots message in its place. Debounced clicks
 * on the button are forwarded to an EditListener that is supplied from outside after construction.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.SolteBexEditBoostBinding
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder

class BoostEditView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle),
    DaoDataHolder<BoostEditView.Data, BoostEditView.EditListener> {

    interface EditListener {
        fun onEditClick()
    }

    override var listener: EditListener? = null
    override var data: Data? = null
    override var daoId: String = ""
    private val binding = SolteBexEditBoostBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupEditClick()
    }

    private fun setupEditClick() {
        // The listener is read when the click happens, so it can be assigned after setup. While it
        // is null, clicks do nothing.
        binding.edtBoost.setDebouncedClickListener({ null }) {
            listener?.onEditClick()
        }
    }

    fun showEditState(
        id: String,
        data: Data
    ) {
        // The enabled state is applied even when the button is hidden. When showEdit is false, the
        // button is swapped for the message, so exactly one of the two is visible.
        binding.edtBoost.isEnabled = data.canEdit
        binding.tvUnsupportedSlots.isVisible = !data.showEdit
        binding.edtBoost.isVisible = data.showEdit
    }

    override fun updateData(id: String, data: Data) {
        showEditState(id, data)
    }

    override fun onViewRecycled() {}

    data class Data(
        val canEdit: Boolean,
        val showEdit: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
