/*
 * Shows a collapsible help-and-support block whose contact text gets clickable URL and email
 * links. init installs a link movement method so that those spans respond to taps, then wires the
 * toggle. The expanded state lives in the mutable isExpand field of Data, so it survives rebinding
 * the same Data object.
 */
package app.voucher.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.VoucherDetailHelpAndSupportBinding
import app.feed.util.LinkifyHelper
import app.brarenix.ViewData
import dao.DaoDataHolder

class ExpandableContactView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<ExpandableContactView.Data, Any> {
    private val binding =
        VoucherDetailHelpAndSupportBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var daoId = ""

    init {
        binding.tvContact.movementMethod = LinkMovementMethod.getInstance()
        bindMoreClick()
    }

    private fun bindMoreClick() {
        // toggles the contact text between shown and hidden
        binding.vMore.setDebouncedClickListener(viewTag = { null }) {
            // The text's current visibility, not data.isExpand, decides the new state: visible
            // text collapses and hidden text expands.
            data?.also { setExpanded(it, !binding.tvContact.isVisible) }
        }
    }

    private fun setExpanded(data: Data, expanded: Boolean) {
        binding.ivMore.isSelected = expanded
        // Writing back to data keeps this choice for the next updateData with the same object.
        data.isExpand = expanded
        binding.tvContact.isVisible = expanded
    }

    override fun updateData(id: String, data: Data) {
        // Links are added to a fresh copy on each bind, so the plain contact string stays
        // unchanged.
        val contact = SpannableStringBuilder(data.contact)
        LinkifyHelper.linkifyUrls(contact)
        LinkifyHelper.linkifyEmails(contact)
        binding.tvContact.text = contact
        binding.tvContact.isVisible = data.isExpand
        setExpanded(data, data.isExpand)
    }

    override fun onViewRecycled() {}

    data class Data(
        val contact: String,
        var isExpand: Boolean = false,
        override val statTarget: String,
    ) : ViewData

    override var data: Data? = null
}
