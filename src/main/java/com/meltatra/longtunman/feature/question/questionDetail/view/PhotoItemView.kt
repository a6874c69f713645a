/*
 * Draws one photo tile with an optional caption laid over a background. The view is bound through
 * DaoDataHolder: updateData pushes the PhotoInfo into the image view and shows or hides the
 * caption. A debounced tap records an ACTION_PHOTO stat against data.statTarget, then passes the
 * photo id and the tapped view to the listener. The listener and data are set from outside, and a
 * tap that arrives before data is set does nothing.
 */
package com.meltatra.longtunman.feature.question.questionDetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.binding.QuestionDetailPhotoBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.stat.recordStat

class PhotoItemView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PhotoItemView.Data, PhotoItemView.PhotoItemClickListener> {

    interface PhotoItemClickListener {
        fun onPhotoClick(photoId: String, transitionView: View)
    }

    override var daoId = ""
    // Holds the tag the debounced click listener reads on each tap; the default is built from the
    // class's simple name.
    var viewTag = ViewTag()
    override var listener: PhotoItemClickListener? = null
    override var data: Data? = null
    // attachToParent is true, so the inflated layout becomes a child of this FrameLayout at
    // construction time.
    private val binding = QuestionDetailPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    // MARK: - ViewTag

    data class ViewTag(
            val photo: String = "default_${PhotoItemView::class.java.simpleName}:photo"
    )

    init {
        // Both dimensions wrap content, so the tile takes the size of its photo and caption.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        setupImageClick()
    }

    private fun setupImageClick() {
        binding.vPhoto.setDebouncedClickListener(
            { viewTag.photo },
            { this.onPhotoTapped(this, it) }
        )
    }

    private fun onPhotoTapped(
            view: PhotoItemView,
            transitionView: View
    ) {
        // With no data bound, the tap is dropped before the stat is recorded.
        view.data?.let { data ->
            view.recordStat(
                    data.statTarget,
                    StatActionDto.ActionType.ACTION_PHOTO)

            view.listener?.let {
                // The !! throws if the bound photo has a null photoId.
                it.onPhotoClick(data.photo.photoId!!, transitionView)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.vPhoto.setPhotoInfo(data.photo)
        binding.tvText.text = data.text
        // The caption and its background use the same test, so null, empty or whitespace-only text
        // such as "  " hides both together.
        binding.tvText.visibility = when {
            data.text.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
        binding.vTextBackground.visibility = when {
            data.text.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onViewRecycled() {
        binding.vPhoto.onViewRecycled()
    }

    data class Data(
        val photo: PhotoInfo,
        val text: String?,
        override val statTarget: String
    ) : ViewData

}
