/*
 * Shows one series as a header view plus an optional stat view, and keeps it current through a
 * GraphQL watch. SeriesDataLoader, created as brareNix and attached in init, queries by seriesId
 * and writes each mapped result into the same SeriesData through updateFrom before calling the
 * update callback. updateData copies whatever SeriesData currently holds into the child views.
 */
package com.meltatra.longtunman.common.series.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import dao.DaoDataHolder
import app.binding.SeriesBinding
import app.graphql3.NorteViaWatcherQuery
import io.reactivex.rxjava3.disposables.Disposable
import app.injection2.ApplicationHolder
import app.series.mapper.toSeriesViewArgs
import graphqlclient.queryFlow
import app.schema.SeriesStatus
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SeriesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SeriesView.SeriesData, SeriesView.SeriesListener>, DataView {

    private val binding = SeriesBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    /**
     * seriesId, showStatView and statTarget are fixed at construction, while the three underscore
     * fields change only through updateFrom, so a SeriesData given to subscribe is updated in
     * place rather than replaced.
     */
    data class SeriesData(
            val seriesId: String,
            val showStatView: Boolean,
            private var _status: SeriesStatus?,
            private var _seriesHeaderData: SeriesHeaderView.Data,
            private var _seriesStatData: SeriesStatView.StatData?,
            override val statTarget: String
    ) : ViewData {
        val status: SeriesStatus?
            get() = _status

        val seriesStatData: SeriesStatView.StatData?
            get() = _seriesStatData

        val seriesHeaderData: SeriesHeaderView.Data
            get() = _seriesHeaderData

        /**
         * The source's seriesId, showStatView and statTarget are ignored, so the receiver keeps
         * its own identity and flags.
         */
        fun updateFrom(data: SeriesData) {
            _status = data.status
            _seriesStatData = data.seriesStatData
            _seriesHeaderData = data.seriesHeaderData
        }
    }

    interface SeriesListener : SeriesHeaderView.Listener

    class SeriesDataLoader : DataWatcher() {
        // true when the new data is not series data or points to another series
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newSeriesData = newData as? SeriesData
            val oldSeriesData = oldData as? SeriesData
            // E.g. seriesIds "a" and "a" give false, and "a" and "b" give true. A non-SeriesData
            // newData gives true whatever oldData is, and so does SeriesData newData with a null
            // oldData.
            return newSeriesData == null || newSeriesData.seriesId != oldSeriesData?.seriesId
        }

        /**
         * Returns null, and subscribes to nothing, when viewData is not SeriesData.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val data = viewData as? SeriesData
            // Both flags are taken from the current data and passed to toSeriesViewArgs along with
            // statTarget.
            val showBookmark = data?.seriesHeaderData?.showBookmark ?: false
            val showStatView = data?.showStatView ?: false
            return data?.let {
                ApplicationHolder.application.graphqlClient
                        .queryFlow(NorteViaWatcherQuery(
                                seriesId = data.seriesId,
                                sizeSeriesCoverM = ApplicationHolder.application.photoSizeUtil.coverSize,
                        ))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    (it.data as NorteViaWatcherQuery.Data?)
                                            ?.series
                                            ?.norteViaFragment
                                            ?.toSeriesViewArgs(data.statTarget, showBookmark, showStatView)
                                            ?.let {
                                                data.updateFrom(it)
                                                updateCallback()
                                            }
                                },
                                {
                                    // load errors are ignored
                                }
                        )
            }
        }
    }

    /**
     * This is declared before the init block, so it is already assigned when attachBrareNix runs.
     * Kotlin runs property initializers and init blocks in source order, and an init placed above
     * this line would see null and attach nothing.
     */
    override var brareNix: DataWatcher? = SeriesDataLoader()

    override var data: SeriesData? = null

    override var listener: SeriesListener? = null

    init {
        attachBrareNix()
    }

    private fun attachBrareNix() {
        brareNix?.run {
            this@SeriesView.attachWatcher(this)
        }
    }


    override fun updateData(id: String, data: SeriesData) {
        // With null stat data the stat view is not rebound and its visibility is left unchanged,
        // so it keeps its earlier state. Otherwise it is bound in both branches, and only its
        // visibility follows showStatView.
        data.seriesStatData?.let {
            if (data.showStatView) {
                binding.statView.bindData(id, it)
                with(binding.statView) {
                    visibility = View.VISIBLE
                }
            } else {
                binding.statView.bindData(id, it)
                with(binding.statView) {
                    visibility = View.GONE
                }
            }
        }
        binding.headerView.bindData(id, data.seriesHeaderData)
        // A removed series disables the view. Any other status, including null, enables it.
        isEnabled = data.status != SeriesStatus.removed
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this@SeriesView, visibility)
    }

    override fun setupViewListener(listener: SeriesListener) {
        super.setupViewListener(listener)
        // The header view gets the same listener, which it accepts because SeriesListener extends
        // SeriesHeaderView.Listener.
        binding.headerView.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    override fun onViewRecycled() {
    }
}
