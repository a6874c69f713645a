/*
 * Shows a series header made of a detail view, an author view and an optional introduction, and
 * keeps it current through a watcher. The watcher subscribes to a GraphQL series query. It writes
 * each usable response into the same Data object in place, then calls back so the view can redraw.
 * One PageListener is set on this view and passed to all three child views. Window visibility
 * changes are forwarded to the watcher.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.SeriesDetailHeaderBinding
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import app.graphql3.SeriesWatcherQuery
import app.injection2.ApplicationHolder
import app.series.mapper.toIntroductionSectionState
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import com.meltatra.longtunman.view.user.AccountCacheView
import dao.DaoDataHolder
import dao.bindListener
import dao.getStatInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class SeriesDetailPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataView, DaoDataHolder<SeriesDetailPageView.Data, SeriesDetailPageView.PageListener> {

    private val binding: SeriesDetailHeaderBinding
    override var data: Data? = null
    override var daoId: String = ""

    /**
     * Declared before the init block, so the watcher already exists when attachBrareNix runs; each
     * page view gets its own watcher.
     */
    override var brareNix: DataWatcher? = PageDataWatcher()

    init {
        binding = SeriesDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        attachBrareNix()
    }

    private fun attachBrareNix() {
        brareNix?.apply {
            this@SeriesDetailPageView.attachWatcher(this)
        }
    }

    fun bindPage(id: String, data: Data) {
        binding.run {
            this.detailView.bindData(id, data.seriesDetail)
            this.authorView.bindData(id, data.authorDetail)

            // A null introduction hides the section with GONE so it takes no space. A present one
            // is made visible again first, because a reused view may have been hidden by earlier
            // data.
            data.introductionDetail?.apply {
                this@SeriesDetailPageView.binding.introductionView.visibility = View.VISIBLE
                this@SeriesDetailPageView.binding.introductionView.bindData(id, this)
            } ?: run {
                this@SeriesDetailPageView.binding.introductionView.visibility = View.GONE
            }
        }
    }

    /** method override */

    override fun updateData(id: String, data: Data) {
        // The value is not stored in data here.
        bindPage(id, data)
    }

    override fun onViewRecycled() {
        binding.detailView.onViewRecycled()
        binding.authorView.onViewRecycled()
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /** View Listener */

    override var listener: PageListener? = null

    interface PageListener:
        SeriesDetailDetailView.PhotoClickListener,
        SeriesDetailAuthorView.Listener,
        SeriesDetailIntroductionView.IntroductionListener

    /**
     * PageListener extends each child's listener interface, so the same object can be passed to
     * every child.
     */
    override fun setupViewListener(listener: PageListener) {
        bindListener(this, listener)
        binding.detailView.setupViewListener(listener)
        binding.authorView.setupViewListener(listener)
        binding.introductionView.setupViewListener(listener)
    }

    /** Page Data */

    data class Data(
        private var _seriesDetail: SeriesDetailDetailView.Data,
        private var _authorDetail: AccountCacheView.Data,
        private var _introductionDetail: SeriesDetailIntroductionView.Data?,
        override val statTarget: String
    ): ViewData {
        val seriesDetail: SeriesDetailDetailView.Data
            get() = _seriesDetail

        val authorDetail: AccountCacheView.Data
            get() = _authorDetail

        val introductionDetail: SeriesDetailIntroductionView.Data?
            get() = _introductionDetail

        /**
         * Overwrites all three sections in place, so anything holding this instance, such as the
         * watcher's subscription, sees the new values; statTarget is a val and keeps its value.
         */
        fun update(data: Data) {
            this._seriesDetail = data.seriesDetail
            this._authorDetail = data.authorDetail
            this._introductionDetail = data.introductionDetail
        }
    }

    /** Page Data Watcher */

    class PageDataWatcher: DataWatcher() {
        /**
         * Only a Data value starts a subscription; anything else returns null. The query takes the
         * series id and the photo sizes from the application, with asUser and asPage sent as
         * absent.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            (viewData as? Data)?.apply {
                // Results are moved to the main thread so the update and the callback can touch
                // views.
                return ApplicationHolder.getApplication().graphqlClient().queryObservable(
                    SeriesWatcherQuery(
                        seriesId = seriesDetail.seriesId,
                        asUser = Optional.presentIfNotNull(null),
                        asPage = Optional.presentIfNotNull(null),
                        sizeSeriesCoverM = ApplicationHolder.getApplication().photoSizeUtil.coverSize,
                        sizeProfilePhotoS = ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = ApplicationHolder.getApplication().photoSizeUtil.posterSize,
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            handleResponse(this, updateCallback, response)
                        },
                        { /* errors are ignored */ }
                    )
            }
            return null
        }

        /**
         * Does nothing when the response has no data, series or series fragment. Otherwise it
         * rebuilds the sections from the fragment, using statTarget and the current introduction
         * as inputs, and writes them into currentViewData. It then calls updateCallback, which
         * must come after the update so the redraw sees the new values.
         */
        private fun handleResponse(
            currentViewData: Data,
            updateCallback: () -> Unit,
            response: ApolloResponse<*>
        ) {
            (response.data as SeriesWatcherQuery.Data?)?.series?.seriesFragment?.apply {
                currentViewData.update(
                    toIntroductionSectionState(
                        currentViewData.statTarget,
                        currentViewData.introductionDetail
                    )
                )
                updateCallback()
            }
        }

        /**
         * Returns true when newData is not a Data. Otherwise it returns true only when the series
         * ids differ or oldData is missing or not a Data. For example, ids "a" and "a" give false,
         * while "a" and "b" give true.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newPageData = newData as? Data ?: return true
            return newPageData.seriesDetail.seriesId != (oldData as? Data)?.seriesDetail?.seriesId
        }
    }

}
