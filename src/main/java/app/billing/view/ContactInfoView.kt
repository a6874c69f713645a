/*
 * Shows a contact text with its web and email addresses turned into tappable links, as a
 * recyclable holder that is filled through updateData. The layout is inflated into the view once,
 * at construction. Each updateData call rebuilds the spans from the new text, so no links from an
 * earlier binding carry over.
 */
package app.billing.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PaymentVoucherContactInfoBinding
import dao.DaoDataHolder
import app.feed.util.LinkifyHelper
import app.brarenix.ViewData

class ContactInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<ContactInfoView.Data, Any> {

    data class Data(val contactInfo: String, override val statTarget: String = "::NoStatTarget::") : ViewData

    private val binding = PaymentVoucherContactInfoBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Any? = null

    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        val spannable = SpannableStringBuilder(data.contactInfo)
        LinkifyHelper.linkifyUrls(spannable)
        LinkifyHelper.linkifyEmails(spannable)
        // Without LinkMovementMethod the link spans would still be drawn, but tapping them would
        // not open anything.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = spannable
    }
}
