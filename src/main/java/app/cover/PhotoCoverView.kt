/*
 * A video cover preview that shows a thumbnail, its duration text, an upload status overlay, and
 * edit and retry buttons. updateData hands each new Data to bindItem, which first sets the overlay
 * from the status and then picks a thumbnail source: a ready PhotoInfo is shown directly;
 * otherwise a frame is taken from the uri and drawn by Glide. The click handlers are attached once
 * in init and report to the listener. Retry forwards the thumbnail held in the data property.
 */
package app.cover

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import app.injection2.ApplicationHolder
import app.listener.ContextUtils
import app.upload.MediaUploader.LoadStatus
import app.brarenix.ViewData
import app.binding.DravaVikVideoPreviewBinding
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import dao.DaoDataHolder

class PhotoCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<PhotoCoverView.Data, PhotoCoverView.Listener> {

    interface Listener {
        fun onThumbnailClick(thumbnail: PhotoInfo)
        fun onEditClick()
    }

    data class Data(
        val uri: Uri?,
        val width: Int,
        val height: Int,
        val duration: String,
        val thumbnail: PhotoInfo?,
        val status: LoadStatus,
        override val statTarget: String
    ) : ViewData

    data class ViewTag(
        val coverEdit: String = "default_" + PhotoCoverView::class.java.simpleName + ":cover:edit"
    )

    override var listener: Listener? = null

    override var data: Data? = null

    override var daoId: String = ""

    private val binding = DravaVikVideoPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    var viewTag = ViewTag()

    init {
        setupListener()
    }

    override fun updateData(id: String, data: Data) = bindItem(id, data)

    private fun setupListener() {
        // The status text is hidden once at setup, and nothing in this view shows it again.
        binding.loadingLayout.tvUploadStatus.visibility = View.GONE
        binding.tvChangeCover.setDebouncedClickListener({ viewTag.coverEdit }) {
            listener?.onEditClick()
        }
        // Retry gives no tag. Nothing is sent when data or its thumbnail is null.
        binding.loadingLayout.btnRetry.setDebouncedClickListener({ null }) {
            data?.thumbnail?.let {
                listener?.onThumbnailClick(it)
            }
        }
    }

    override fun onViewRecycled() {
        binding.thumbnailView.onViewRecycled()
    }

    /**
     * LOADING and FAIL both show the overlay: LOADING shows progress and hides retry, and FAIL
     * does the opposite. SUCCESS and UNINIT hide only the outer layout, so the inner progress and
     * retry visibility stay as last set.
     */
    private fun setupStatusView(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                binding.loadingLayout.layoutLoading.visibility = View.VISIBLE
                binding.loadingLayout.progress.visibility = View.VISIBLE
                binding.loadingLayout.btnRetry.visibility = View.GONE
            }
            LoadStatus.FAIL -> {
                binding.loadingLayout.layoutLoading.visibility = View.VISIBLE
                binding.loadingLayout.progress.visibility = View.GONE
                binding.loadingLayout.btnRetry.visibility = View.VISIBLE
            }
            LoadStatus.SUCCESS, LoadStatus.UNINIT -> {
                binding.loadingLayout.layoutLoading.visibility = View.GONE
            }
        }
    }

    private fun showThumbnail(
        thumbnail: PhotoInfo?,
        width: Int,
        height: Int,
        uri: Uri?,
        duration: String
    ) {
        binding.durationText.text = duration
        // A ready PhotoInfo takes priority and returns early, so uri, width and height are ignored
        // in that case.
        if (thumbnail != null) {
            binding.thumbnailView.setPhotoInfo(thumbnail)
            return
        }
        if (uri != null) {
            // The frame is loaded on the calling thread, before any check that an activity exists.
            val thumbnail = ApplicationHolder.getApplication().bditFileUtil.get().loadVideoThumbnail(context, uri)
            ContextUtils.getActivity(this)?.run {
                // Nothing is drawn when no hosting activity is found or it is already destroyed,
                // so the previous image stays.
                if (isDestroyed) {
                    return@run
                }
                Glide.with(this@PhotoCoverView)
                    .asBitmap()
                    .load(thumbnail)
                    .override(width, height)
                    .into(binding.thumbnailView)
            }
        }
    }

    /**
     * The id argument is not used when binding.
     */
    private fun bindItem(id: String, data: Data) {
        setupStatusView(data.status)
        showThumbnail(data.thumbnail, data.width, data.height, data.uri, data.duration)
    }
}
