/*
 * Shows one upload in a feed row: a preview image, a status text, a progress bar and buttons whose
 * visibility follows the upload's status. Data arrives through updateData, which runs the photo,
 * status and progress steps in that order, and taps become FileUploadListener calls based on the
 * current data. The nested FileUploadBinder subscribes on the main thread to the upload client's
 * stream for the upload's article id. It writes each new progress state into the same
 * FileUploadData instance and then calls the update callback. lastPhotoUrl is shared state that
 * keeps the preview from being rebound until its source URL changes or the view is recycled.
 */
package app.feed.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.FeedFileUploadBinding
import app.injection2.ApplicationHolder
import app.photo.PhotoInfoUtils
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import com.branotix.libcommonui.ui.PreviewPhotoView.OptionData
import com.branotix.libcommonui.ui.PreviewPhotoView.Data as PreviewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.service.upload.AudioUploadManager.AudioUploadReportData
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.UploadProgressState
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator.UploadStatus
import com.meltatra.longtunman.feature.service.upload.VideoUploadManager.VideoUploadReportData
import com.meltatra.longtunman.manager.media.MediaType
import dao.DaoDataHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FileUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs), DaoDataHolder<FileUploadView.FileUploadData, FileUploadView.FileUploadListener>, DataView {

    /**
     * Inflating with attachToParent true adds the layout's views directly into this LinearLayout.
     */
    private val binding = FeedFileUploadBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""

    /**
     * Created per view; setupClickListeners attaches it to this view, and window visibility
     * changes are forwarded to it.
     */
    override var brareNix: DataWatcher? = FileUploadBinder()

    override var data: FileUploadData? = null

    override var listener: FileUploadListener? = null
    /**
     * Source URL of the preview last requested; it is checked before each bind so repeated
     * progress updates neither re-read the image size nor rebind the preview.
     */
    private var lastPhotoUrl: String? = null

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnUploadNewAttachment.setDebouncedClickListener(
            viewTag = { newAttachmentLabel() },
            listener = { onNewAttachmentClicked(it) }
        )
        binding.btnUploadOption.setDebouncedClickListener(
            viewTag = { optionLabel() },
            listener = { onOptionClicked(it) }
        )
        binding.uploadView.setDebouncedClickListener(
            viewTag = { uploadLabel() },
            listener = { onUploadViewClicked(it) }
        )
        // Runs from init, so the watcher is attached once at construction, and not at all if
        // brareNix is null then.
        brareNix?.run { this@FileUploadView.attachWatcher(this) }
    }

    override fun onViewRecycled() {
        // Clearing the cached URL makes the next bind load the preview again even when the URL is
        // unchanged.
        lastPhotoUrl = null
        binding.uploadPhotoPreview.onViewRecycled()
    }

    private fun uploadLabel(): String? {
        return null
    }

    private fun onOptionClicked(view: View) {
        // Reports the view's daoId rather than a field of data; the button is only visible while
        // the upload is not completed and isSupportOption is true.
        listener?.onOptionSelected(daoId)
    }

    private fun optionLabel(): String? {
        return null
    }

    private fun onNewAttachmentClicked(view: View) {
        // The media type comes from the runtime class of the report data: audio or video report
        // data map to their MediaType, and any other class makes the click do nothing, as does a
        // null data.
        data?.let { fileUploadData ->
            val mediaType = when (fileUploadData.fileUploadReportData) {
                is AudioUploadReportData -> MediaType.AUDIO
                is VideoUploadReportData -> MediaType.VIDEO
                else -> null
            }
            mediaType?.let { listener?.onMediaSelected(fileUploadData.articleId, it) }
        }
    }

    private fun onUploadViewClicked(view: View) {
        // Taps on the upload area are ignored unless the current status is COMPLETED.
        if (data?.fileUploadReportData?.status == UploadStatus.COMPLETED) {
            listener?.onUploadCompleted()
        }
    }

    private fun newAttachmentLabel(): String? {
        return null
    }

    private fun setFileUploadPhoto(data: FileUploadData) {
        // A non-null thumbnail URL wins; because the let block yields Unit rather than null, the
        // video fallback below runs only when thumbnailUrl is null.
        data.fileUploadReportData.thumbnailUrl?.let { url ->
            if (data.fileUploadReportData.thumbnailUrl != lastPhotoUrl) {
                // Stored before the size is read, so if readImageSize returns null the preview
                // stays unbound and the same URL is not tried again until it changes or the view
                // is recycled.
                lastPhotoUrl = url
                val uri = Uri.parse(url)
                // Width and height read here go into the PhotoInfo for the preview; a null result
                // skips binding.
                PhotoInfoUtils.helper.readImageSize(
                    ApplicationHolder.getApplication(),
                    uri
                )?.run {
                    binding.uploadPhotoPreview.bind(
                        PreviewData(
                            teaserPhoto = PhotoInfo(null, uri, null, width, height),
                            null,
                            null,
                            optionData = OptionData(
                                textData = null,
                                isColorBackgroundMain = false
                            )
                        )
                    )
                }
            }
        } ?: run {
            (data.fileUploadReportData as? VideoUploadReportData)?.also { videoUploadData ->
                videoUploadData.videoUri.let { url ->
                    if (url != lastPhotoUrl) {
                        // For video uploads without a thumbnail, the video URI itself becomes the
                        // preview source, with the same change check and early caching as above.
                        lastPhotoUrl = url
                        val uri = Uri.parse(url)
                        PhotoInfoUtils.helper.readImageSize(
                            ApplicationHolder.getApplication(),
                            uri
                        )?.run {
                            binding.uploadPhotoPreview.bind(
                                PreviewData(
                                    teaserPhoto = PhotoInfo(null, uri, null, width, height),
                                    null,
                                    null,
                                    optionData = OptionData(
                                        textData = null,
                                        isColorBackgroundMain = false
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setUploadStatus(data: FileUploadData) {
        with(binding) {
            // The retry button appears only in ERROR state, and ERROR is also the only state that
            // dims preview and progress to VISIBLE_MUTE_ITEM; every other state uses full opacity.
            btnUploadNewAttachment.visibility =
                if (data.fileUploadReportData.status == UploadStatus.ERROR) View.VISIBLE else View.GONE
            btnUploadOption.visibility =
                if (data.fileUploadReportData.status != UploadStatus.COMPLETED && data.isSupportOption) View.VISIBLE else View.GONE
            val mutedAlpha =
                if (data.fileUploadReportData.status == UploadStatus.ERROR) VISIBLE_MUTE_ITEM else VISIBLE_FULL_ITEM
            uploadPhotoPreview.alpha = mutedAlpha
            uploadProgress.alpha = mutedAlpha
            uploadStatus.text = when (data.fileUploadReportData.status) {
                UploadStatus.UPLOADING -> {
                    context.getString(R.string.feed__file_upload_uploading)
                }
                UploadStatus.FINISHING_UP -> {
                    context.getString(R.string.feed__file_upload_finishing_up)
                }
                UploadStatus.COMPLETED -> {
                    context.getString(R.string.feed__file_upload_completed)
                }
                UploadStatus.ERROR -> {
                    // Prefers the message of the error carried in the progress data, falling back
                    // to the generic error string when the error or its message is null.
                    data.fileUploadReportData.uploadProgressData.error?.message
                        ?: context.getString(R.string.feed__file_upload_error)
                }
            }
        }
    }

    private fun updateProgress(progress: Double, uploadStatus: UploadStatus) {
        // COMPLETED forces a full bar; otherwise the value is truncated and lowered by 5, so a
        // progress of 42.7 shows as 37.
        binding.uploadProgress.progress =
            if (uploadStatus == UploadStatus.COMPLETED) 100 else progress.toInt() - 5
    }

    override fun updateData(id: String, data: FileUploadData) {
        // Entry point for new data; all drawing is delegated to bindUploadData.
        bindUploadData(id, data)
    }

    fun bindUploadData(
        id: String,
        data: FileUploadData
    ) {
        // Each step reads only the passed data, not the data field, so the view can be drawn from
        // any FileUploadData instance.
        setFileUploadPhoto(data)
        setUploadStatus(data)
        updateProgress(data.fileUploadReportData.uploadProgressData.progress, data.fileUploadReportData.status)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Forwards every window visibility change to the watcher together with this view.
        brareNix?.attachView(this, visibility)
    }

    companion object {
        private const val VISIBLE_MUTE_ITEM = 0.3f
        private const val VISIBLE_FULL_ITEM = 1f
    }

    /**
     * Report state sits behind a private var so it can be replaced in place while callers see a
     * read-only property; as a constructor property it also takes part in equals, hashCode and
     * copy.
     */
    data class FileUploadData(
        val articleId: String,
        private var _fileUploadReportData: UploadProgressState,
        val isSupportOption: Boolean = true,
        override val statTarget: String
    ) : ViewData {
        val fileUploadReportData: UploadProgressState
            get() = _fileUploadReportData

        fun updateReportData(updatedData: FileUploadData) {
            // Copies only the report state from the other instance; articleId, isSupportOption and
            // statTarget of this instance stay unchanged.
            _fileUploadReportData = updatedData.fileUploadReportData
        }
    }

    class FileUploadBinder : DataWatcher() {

        // Returns true when the new data belongs to a different upload than the old one
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val oldUploadData = oldData as? FileUploadData
            // Returns true when the new value is not FileUploadData; a missing or foreign old
            // value gives a null old id, so any new upload compares as different. The ids compared
            // are those inside the report state, not FileUploadData.articleId.
            val newUploadData = newData as? FileUploadData ?: return true
            return newUploadData.fileUploadReportData.articleId != oldUploadData?.fileUploadReportData?.articleId
        }

        override fun subscribe(
            viewData: ViewData, updateCallback: () -> Unit
        ): Disposable? = (viewData as? FileUploadData)?.run {
            // Results are delivered on the main thread, so applyUpdate and the callback run on the
            // UI thread; a null from observeUpload yields no Disposable, and stream errors go to
            // ignoreError.
            ApplicationHolder.getApplication().uploadClient.get().observeUpload(this.fileUploadReportData.articleId)?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe(
                { progressUpdated -> applyUpdate(this, updateCallback, progressUpdated) },
                this@FileUploadBinder::ignoreError
            )
        }

        private fun applyUpdate(
            data: FileUploadData,
            updateCallback: () -> Unit,
            progressUpdated: UploadProgressState
        ) {
            // copy builds a throwaway instance holding the new state, and updateReportData moves
            // that state into the original object, so the instance the view holds is already
            // updated when the callback fires.
            data.updateReportData(data.copy(_fileUploadReportData = progressUpdated))
            updateCallback()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun ignoreError(error: Throwable) {
            // Ignore errors
        }
    }

    /**
     * One callback per tappable area: the retry button with its media type, the option button, and
     * a tap on a completed upload.
     */
    interface FileUploadListener {
        fun onMediaSelected(articleId: String, mediaType: MediaType)
        fun onOptionSelected(articleId: String)
        fun onUploadCompleted()
    }
}
