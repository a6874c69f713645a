/*
 * Shows a series header: cover photo, title, last-updated line, episode count and article-type
 * counts. bindSeries, which is also reached through updateData, fills every view from a Data
 * value. A debounced tap on the cover records a photo stat and hands the fullscreen photo to the
 * listener. Window visibility changes switch a PopupHelper popup on the cover, whose callback
 * clicks the cover view.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.color.ColorPalette
import app.feed.util.PopupHelper
import app.listener.ContextUtils
import app.stat.recordStat
import app.brarenix.ViewData
import app.binding.SeriesDetailDetailBinding
import com.branotix.util.photo.PhotoInfo
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import timeformat.formatRelativeDayWithTime
import java.util.Calendar

class SeriesDetailDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SeriesDetailDetailView.Data, SeriesDetailDetailView.PhotoClickListener> {

    interface PhotoClickListener {
        fun onPhotoClicked(photos: List<PhotoInfo>, position: Int, transitionView: ImageView?)
    }

    data class Data(
        val seriesId: String,
        val seriesTitle: String,
        val coverPhoto: PhotoInfo?,
        val coverFullscreenPhoto: PhotoInfo?,
        val episodes: Int,
        val updatedTime: Calendar,
        val articleTypeReadCount: Int,
        val articleTypeVideoCount: Int,
        val articleTypeAudioCount: Int,
        override val statTarget: String,
    ) : ViewData

    private val binding = SeriesDetailDetailBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: PhotoClickListener? = null

    override var daoId: String = ""

    init {
        setupCoverPhoto()
    }

    private fun setupCoverPhoto() {
        ClickTracker.setDebouncedClickListener(
            binding.imvSeriesCoverPhoto,
            { null },
            { view: View ->
                val data: Data = data ?: return@setDebouncedClickListener
                // Without a fullscreen photo, no stat is recorded and the listener is not called.
                data.coverFullscreenPhoto?.let {
                    recordStat(data.statTarget, StatActionDto.ActionType.ACTION_PHOTO)
                    // A single-photo list opened at index 0, with the tapped cover as the
                    // transition view.
                    listener?.onPhotoClicked(listOf(it), 0, view as ImageView)
                }
            }
        )
    }

    override fun onViewRecycled() {
        binding.imvSeriesCoverPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Only VISIBLE turns the popup on; INVISIBLE and GONE both pass false.
        setupPinchZoomViewListener(visibility == VISIBLE)
    }

    private fun performClick(view: View) {
        view.callOnClick()
    }

    private fun setupPinchZoomViewListener(isVisible: Boolean) {
        ContextUtils.getActivity(this)?.let {
            // Skipped when the view is not attached to an activity context; performClick is passed
            // so the popup can trigger the cover's click listener.
            PopupHelper.showPopup(it, binding.imvSeriesCoverPhoto, isVisible, this::performClick)
        }
    }

    fun bindSeries(daoId: String, seriesDetail: Data) {
        // With no cover photo, the cover shows a solid colour taken from the palette for this
        // series id.
        seriesDetail.coverPhoto?.let { binding.imvSeriesCoverPhoto.setPhotoInfo(it) }
            ?: kotlin.run {
                binding.imvSeriesCoverPhoto.setImageDrawable(
                    ColorDrawable(ColorPalette.getPalette(seriesDetail.seriesId))
                )
            }
        binding.txtSeriesTitle.text = seriesDetail.seriesTitle

        val lastUpdateText = context.getString(
            R.string.series__series_detail_description_last_updated,
            seriesDetail.updatedTime.formatRelativeDayWithTime(context)
        )
        binding.tvSeriesDescription.text = lastUpdateText

        // For example, 0 episodes gives null and an empty label, 1 uses the singular string, and 5
        // fills the plural string with "5"; a non-null text is shown as "• text" with a trailing
        // space.
        val episodesText = when (seriesDetail.episodes) {
            0 -> null
            1 -> context.getString(R.string.series__series_one_episode)
            else -> context.getString(R.string.series__series_episodes, seriesDetail.episodes.toString())
        }
        val middleDot = "\u2022"
        binding.tvEpisodes.text = if (episodesText != null) {
            "$middleDot $episodesText "
        } else {
            ""
        }

        binding.vSeriesArticleType.setArticleTypes(
            articleTypeReadCount = seriesDetail.articleTypeReadCount,
            articleTypeVideoCount = seriesDetail.articleTypeVideoCount,
            articleTypeAudioCount = seriesDetail.articleTypeAudioCount
        )
    }

    override fun updateData(daoId: String, viewData: Data) {
        bindSeries(daoId, viewData)
    }
}
