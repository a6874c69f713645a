/*
 * Feed card that inflates a "see all" layout into itself and turns taps on its root into
 * onSeeAllClick calls on whichever listener is assigned at tap time. The click handler is wired
 * once in init, so swapping the listener later needs no rewiring, while updateData and
 * onViewRecycled leave the view unchanged.
 */
package com.meltatra.longtunman.common.feed.view.investSuggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder as DataBinder
import app.binding.InvestSuggestSeeAllBinding
import app.brarenix.ViewData

class InvestSuggestCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataBinder<InvestSuggestCardView.Data, InvestSuggestCardView.InvestSuggestListener> {

    override var daoId: String = ""

    data class Data(
        override val statTarget: String
    ) : ViewData

    private val binding = InvestSuggestSeeAllBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var listener: InvestSuggestListener? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The first lambda supplies the event name and the second forwards the tap; with no
        // listener set, the tap does nothing.
        binding.vRoot.setDebouncedClickListener(
            { "feed_invest_suggest:card:see_all" },
            { listener?.onSeeAllClick() }
        )
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

    // Listener interface
    interface InvestSuggestListener {
        fun onSeeAllClick()
    }
}
