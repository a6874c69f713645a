/*
 * Shows a series' episode count and, when the data allows editing, an edit button. updateData only
 * draws the values it is given. The button's debounced click reads the data property instead, and
 * passes its ownerId and seriesId to the listener.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.SeriesDetailEpisodesHeaderBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * The series detail's episodes header: the number of episodes, and for the series' editors the
 * button that opens the episodes editor.
 */
class SeriesDetailEpisodesHeaderView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr),
        DaoDataHolder<SeriesDetailEpisodesHeaderView.SeriesSummaryData, SeriesDetailEpisodesHeaderView.Listener> {

    override var listener: Listener? = null
    override var data: SeriesSummaryData? = null
    override var daoId: String = ""

    private val binding = SeriesDetailEpisodesHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The click does nothing while data or listener is null, so the button stays inert until
        // the holder sets data.
        ClickTracker.setDebouncedClickListener(binding.btnEditEpisodes, viewTag = {
            null
        }, listener = { _ ->
            data?.let { listener?.editSeriesEpisodes(it.ownerId, it.seriesId) }
        })
    }

    data class SeriesSummaryData(
            val ownerId: String,
            val seriesId: String,
            val episodeCount: Int,
            val canEdit: Boolean,
            override val statTarget: String
    ) : ViewData

    override fun updateData(id: String, data: SeriesSummaryData) {
        // The count is turned into text and formatted into the string resource.
        binding.tvEpisodes.text = context.getString(R.string.series__series_episodes, data.episodeCount.toString())
        // GONE, not INVISIBLE, so the header takes no room for the button when the user cannot
        // edit.
        binding.btnEditEpisodes.visibility = if (data.canEdit) View.VISIBLE else View.GONE
    }

    /**
     * Nothing is held beyond the binding, so there is nothing to release on recycling.
     */
    override fun onViewRecycled() {
    }

    interface Listener {
        /** The page that owns the series, then the series. */
        fun editSeriesEpisodes(pageId: String, seriesId: String)
    }
}
