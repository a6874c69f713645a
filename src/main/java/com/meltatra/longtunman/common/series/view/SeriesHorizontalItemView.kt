/*
 * Shows one series as a horizontal row made of a header view and an optional stat view, and covers
 * it with an overlay when the series status is removed. Data arrives through updateData into
 * bindSeries. The ItemLoader watcher is attached at construction and told about window visibility
 * changes. It queries the series by id, refreshes the same SeriesData object in place, then calls
 * the update callback it was given. Row clicks record a stat for statTarget and pass the series id
 * to the listener, which setupViewListener also gives to the header and stat children.
 */
package com.meltatra.longtunman.common.series.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import dao.DaoDataHolder
import app.binding.SeriesHorizontalItemBinding
import app.graphql3.NorteViaWatcherQuery
import app.injection2.ApplicationHolder
import app.series.mapper.toHorizontalItemArgs
import graphqlclient.queryFlow
import app.schema.SeriesStatus
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class SeriesHorizontalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataView,
    DaoDataHolder<SeriesHorizontalItemView.SeriesData, SeriesHorizontalItemView.SeriesListener> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding = SeriesHorizontalItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var _listener: SeriesListener? = null
    /**
     * initViews attaches only the watcher held at construction; a later assignment to brareNix is
     * reached only through onWindowVisibilityChanged.
     */
    private var _brareNix: DataWatcher? = ItemLoader()

    private var _daoId: String = ""

    init {
        initViews()
    }

    private fun initViews() {
        binding.seriesView.setDebouncedClickListener({ null }, ::onSeriesClick)
        brareNix?.let { attachWatcher(it) }
    }

    private fun onSeriesClick(v: View) {
        // Acts only when data has been assigned; bindSeries never sets it, so a click before
        // assignment does nothing.
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onSeriesSelected(it.seriesId)
        }
    }

    override var data: SeriesData? = null

    override var brareNix: DataWatcher?
        get() = _brareNix
        set(value) { _brareNix = value }

    override var daoId: String
        get() = _daoId
        set(value) { _daoId = value }

    override var listener: SeriesListener?
        get() = _listener
        set(value) { _listener = value }

    /**
     * Calls super first, then gives the same listener to both children, which works because
     * SeriesListener extends both of their listener interfaces.
     */
    override fun setupViewListener(listener: SeriesListener) {
        super.setupViewListener(listener)
        binding.headerView.setupViewListener(listener)
        binding.statView.setupViewListener(listener)
    }

    var viewTag: SeriesHeaderView.ViewTag
        get() = binding.headerView.viewTag
        set(value) {
            binding.headerView.viewTag = value
        }

    fun bindSeries(daoId: String, data: SeriesData) {
        // The stat view is bound whenever stat data exists, even when it is hidden; showStatView
        // only chooses VISIBLE or GONE. With null stat data the stat view is neither rebound nor
        // changed in visibility.
        data.seriesStatData?.let {
            if (data.showStatView) {
                binding.statView.bindData(daoId, it)
                binding.statView.visibility = View.VISIBLE
            } else {
                binding.statView.bindData(daoId, it)
                binding.statView.visibility = View.GONE
            }
        }
        binding.headerView.bindData(daoId, data.seriesHeaderData)
        // Goes through the overridden setEnabled, so a removed status shows disableView, while any
        // other status, null included, enables the row.
        isEnabled = data.status != SeriesStatus.removed
    }
    override fun updateData(daoId: String, data: SeriesData) {
        bindSeries(daoId, (data as SeriesData))
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Forwards each window visibility change to the current watcher together with this view.
        brareNix?.attachView(this, visibility)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.disableView.visibility = if (enabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true takes every touch from the children while the series is removed, so
        // header and stat views get none; other statuses use normal dispatch.
        if (data?.status == SeriesStatus.removed) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onViewRecycled() {}

    /**
     * Status, header and stat data are private vars so updateFrom can change them after
     * construction; being constructor properties of a data class, they also feed equals and
     * hashCode, which change with them.
     */
    data class SeriesData(
        val seriesId: String,
        val showStatView: Boolean,
        private var _status: SeriesStatus?,
        private var _seriesHeaderData: SeriesHeaderView.Data,
        private var _seriesStatData: SeriesStatView.StatData?,
        override val statTarget: String
    ) : ViewData {


        /**
         * Copies everything except seriesId, showStatView and statTarget, which keep their
         * original values.
         */
        fun updateFrom(data: SeriesData) {
            this._status = data.status
            this._seriesStatData = data.seriesStatData
            this._seriesHeaderData = data.seriesHeaderData
        }

        val status: SeriesStatus?
            get() = _status

        val seriesHeaderData: SeriesHeaderView.Data
            get() = _seriesHeaderData

        val seriesStatData: SeriesStatView.StatData?
            get() = _seriesStatData

        override fun toString(): String =
            "Data(seriesId=$seriesId, showStatView=$showStatView, _status=$_status, " +
                "_seriesHeaderData=$_seriesHeaderData, _seriesStatData=$_seriesStatData, statTarget=$statTarget)"
    }

    interface SeriesListener : SeriesHeaderView.Listener, SeriesStatView.StatListener


    class ItemLoader : DataWatcher() {
        @SuppressLint("CheckResult")
        override fun subscribe(data: ViewData, updateCallback: () -> Unit): Disposable? {
            // Data that is not a SeriesData makes subscribe return null and no query runs.
            val d = data as? SeriesData
            // Both flags are read when subscribe is called and passed to the mapper, so the
            // refreshed data keeps the bookmark and stat settings it started with.
            val isShowBookmark = d?.seriesHeaderData?.showBookmark?: false
            val isShowStat = d?.showStatView?:false
            return d?.let {
                queryFlow(
                    ApplicationHolder.application().graphqlClient(),
                    NorteViaWatcherQuery(
                        it.seriesId,
                        ApplicationHolder.application().photoSizeUtil.coverSize,
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val data = response.c as NorteViaWatcherQuery.Data? ?: return@subscribe
                        // A null payload or missing series fragment ends the callback without
                        // touching data or calling updateCallback.
                        val series = data.series?.norteViaFragment ?: return@subscribe
                          // Mutates the SeriesData given to subscribe instead of creating a new
                          // one; because of observeOn, this and updateCallback run on the main
                          // thread.
                          it.updateFrom(
                              series.toHorizontalItemArgs(
                                  it.statTarget,
                                  isShowBookmark,
                                  isShowStat,
                              )
                        )
                        updateCallback()
                    }, {

                })
            }
        }

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val oldItem = oldData as? SeriesData
            val item = newData as? SeriesData
            // True when newData is not a SeriesData or its seriesId differs from the old one, a
            // null old item counting as different; the same id, such as "a" then "a", gives false.
            return item == null || item.seriesId != oldItem?.seriesId
        }

    }

}
