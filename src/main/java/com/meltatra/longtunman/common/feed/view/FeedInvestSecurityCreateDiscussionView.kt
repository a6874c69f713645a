/*
 * Feed card that invites the user to start a discussion about an invest security. updateData only
 * sets the hint text from the symbol. A debounced tap on the create area records a discuss stat
 * and passes the fields of the stored data property to the listener. Taps do nothing until data
 * has been assigned, because updateData does not store it.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.InvestSecurityCreateDiscussionBinding
import app.analytics5.ClickTracker
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.stat.StatViews
import app.brarenix.ViewData
import java.util.Calendar

class FeedInvestSecurityCreateDiscussionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedInvestSecurityCreateDiscussionView.Data, FeedInvestSecurityCreateDiscussionView.DiscussionListener> {

    private val binding: InvestSecurityCreateDiscussionBinding
    override var data: Data? = null
    override var listener: DiscussionListener? = null
    override var daoId: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        binding = InvestSecurityCreateDiscussionBinding.inflate(inflater, this, true)
        bindClickListener()
    }

    private fun bindClickListener() {
        // The click is routed through ClickTracker's debounced listener, so rapid repeated taps do
        // not fire handleClick more than once per debounce window.
        ClickTracker.setDebouncedClickListener(binding.vCreate, { getEmptyText() }, { view ->
            handleClick(this, view)
        })
    }

    /**
     * This always returns null, so the tracker never receives a text.
     */
    private fun getEmptyText(): String? = null

    /**
     * Here, story is always this view, passed in from the click lambda.
     */
    private fun handleClick(story: FeedInvestSecurityCreateDiscussionView, view: View) {
        val data = story.data ?: return
        // The stat is recorded before the callback and is still recorded when no listener is set.
        StatViews.recordStat(story, data.statTarget, StatActionDto.ActionType.ACTION_DISCUSS)
        story.listener?.onDiscussionClick(
            data.investSecurityId,
            data.investSecuritySymbol,
            data.investSecurityCountry,
            data.financialsUpdatedTime,
            data.previousClose,
        )
    }

    override fun updateData(id: String, data: Data) {
        // The security symbol fills the format argument of the hint string.
        binding.createText.text = context.getString(R.string.invest__sentiment_hint, data.investSecuritySymbol)
    }

    override fun onViewRecycled() {}

    interface DiscussionListener {
        /**
         * The nullable arguments are passed through unchanged from Data, so the receiver must
         * handle a missing country, update time or previous close.
         */
        fun onDiscussionClick(
            investSecurityId: String,
            investSecuritySymbol: String,
            investSecurityCountry: String?,
            financialsUpdatedTime: Calendar?,
            previousClose: Double?,
        )
    }

    data class Data(
        val investSecurityId: String,
        val investSecuritySymbol: String,
        val investSecurityCountry: String?,
        val financialsUpdatedTime: Calendar?,
        val previousClose: Double?,
        override val statTarget: String,
    ) : ViewData
}
