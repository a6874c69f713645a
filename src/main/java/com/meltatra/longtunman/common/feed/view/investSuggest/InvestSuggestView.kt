/*
 * One suggested-security card, created by the adapter for the INVEST item type. It wraps an inner
 * security view, sets a fixed tag on that view's profile area and forwards data and listener setup
 * to it.
 */
package com.meltatra.longtunman.common.feed.view.investSuggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import dao.DaoDataHolder
import app.binding.ViewInvestSuggestBinding

class InvestSuggestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedInvestSecurityView.InvestSecurityData, FeedInvestSecurityView.FeedInvestSecurityListener> {
    private val binding: ViewInvestSuggestBinding
    override var listener: FeedInvestSecurityView.FeedInvestSecurityListener? = null
    override var data: FeedInvestSecurityView.InvestSecurityData? = null
    override var daoId = ""

    init {
        binding = ViewInvestSuggestBinding.inflate(LayoutInflater.from(context), this, true)
        // The tag is set once at construction and stays the same for every bind.
        binding.investSecurity.viewTag =
            FeedInvestSecurityView.ViewTag(investProfile = "feed_invest_suggest:card:profile")

    }

    fun bindInvestData(id: String, data: FeedInvestSecurityView.InvestSecurityData) =
        binding.investSecurity.bindData(id, data)

    /**
     * Each data update rebinds the inner security view with the given id and data.
     */
    override fun updateData(id: String, data: FeedInvestSecurityView.InvestSecurityData) = bindInvestData(id, data)

    override fun setupViewListener(listener: FeedInvestSecurityView.FeedInvestSecurityListener) {
        super.setupViewListener(listener)
        // Runs the holder's default handling, then gives the listener to the inner security view.
        binding.investSecurity.setupViewListener(listener)
    }

    override fun onViewRecycled() {}
}
