/*
 * Displays a boost call-to-action preview: the CTA label, a description line and an optional edit
 * button. Construction inflates the layout and wires the edit button once. updateData then sets
 * the button's visibility from canEdit and fills the label and description from the action enum.
 * Edit taps are debounced and forwarded to whatever EditListener is assigned at the moment of the
 * tap, so the listener may be set before or after binding.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.ViewBoostPreviewActionBinding
import app.schema.SponsorPurchaseCtaAction
import app.sponsor.boost.BoostActionMapper
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import dao.DaoDataHolder

class BoostActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<BoostActionView.Data, BoostActionView.EditListener> {
    data class Data(
        val boostAction: BoostActionData,
        val pageName: String,
        val canEdit: Boolean,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData

    interface EditListener {
        fun onEditClick()
    }

    private val binding: ViewBoostPreviewActionBinding
    override var listener: EditListener? = null
    override var data: Data? = null
    override var daoId: String = ""

    init {
        // Sets full-width, wrap-content LinearLayout params on this view before inflating, for
        // when it is added to a LinearLayout parent.
        setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding = ViewBoostPreviewActionBinding.inflate(LayoutInflater.from(context), this, true)
        setupEditButton()
    }

    private fun setupEditButton() {
        // Wired once at construction, so rebinding never adds duplicate listeners. The viewTag
        // supplier yields null.
        binding.btnActionEdit.setDebouncedClickListener(viewTag = { null }, listener = { this.onEditClicked(it) })
    }

    private fun onEditClicked(it: View) {
        // The safe call drops taps that arrive while no listener is assigned.
        listener?.onEditClick()
    }

    private fun bindAction(
        id: String,
        data: Data,
    ) {
        // GONE also frees the button's space, so a non-editable action leaves no gap where the
        // button would be.
        val visibility = if (data.canEdit) View.VISIBLE else View.GONE
        binding.btnActionEdit.setVisibility(visibility)

        // getCtaTextRes can return null, and in that case the label is set to an empty string
        // rather than a resource.
        val actionText = BoostActionMapper.getCtaTextRes(data.boostAction.actionEnum)?.let { context.getString(it) } ?: ""
        binding.action.setText(actionText)

        // This when is used as an expression over the enum, so it must cover every constant, and
        // adding a new CTA action will not compile until it is handled here.
        val actionDesc = when (data.boostAction.actionEnum) {
            SponsorPurchaseCtaAction.visit,
            SponsorPurchaseCtaAction.learn_more,
            SponsorPurchaseCtaAction.read_more,
            SponsorPurchaseCtaAction.contact_us,
            SponsorPurchaseCtaAction.book_now,
            SponsorPurchaseCtaAction.sign_up,
            SponsorPurchaseCtaAction.subscribe,
            SponsorPurchaseCtaAction.download,
            SponsorPurchaseCtaAction.get_offer,
            SponsorPurchaseCtaAction.apply_now,
            SponsorPurchaseCtaAction.call_now
            -> {
                // All eleven of these actions show the free-text content entered for the action.
                data.boostAction.content
            }
            SponsorPurchaseCtaAction.send_message -> {
                // For send_message the description is built from a format string with pageName
                // inserted, and the stored content is ignored.
                context.getString(R.string.sponsor__boost_action_cta_send_message_description, data.pageName)
            }
            // UNKNOWN__ leaves the description empty.
            SponsorPurchaseCtaAction.UNKNOWN__ -> ""
        }

        binding.actionDesc.setText(actionDesc)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(
        id: String,
        data: Data,
    ) {
        return bindAction(id, data)
    }
}
