/*
 * Shows a series' cached stats inside vStat and, because it intercepts every touch, acts as one
 * clickable block. Construction first gives vStat a DefaultItemDiffer watcher and then sets up the
 * debounced click. bindStat forwards only the statData part to vStat. Clicks use the data property
 * to record a stat and report the series id to the listener.
 */
package com.meltatra.longtunman.common.series.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.article.view.cache.StatCacheView
import dao.DaoDataHolder
import app.binding.SeriesStatBinding
import ui.diff.DefaultItemDiffer
import app.stat.recordStat
import app.brarenix.ViewData
import app.brarenix.bindAndNotify

class SeriesStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SeriesStatView.StatData, SeriesStatView.StatListener> {

    val binding = SeriesStatBinding.inflate(LayoutInflater.from(context), this, true)

    private var _data: StatData? = null
    private var _listener: StatListener? = null

    private var _daoId: String = ""

    init {
        setupWatcher()
        initViews()
    }

    private fun initViews() {
        // getSeriesKey reads viewTag.series when called, so a viewTag assigned after construction
        // is the one it returns.
        setDebouncedClickListener(::getSeriesKey, ::onStatClick)
    }

    private fun onStatClick(v: View) {
        // bindStat never assigns data, so clicks do nothing until data is set through the
        // property.
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onSeriesSelected(it.seriesId)
        }

    }
    private fun getSeriesKey(): String {
        return viewTag.series
    }

    private fun setupWatcher() {
        // Runs in init before initViews, so vStat has its watcher before any bindStat call.
        binding.vStat.brareNix = DefaultItemDiffer()
    }

    override var data: StatData?
        get() = _data
        set(value) {
            _data = value
        }

    override var listener: StatListener?
        get() = _listener
        set(value) {
            _listener = value
        }

    var viewTag: StatViewTag = StatViewTag()

    fun bindStat(daoId: String, data: StatData) {
        // Only statData reaches vStat; seriesId and statTarget are not used in binding.
        binding.vStat.bindAndNotify(daoId, data.statData)
    }

    override fun updateData(daoId: String, data: SeriesStatView.StatData) {
        bindStat(daoId, (data as StatData))
    }

    override fun onViewRecycled() {

    }

    override var daoId: String
        get() = _daoId
        set(value) {
            _daoId = value
        }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always true, so children never receive touches and this view's own click listener
        // handles them.
        return true
    }
    data class StatViewTag(
        val series: String = "default_SeriesStatView:series",
    ) {
        override fun toString(): String = "ViewTag(series=$series)"
    }
    data class StatData(
        val seriesId: String,
        val statData: StatCacheView.Data,
        override val statTarget: String
    ) : ViewData {
        override fun toString(): String =
            "Data(seriesId=$seriesId, statData=$statData, statTarget=$statTarget)"
    }

    interface StatListener {
        fun onSeriesSelected(seriesId: String)

    }
}
