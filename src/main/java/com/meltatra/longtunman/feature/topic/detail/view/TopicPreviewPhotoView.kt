/*
 * Shows a topic's preview photo in a recyclable item view and reports taps on it. The binding and
 * a debounced click handler are set up once at construction. updateData then shows either the real
 * photo or a placeholder, and gives both the same radius and background. A tap reads the data most
 * recently set, records a stat against its target and passes the topic id to the listener.
 * onViewRecycled passes recycling on to the inner photo view.
 */
package com.meltatra.longtunman.feature.topic.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.TopicPreviewPhotoBinding
import androidx.core.content.ContextCompat
import app.schema.TopicStatusEnum
import app.stat.recordStat
import app.brarenix.ViewData
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class TopicPreviewPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TopicPreviewPhotoView.Data, TopicPreviewPhotoView.Listener> {

    private val binding: TopicPreviewPhotoBinding
    override var listener: Listener? = null
    override var daoId: String = ""
    var viewTag: ViewTag = ViewTag()
    override var data: Data? = null

    init {
        // Inflating with attachToParent true adds the layout's views as children of this
        // RelativeLayout.
        binding = TopicPreviewPhotoBinding.inflate(LayoutInflater.from(context), this, true)
        bindPreviewClick()
    }

    private fun bindPreviewClick() {
        // The view tag's photo key identifies this click for tracking
        setDebouncedClickListener(
            view = binding.vPreviewPhotoLayout,
            viewTag = { getPhotoKey(this) },
            listener = { onPreviewClicked(this, it) }
        )
    }

    private fun getPhotoKey(view: TopicPreviewPhotoView) = view.viewTag.photo

    private fun onPreviewClicked(
        view: TopicPreviewPhotoView,
        previewLayout: View
    ) {
        // Taps that come before any updateData call do nothing, because data is still null.
        view.data?.let { data ->
            view.recordStat(data.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            view.listener?.onProfileClicked(data.topicId)
        }
    }

    override fun updateData(id: String, data: Data) {
        // customRadius is a dimension resource id and is resolved to pixels here; with no id, both
        // radius and config stay null, so the photo uses its default config and the placeholder
        // keeps its current corner radius.
        val radius = data.viewUI.customRadius?.let {
            context.resources.getDimension(it)
        }
        val config = radius?.let { PreviewPhotoView.Config(it) }
        if (data.topicStatus == TopicStatusEnum.published) {
            data.topicPhoto?.let {
                binding.vPreviewPhoto.bind(
                    data = PreviewPhotoView.Data(
                        teaserPhoto = it, icon = null, articleData = null, optionData = null,
                        config = config
                    )
                )
            }
            // A published topic with no photo falls back to the placeholder, and exactly one of
            // the two views is visible.
            binding.vPreviewPhoto.isVisible = data.topicPhoto != null
            binding.vPreviewPhotoDefault.isVisible = data.topicPhoto == null
        } else {
            // Topics that are not published always show the placeholder
            binding.vPreviewPhoto.isVisible = false
            binding.vPreviewPhotoDefault.isVisible = true
            binding.defaultPhotoImage.setImageResource(R.drawable.app_ic_preview_logo)
        }
        // The background is set on both the published and unpublished paths; with no
        // backgroundRes, containerPrimary is used.
        val backgroundColor =
            ContextCompat.getColor(context, data.viewUI.backgroundRes ?: R.color.containerPrimary)
        binding.vPreviewPhotoDefault.setRoundedBackgroundColor(backgroundColor)
        if (radius != null) {
            binding.vPreviewPhotoDefault.cornerRadius = radius
        }
    }

    override fun onViewRecycled() {
        binding.vPreviewPhoto.onViewRecycled()
    }

    data class Data(
        val topicId: String,
        val topicPhoto: PhotoInfo?,
        val topicStatus: TopicStatusEnum,
        val viewUI: ViewUI = ViewUI(),
        override val statTarget: String
    ) : ViewData

    data class ViewUI(
        val customRadius: Int? = null,
        val backgroundRes: Int? = null
    )

    /**
     * With the default value, photo becomes "default_TopicPreviewPhotoView:photo".
     */
    data class ViewTag(
        val photo: String = "default_" + TopicPreviewPhotoView::class.java.simpleName + ":photo"
    )

    /**
     * Receives the id of the topic whose preview was tapped.
     */
    interface Listener {
        fun onProfileClicked(topicId: String)
    }
}
