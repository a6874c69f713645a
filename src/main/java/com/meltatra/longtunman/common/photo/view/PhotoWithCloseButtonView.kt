/*
 * A list-item view shows one uploading photo, with a close button, a retry button and status
 * overlays chosen from the photo's upload status. updateData redraws everything from the Data it
 * receives. The close and retry clicks are debounced and forwarded to listener: close sends daoId,
 * and retry sends the stored data's photo.
 */
package com.meltatra.longtunman.common.photo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.manager.PhotosUploader
import dao.DaoDataHolder
import app.binding.PhotoWithCloseButtonBinding
import app.auth.flow.UploadStatus
import app.brarenix.ViewData

class PhotoWithCloseButtonView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    RelativeLayout(context, attrs, defStyle),
    DaoDataHolder<PhotoWithCloseButtonView.Data, PhotoWithCloseButtonView.PhotoActionListener> {

    override var listener: PhotoActionListener? = null

    private val binding: PhotoWithCloseButtonBinding

    override var daoId: String = ""
    var viewTag = "photo_with_close"

    // The tag builders are passed as function references rather than strings, so each tag reflects
    // the value of viewTag at the moment the click helper calls them.
    private fun buildCloseTag(): String {
        return "$viewTag:close"
    }

    private fun onCloseClick(view: View) {
        listener?.onCloseClick(daoId)
    }

    private fun buildRefreshTag(): String {
        return "$viewTag:refresh"
    }

    // Nothing is sent when data or its photo is null.
    private fun onRefreshClick(view: View) {
        data?.photo?.let {
            listener?.onRefreshClick(it)
        }
    }

    init {
        binding =
            PhotoWithCloseButtonBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        binding.btnClose.setDebouncedClickListener(this::buildCloseTag, this::onCloseClick)
        binding.btnRefresh.setDebouncedClickListener(this::buildRefreshTag, this::onRefreshClick)
    }

    override var data: Data? = null

    // Only the photo view gets a recycle call; the status views are reset by the next updateData.
    override fun onViewRecycled() {
        binding.photoView.onViewRecycled()
    }

    override fun updateData(daoId: String, data: Data) {
        binding.photoView.setPhotoInfo(data.photo.photo)
        val statusType = data.photo.uploadStatus

        // Each status shows at most one indicator: LOADING shows the spinner, ERROR_OTHERS shows
        // retry, and ERROR_FATAL or ERROR_INVALID_PHOTO_SIZE show the error button. Any other
        // status hides all three.
        binding.vLoading.visibility =
            if (statusType == UploadStatus.LOADING) VISIBLE else GONE
        binding.btnRefresh.visibility =
            if (statusType == UploadStatus.ERROR_OTHERS) VISIBLE else GONE
        binding.btnError.visibility =
            if (
                statusType == UploadStatus.ERROR_FATAL ||
                    statusType == UploadStatus.ERROR_INVALID_PHOTO_SIZE
            ) {
                VISIBLE
            } else {
                GONE
            }
        // The background is shown whenever any of the status indicators is visible
        binding.vUploadStatusBackground.visibility =
            if (
                binding.vLoading.visibility == VISIBLE ||
                    binding.btnRefresh.visibility == VISIBLE ||
                    binding.btnError.visibility == VISIBLE
            ) {
                VISIBLE
            } else {
                GONE
            }
    }

    // Pairs the upload record with the statTarget that ViewData requires.
    data class Data(
        val photo: PhotosUploader.PhotoUploadData,
        override val statTarget: String,
    ) : ViewData

    interface PhotoActionListener {
        fun onCloseClick(daoId: String)

        fun onRefreshClick(photo: PhotosUploader.PhotoUploadData)
    }
}
