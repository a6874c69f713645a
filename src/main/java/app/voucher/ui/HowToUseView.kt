/*
 * A collapsible section for voucher usage text. A debounced tap on the more control shows or hides
 * the text and stores the new state in the bound Data's isExpand flag, so rebinding the same Data
 * instance restores it. updateData passes the text, its link transformation and the stat target to
 * the SpannableTextView, then applies the stored state. setupViewListener also hands the listener
 * to that text view, so link clicks reach it.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.VoucherDetailHowToUseBinding
import app.feed.util.LinkifyTransformationMethod
import app.brarenix.ViewData
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder

class HowToUseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<HowToUseView.Data, HowToUseView.Listener> {

    private val binding = VoucherDetailHowToUseBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: Listener? = null
    override var daoId: String = ""

    init {
        setupMoreClick()
    }

    private fun setupMoreClick() {
        // getTrackingKey always returns null, so this click supplies no tracking key.
        binding.vMore.setDebouncedClickListener({ this.getTrackingKey() }) {
            toggleExpanded(it)
        }
    }

    private fun getTrackingKey(): String? {
        return null
    }

    private fun toggleExpanded(view: View) {
        // The new state is taken from the text's current visibility, not from data.isExpand:
        // visible text collapses and hidden text expands. While data is null, a tap does nothing.
        data?.let { data -> setExpandedState(data, binding.tvHowToUse.visibility != View.VISIBLE) }
    }

    /**
     * Keeps the arrow's selected state, the Data flag and the text visibility in step with each
     * other.
     */
    private fun setExpandedState(data: Data, isExpanded: Boolean) {
        binding.ivMore.isSelected = isExpanded
        data.isExpand = isExpanded
        binding.tvHowToUse.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    override fun updateData(id: String, data: Data) {
        binding.tvHowToUse.bindData(
            id,
            SpannableTextView.Data(
                displayText = data.howToUse,
                linkTransformationMethodData = LinkifyTransformationMethod.Data(data.howToUse),
                statTarget = data.statTarget
            )
        )
        binding.tvHowToUse.visibility = if (data.isExpand) View.VISIBLE else View.GONE
        setExpandedState(data, data.isExpand)
    }

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        // Link clicks inside the text go straight to this same listener.
        binding.tvHowToUse.setupViewListener(listener)
    }

    override fun onViewRecycled() {}

    interface Listener : SpannableTextView.LinkClickListener

    /**
     * isExpand is a mutable var with a default of false, so the Data object itself carries the
     * expanded state and starts collapsed.
     */
    data class Data(
        val howToUse: String,
        var isExpand: Boolean = false,
        override val statTarget: String
    ) : ViewData
}
