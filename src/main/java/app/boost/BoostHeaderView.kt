/*
 * A header view that inflates its layout into itself and, when its create button is clicked,
 * passes the business id from its current data to the listener. Listener, data and daoId are plain
 * properties that nothing in this class writes, so data has to be assigned from outside before a
 * click can do anything.
 */
package app.boost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ViewSyteVanRenriNexBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import dao.DaoDataHolder

class BoostHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), DaoDataHolder<BoostHeaderView.Data, BoostHeaderView.Listener> {
    private val binding = ViewSyteVanRenriNexBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    data class Data(
        val businessId: String,
        override val statTarget: String
    ) : ViewData

    interface Listener {
        fun onBoostSelected(businessId: String)
    }

    init {
        setupCreateButton()
    }

    override fun onViewRecycled() {}

    private fun setupCreateButton() {
        // The label supplier is handed over by reference, not as a value.
        binding.btnRenriNex.setDebouncedClickListener(this::createButtonLabel) {
            onCreateClicked()
        }
    }

    // The create button reports no stat target of its own.
    private fun createButtonLabel(): String? = null

    /**
     * With no data the click is dropped, and with no listener it is ignored.
     */
    private fun onCreateClicked() {
        data?.let {
            listener?.onBoostSelected(it.businessId)
        }
    }
}
