package composerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.auth.flow.UploadStatus
import app.binding.ViewDravaVikPodcastPreviewBinding
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder

/**
 * The podcast form's cover row (composer3.ComposerAdapter's PODCAST_PREVIEW): the podcast's
 * duration and cover photo, with an add-cover prompt while it has none and the upload's progress or
 * retry over the picked photo. Adding or changing the cover asks the form to pick one (onEditClick);
 * retry hands the picked photo back (onThumbnailClick).
 */
class PodcastCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<PodcastCoverView.Data, PodcastCoverView.Listener> {

    interface Listener {
        fun onThumbnailClick(thumbnail: PhotoInfo)
        fun onEditClick()
    }

    /** thumbnailStatus is the cover photo's upload state; null while no photo was picked. */
    data class Data(
        val thumbnail: PhotoInfo?,
        val duration: String,
        val thumbnailStatus: UploadStatus?,
        override val statTarget: String
    ) : ViewData

    data class ViewTag(
        val coverEdit: String = "default_" + PodcastCoverView::class.java.simpleName + ":cover:edit"
    )

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null

    private var viewTag = ViewTag()

    private val binding = ViewDravaVikPodcastPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.loadingLayout.tvUploadStatus.visibility = View.GONE
        binding.addCoverLayout.setDebouncedClickListener({ viewTag.coverEdit }) { listener?.onEditClick() }
        binding.changeCoverButton.setDebouncedClickListener({ viewTag.coverEdit }) { listener?.onEditClick() }
        binding.loadingLayout.btnRetry.setDebouncedClickListener({ null }) {
            data?.thumbnail?.let { listener?.onThumbnailClick(it) }
        }
    }

    fun setViewTag(viewTag: ViewTag) {
        this.viewTag = viewTag
    }

    override fun updateData(id: String, data: Data) {
        binding.durationText.text = data.duration
        val thumbnail = data.thumbnail
        binding.addCoverLayout.isVisible = thumbnail == null
        binding.changeCoverButton.isVisible = thumbnail != null
        binding.thumbnail.isVisible = thumbnail != null
        if (thumbnail != null) {
            binding.thumbnail.setPhotoInfo(thumbnail)
        }
        val status = data.thumbnailStatus
        binding.loadingLayout.layoutLoading.isVisible = status != null && status != UploadStatus.COMPLETE
        binding.loadingLayout.progress.isVisible = status == UploadStatus.LOADING
        binding.loadingLayout.btnRetry.isVisible = status != null && status != UploadStatus.COMPLETE && status != UploadStatus.LOADING
    }

    override fun onViewRecycled() {
        binding.thumbnail.onViewRecycled()
    }
}
