/*
 * Shows a series introduction by inflating a description layout into this LinearLayout and passing
 * the text data and listener to its description view. Binding goes through updateData or
 * bindIntroduction, which rebind the text without keeping the data. setupViewListener registers
 * the listener on this view before passing it to the inner view.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SeriesDescriptionBinding
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import dao.DaoDataHolder
import dao.bindListener
import dao.getStatInfo

class SeriesDetailIntroductionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SeriesDetailIntroductionView.Data, SeriesDetailIntroductionView.IntroductionListener> {

    private val binding: SeriesDescriptionBinding
    override var data: Data? = null

    override var daoId: String = ""

    init {
        // Passing this as the parent with attach set to true adds the inflated layout as a child
        // here, so the binding is ready before any bind call.
        binding = SeriesDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindIntroduction(id: String, data: Data) {
        binding.descriptionView.bindData(id, data.textData)
    }

    /** method override */

    override fun updateData(id: String, data: Data) {
        // This only rebinds the text and does not store the value in data.
        bindIntroduction(id, data)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    /**
     * This view holds no state of its own, so recycling has nothing to clear.
     */
    override fun onViewRecycled() { }

    /** View Listener */

    override var listener: IntroductionListener? = null

    override fun setupViewListener(listener: IntroductionListener) {
        bindListener(this, listener)
        binding.descriptionView.setupViewListener(listener)
    }

    interface IntroductionListener: ExpandableTextView.ExpandableTextListener

    /** View data */

    data class Data(
        val textData: ExpandableTextView.ExpandableTextData,
        override val statTarget: String
    ): ViewData

}
