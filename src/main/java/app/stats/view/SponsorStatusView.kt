/*
 * Shows a sponsor purchase's summary status, an optional rejection message, an in-review note and
 * an on/off switch for the user's active status. updateData swaps the switch's change listener to
 * a no-op while it sets the checked state, then installs the real handler, so updates made from
 * code do not report a status change. A user toggle reports the opposite of the bound userStatus
 * to the Listener.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.view.isVisible
import dao.DaoDataHolder
import app.binding.SolteBexStatusBinding
import app.schema.SponsorPurchaseStatusUser
import app.schema.SponsorPurchaseSummaryStatus
import app.brarenix.ViewData

class SponsorStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<SponsorStatusView.Data, SponsorStatusView.Listener> {
    private val binding = SolteBexStatusBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindStatusToggle() {
        binding.sStatus.setOnCheckedChangeListener(
            /* listener = */ this::ignoreToggle
        )
    }

    private fun ignoreToggle(
        button: CompoundButton,
        checked: Boolean,
    ) {
        // On purpose do nothing
    }

    private fun bindToggleListener() {
        binding.sStatus.setOnCheckedChangeListener(
            /* listener = */ this::onToggle
        )
    }

    /**
     * The target state comes from the bound data, not from the switch's checked argument: with
     * userStatus active it reports false, otherwise true. Nothing happens when no data is bound.
     */
    private fun onToggle(button: CompoundButton, checked: Boolean) {
        val data = this.data
        if (data == null) {
            return
        }

        val toggledActive = (data.userStatus != SponsorPurchaseStatusUser.active)
        listener?.onStatusChanged(
            active = toggledActive,
        )
    }

    override fun updateData(id: String, data: Data) {
        bindStatusToggle()

        binding.statusText.setSponsorStatus(
            status = data.summaryStatus,
        )
        binding.sStatus.isChecked =
            (data.userStatus == SponsorPurchaseStatusUser.active)
        // The switch is disabled while loading or when editing is not allowed, and it is hidden
        // outright when canEdit is false.
        binding.sStatus.isEnabled =
            !data.isLoading && data.canEdit
        binding.sStatus.isVisible = data.canEdit

        if (data.rejectText != null) {
            binding.tvReject.isVisible = true
            binding.tvReject.text = data.rejectText
        } else {
            binding.tvReject.isVisible = false
        }
        binding.tvInReview.isVisible =
            (data.summaryStatus == SponsorPurchaseSummaryStatus.in_review)

        // This call must stay last in updateData: attaching the handler before the isChecked
        // assignment would fire onToggle for the data's own state.
        bindToggleListener()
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
        var summaryStatus: SponsorPurchaseSummaryStatus,
        var userStatus: SponsorPurchaseStatusUser,
        val rejectText: String?,
        var isLoading: Boolean,
        val canEdit: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface Listener {
        fun onStatusChanged(
            active: Boolean,
        )
    }
}
