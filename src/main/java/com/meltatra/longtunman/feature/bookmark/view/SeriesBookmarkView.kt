/*
 * Shows a bookmarked series as a NorteViaView teaser whose option button toggles the bookmark, and
 * refreshes it from a GraphQL query. SeriesBookmarkView binds Data into the embedded teaser and
 * reports series clicks and bookmark toggles to SeriesBookmarkListener. It forwards every window
 * visibility change to SeriesBookmarkWatcher, which is attached during construction. The watcher
 * reloads the series by id and writes the result into the same Data object before asking for a
 * refresh.
 */
package com.meltatra.longtunman.feature.bookmark.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.BookmarkSeriesTeaserBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.graphql3.BookmarkSeriesTeaserWatcherQuery
import graphqlclient.query
import app.injection2.ApplicationHolder
import app.schema.BookmarkAction
import app.series.mapper.toBookmarkItemArgs
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class SeriesBookmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SeriesBookmarkView.Data, SeriesBookmarkView.SeriesBookmarkListener>,
    NorteViaView.SeriesListener,
    DataView {

    override var daoId: String = ""

    override var listener: SeriesBookmarkListener? = null

    override var data: Data? = null

    override var brareNix: DataWatcher? = SeriesBookmarkWatcher()

    /**
     * Assigning a tag forwards its read and option strings to the teaser; the default value here
     * does not run the setter, so the teaser keeps its own tags until one is assigned.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vSeries.viewTag = NorteViaView.ViewTag(
                value.read,
                value.option
            )
        }

    /**
     * Must stay above the init block, because initViews reads binding and initializers run in
     * source order.
     */
    private val binding = BookmarkSeriesTeaserBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initViews()
    }

    /**
     * No click listener is set on this layout itself; taps reach this view through the
     * SeriesListener callbacks registered here.
     */
    private fun initViews() {
        binding.vSeries.setupViewListener(this)
        brareNix?.let { attachWatcher(it) }
    }

    /**
     * Only bookmark gets the filled icon; none and null show the overflow icon, and a null
     * drawable leaves the button as it was.
     */
    private fun updateOptionIcon(action: BookmarkAction?) {
        val iconRes = when (action) {
            BookmarkAction.bookmark -> R.drawable.ic_bookmark_filled_black_24dp
            else -> R.drawable.ic_more_vert_black_24dp
        }
        ContextCompat.getDrawable(context, iconRes)?.let { drawable ->
            binding.vSeries.setOptionButtonDrawable(drawable)
        }
    }

    class SeriesBookmarkWatcher : DataWatcher() {
        // Returns true unless the new item refers to the same series as the old one
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newItem = newData as? Data ?: return true
            return newItem.norteViaData.seriesId != (oldData as? Data)?.norteViaData?.seriesId
        }

        // Reloads the series teaser and bookmark state, then asks the view to refresh
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Any other ViewData type yields no subscription.
            val bookmarkData = viewData as? Data ?: return null
            // Results are handled on the main thread because they mutate the bound Data and
            // trigger the refresh. copyFrom keeps the existing object and its statTarget. A null
            // series means no update, and errors are dropped.
            return query(ApplicationHolder.application.graphqlClient, BookmarkSeriesTeaserWatcherQuery(
                bookmarkData.norteViaData.seriesId,
                ApplicationHolder.application.photoSizeUtil.coverSize
            ))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.c?.series?.let { series ->
                        bookmarkData.copyFrom(series.seriesTeaserFragment.toBookmarkItemArgs(series.bookmark?.action, bookmarkData.statTarget))
                        updateCallback.invoke()
                    }
                }, { err -> /* do nothing */ })
        }
    }

    /**
     * norteViaData and bookmarkAction are var so copyFrom can update the held instance in place.
     */
    data class Data(
        var norteViaData: NorteViaView.SeriesData,
        var bookmarkAction: BookmarkAction?,
        override val statTarget: String
    ) : ViewData {
        fun copyFrom(data: Data) {
            norteViaData = data.norteViaData
            bookmarkAction = data.bookmarkAction
        }
    }

    /**
     * The seriesId argument is ignored; the bound series id is reported, and nothing happens when
     * no data is bound.
     */
    override fun onSeriesClick(seriesId: String) {
        data?.let { data ->
            listener?.onSeriesSelected(data.norteViaData.seriesId)
        }
    }

    /**
     * bookmark turns into none with ACTION_OTHERS; none or null turns into bookmark with
     * ACTION_BOOKMARK. The icon changes at once, while data.bookmarkAction stays as it was until
     * new data is copied in or bound.
     */
    override fun onOptionsClick(seriesId: String) {
        data?.let { data ->
            val (nextAction, statAction) = when (data.bookmarkAction) {
                BookmarkAction.bookmark -> Pair(BookmarkAction.none, StatActionDto.ActionType.ACTION_OTHERS)
                else -> Pair(BookmarkAction.bookmark, StatActionDto.ActionType.ACTION_BOOKMARK)
            }
            updateOptionIcon(nextAction)
            recordStat(data.statTarget, statAction)
            listener?.updateSeriesBookmark(data.norteViaData.seriesId, nextAction)
        }
    }

    /**
     * Rebinds the teaser and the option icon from the same data.
     */
    override fun updateData(id: String, data: Data) {
        binding.vSeries.bindData(id, data.norteViaData)
        updateOptionIcon(data.bookmarkAction)
    }

    override fun onViewRecycled() {
        // do nothing
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Passes each visibility change with this view to the watcher.
        brareNix?.attachView(this, visibility)
    }

    interface SeriesBookmarkListener {
        fun updateSeriesBookmark(seriesId: String, action: BookmarkAction)
        fun onSeriesSelected(seriesId: String)
    }

    /**
     * Defaults come from the class's simple name, for example "default_SeriesBookmarkView:option".
     */
    data class ViewTag(
        val read: String = "default_${SeriesBookmarkView::class.java.simpleName}:read",
        val option: String = "default_${SeriesBookmarkView::class.java.simpleName}:option"
    )
}
