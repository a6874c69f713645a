/*
 * Shows a video thumbnail with a duration label that Data can hide. A debounced tap on the
 * thumbnail reports daoId, the article id and the stat target to VideoListener. updateData only
 * fills the views, and the click reads data and daoId from the view's properties, so nothing is
 * reported while data is null.
 */
package com.meltatra.longtunman.view.media

import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ThumbnailVideoBinding
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import format.formatDuration
import app.brarenix.ViewData

class ThumbnailVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ThumbnailVideoView.Data, ThumbnailVideoView.VideoListener> {
    data class Data(
        val articleId: String,
        val thumbnail: PhotoInfo?,
        val duration: Long,
        val viewUIData: ViewUIData,
        override val statTarget: String
    ) : ViewData {
        data class ViewUIData(val isShowDuration: Boolean = true)
    }

    interface VideoListener {
        fun onItemClicked(daoId: String, articleId: String, statTarget: String)
    }

    override var daoId: String = ""

    var viewTag = ViewTag()

    /**
     * This tag is nullable, unlike the audio view's tags.
     */
    data class ViewTag(val video: String? = "default_${ThumbnailVideoView::class.java.simpleName}:video")

    override var listener: VideoListener? = null
    override var data: Data? = null

    private val binding = ThumbnailVideoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupListener()
    }

    private fun setupListener() {
        binding.ivThumbnail.setDebouncedClickListener(
            viewTag = { viewTag.video },
            listener = {
                data?.let {
                    // data and daoId are read when the tap happens, not when the listener is
                    // installed.
                    listener?.onItemClicked(daoId, it.articleId, it.statTarget)
                }
            }
        )
    }

    override fun updateData(id: String, data: Data) {
        // GONE also removes the duration label's space from the layout.
        binding.vDuration.visibility =
            if (data.viewUIData.isShowDuration) VISIBLE else GONE
        binding.ivThumbnail.setPhotoInfo(data.thumbnail)
        binding.durationText.text = data.duration.formatDuration()
    }

    override fun onViewRecycled() {
        // Recycling is passed on to the thumbnail so it can release its image state.
        binding.ivThumbnail.onViewRecycled()
    }
}
