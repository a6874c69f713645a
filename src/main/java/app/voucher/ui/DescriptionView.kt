/*
 * Shows a voucher's description as link-aware text in a panel that a tap on the "more" control
 * expands and collapses. updateData calls bindDescriptionData, which hands the text and stat
 * target to the SpannableTextView and then applies the Data's isExpand flag, so the panel's state
 * follows the data. A tap flips the panel from what is on screen and writes the new state back
 * into the held Data. setupViewListener passes the same listener to the text view so that link
 * taps reach it.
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
import app.binding.VoucherDetailDescriptionBinding
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder
import dao.bindListener

class DescriptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<DescriptionView.Data, DescriptionView.Listener> {

    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    /**
     * Inflated with attach set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = VoucherDetailDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindMoreClick()
    }

    private fun bindMoreClick() {
        // moreClickLabel supplies the label and onMoreClicked the action; the debounced listener
        // is set once, from init.
        ClickTracker.setDebouncedClickListener(binding.vMore, ::moreClickLabel, ::onMoreClicked)
    }

    private fun moreClickLabel(): String? {
        return null
    }

    // Toggles between the collapsed and expanded description text
    private fun onMoreClicked(view: View) {
        // The toggle reads the text view's visibility, not data.isExpand: visible text collapses
        // and hidden text expands. Nothing happens while the data field is null.
        data?.let { setExpanded(it, !binding.tvDescription.isVisible) }
    }

    private fun setExpanded(data: Data, expanded: Boolean) {
        binding.moreIcon.isSelected = expanded
        // The flag is stored in the Data instance, so binding the same instance again restores the
        // last state.
        data.isExpand = expanded
        binding.tvDescription.isVisible = expanded
    }

    fun bindDescriptionData(id: String, data: Data) {
        binding.tvDescription.bindData(
                id,
                SpannableTextView.Data(
                        displayText = data.description,
                        linkTransformationMethodData = LinkifyTransformationMethod.Data(data.description),
                        statTarget = data.statTarget
                )
        )

        // isExpand defaults to true, so a description starts expanded unless its Data says
        // otherwise.
        setExpanded(data, data.isExpand)

    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Listener) {
        bindListener(this, listener)
        // The text view gets the same listener, because the listener type is a
        // SpannableTextView.LinkClickListener.
        binding.tvDescription.setupViewListener(listener)
    }

    override fun updateData(id: String, data: Data) {
        bindDescriptionData(id, data)

    }

    interface Listener : SpannableTextView.LinkClickListener

    data class Data(
            val description: String,
            var isExpand: Boolean = true,
            override val statTarget: String,
    ) : ViewData
}
