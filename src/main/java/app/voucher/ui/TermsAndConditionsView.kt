/*
 * Shows a voucher's terms and conditions as link-aware text in a panel that a tap on the "more"
 * control expands and collapses. updateData calls bindTermsData, which passes the text and stat
 * target to the SpannableTextView and then applies the Data's isExpand flag. A tap flips the panel
 * from the text view's visibility and records the new state in the held Data, so a rebind of the
 * same instance keeps it. The listener given to setupViewListener is also passed to the text view
 * so that link taps reach it.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.feed.util.LinkifyTransformationMethod
import app.brarenix.ViewData
import app.binding.VoucherDetailTermsAndConditionsBinding
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder
import dao.bindListener

class TermsAndConditionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<TermsAndConditionsView.Data, TermsAndConditionsView.Listener> {

    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    /**
     * The binding is built with this view as parent and attach set to true, so the inflated views
     * are added as children here.
     */
    private val binding = VoucherDetailTermsAndConditionsBinding.inflateWithParent(LayoutInflater.from(context), this, true)

    init {
        bindMoreClick()
    }

    private fun bindMoreClick() {
        ClickTracker.setDebouncedClickListener(binding.vMore, ::moreClickLabel, ::onMoreClicked)
    }

    private fun moreClickLabel(): String? {
        return null
    }

    // Toggles between the collapsed and expanded terms text
    private fun onMoreClicked(view: View) {
        // The current visibility decides the new state: shown terms collapse and hidden ones
        // expand. Nothing happens while the data field is null.
        data?.let { setExpanded(it, !binding.tvTermsAndConditions.isVisible) }
    }

    private fun setExpanded(data: Data, expanded: Boolean) {
        // The selected state of ivMore matches the expanded flag, so the icon can show the panel's
        // current state.
        binding.ivMore.isSelected = expanded
        // Saving the flag into Data lets bindTermsData restore the same state when this instance
        // is bound again.
        data.isExpand = expanded
        binding.tvTermsAndConditions.isVisible = expanded
    }

    fun bindTermsData(id: String, data: Data) {
        binding.tvTermsAndConditions.bindData(
                id,
                SpannableTextView.Data(
                        displayText = data.termsAndConditions,
                        linkTransformationMethodData = LinkifyTransformationMethod.Data(data.termsAndConditions),
                        statTarget = data.statTarget
                )
        )
        binding.tvTermsAndConditions.isVisible = data.isExpand
        // isExpand defaults to false, so terms start collapsed unless the Data asks for them open.
        setExpanded(data, data.isExpand)
    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Listener) {
        bindListener(this, listener)
        // The text view takes the same listener for links found in the terms.
        binding.tvTermsAndConditions.setupViewListener(listener)
    }

    override fun updateData(id: String, data: Data) {
        bindTermsData(id, data)

    }

    interface Listener : SpannableTextView.LinkClickListener

    data class Data(
            val termsAndConditions: String,
            var isExpand: Boolean = false,
            override val statTarget: String,
    ) : ViewData
}
