/*
 * Shows a quarantine notice for an article, question or series and, when tapped, hands the
 * matching terms URL to the listener. The click is wired once in init with a debounced listener
 * whose tag lambda returns null. The handler picks the URL from the bound Data's type and does
 * nothing while data is null.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import dao.DaoDataHolder
import app.binding.QuarantinedBinding
import app.injection2.ApplicationHolder
import app.stat2.StatTracker
import app.brarenix.ViewData

class QuarantinedView : LinearLayout, DaoDataHolder<QuarantinedView.Data, QuarantinedView.QuarantinedListener> {
    enum class QuarantineType {
        Article,
        Question,
        Series
    }
    /**
     * Only type changes behavior in this view; statTarget is required by ViewData.
     */
    data class Data(
        val type: QuarantineType,
        override val statTarget: String
    ) : ViewData
    override var data: Data? = null
    override var listener: QuarantinedListener? = null
    private val binding = QuarantinedBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * binding is initialized above this block, so setupClicks can already reach vQuarantinedView.
     */
    init {
        setupClicks()
    }

    private fun setupClicks() {
        ClickTracker.setDebouncedClickListener(binding.vQuarantinedView, { null }, this@QuarantinedView::onQuarantinedClick)
    }

    private fun onQuarantinedClick(view: View) {
        this.data?.let { data ->
            val selectedUrl = when (data.type) {
                QuarantineType.Article -> ApplicationHolder.application.bditUrlPaths.termsUrl()
                QuarantineType.Series -> ApplicationHolder.application.bditUrlPaths.termsUrl()
                QuarantineType.Question -> ApplicationHolder.application.bditUrlPaths.termsQuestionUrl()
            }
            listener?.onLinkSelected(selectedUrl)
        }
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    override fun setupViewListener(listener: QuarantinedListener) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {

    }

    /**
     * Receives the terms URL chosen from the quarantine type on each tap.
     */
    interface QuarantinedListener {
        fun onLinkSelected(url: String)
    }
}
