/*
 * Shows a composer block with one or more uploading photos in a carousel and an editable caption,
 * and reports user actions to a Listener by the block's id. updateData rebuilds the whole view
 * from a Data snapshot. It maps each upload status to a carousel status, picks which buttons and
 * loading indicators to show, and refills the caption. Caption edits are written into the same
 * Data object the view was bound with, then passed to the listener, and the caption styling is
 * redrawn. The carousel reports page changes back to this view, which keeps Data.position and the
 * counter in step.
 */
package app.normebex

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.auth.flow.UploadStatus
import app.binding.PhotoCarouselCreatorBinding
import app.composer4.ContextStringProvider
import app.composer5.FocusListener
import app.executor2.AppExecutors
import app.identity.Identifiable
import app.ui.form.sanitize
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import com.meltatra.longtunman.manager.PhotosUploader
import dao.DaoDataHolder
import format.formatNumber

class PhotoBlockView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr), DaoDataHolder<PhotoBlockView.Data, PhotoBlockView.Listener>,
    NormeBexPhotoCarouselView.Listener, TextWatcher, FocusListener {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    val binding = PhotoCarouselCreatorBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var listener: Listener? = null
    /**
     * The setter passes a non-null value on to the carousel. Assigning null leaves the carousel's
     * previous executors in place.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            value?.let {
                binding.photosCarousel.appExecutors = it
            }
        }
    override var daoId: String = ""
    var viewTag: ViewTag = ViewTag()

    init {
        val editButton = binding.btnEditPhoto
        with(binding.loadingLayout) {
            btnRetry.isVisible = false
            tvUploadStatus.isVisible = false
        }
        editButton.setDebouncedClickListener({ viewTag.edit }, { v -> notifyEditPhoto(v) })
        binding.btnDeletePhoto.setDebouncedClickListener({ null }, { v -> notifyDeletePhoto(v) })
        binding.btnUploadError.setDebouncedClickListener({ null }, { v -> notifyRetryUpload(v) })

        binding.edtCaption.addTextChangedListener(this)

        binding.edtCaption.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // On focus gain only the id is reported. On focus loss the field's printableText is
        // written back into data.caption.
        binding.edtCaption.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                data?.let {
                    listener?.onCaptionFocused(it.id)
                }
            } else {
                data?.caption = binding.edtCaption.printableText
            }
        }
        // Returning true consumes the Done action after focus is cleared and the keyboard is
        // hidden. Any other action returns false so the default handling still runs.
        binding.edtCaption.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.edtCaption.clearFocus()

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        renderPhotos(id, data)
    }

    /**
     * The watcher comes off first because setText below would otherwise run afterTextChanged. That
     * would write into Data and call onCaptionChanged for text the user never typed.
     */
    private fun renderPhotos(daoId: String, data: Data) {
        binding.edtCaption.removeTextChangedListener(this)

        val photos = data.photosSizeM

        val statuses = photos.map { it.uploadStatus }

        // Only the three error statuses become ERROR. Any other status, LOADING included, is shown
        // to the carousel as COMPLETE.
        val photoDatas = photos.map { photoUploadData ->
            val status = if (photoUploadData.uploadStatus !in listOf(
                    UploadStatus.ERROR_FATAL,
                    UploadStatus.ERROR_INVALID_PHOTO_SIZE,
                    UploadStatus.ERROR_OTHERS
                )
            ) {
                NormeBexPhotoCarouselView.Data.PhotoData.Status.COMPLETE
            } else {
                NormeBexPhotoCarouselView.Data.PhotoData.Status.ERROR
            }
            // Uses the cropped photo if there is one, then the original from the crop info, then
            // the plain photo.
            val photoInfo = photoUploadData.croppedPhotoInfo?.croppedPhoto
                ?: photoUploadData.croppedPhotoInfo?.originalPhoto
                ?: photoUploadData.photo
            val photo = FeedBillboardPhotoView.Data(photoInfo, statTarget = "::NoStatTarget::")
            return@map NormeBexPhotoCarouselView.Data.PhotoData(photo, status)
        }
        val carouselData = NormeBexPhotoCarouselView.Data(data.position, photoDatas, null, "::NoStatTarget::")
        binding.photosCarousel.bindData(daoId, carouselData)

        // Loading wins over errors. While any photo is LOADING, the edit, error and counter views
        // are hidden and the spinner is shown.
        val hasUploading = photos.any { it.uploadStatus == UploadStatus.LOADING }
        if (hasUploading) {
            binding.btnEditPhoto.isVisible = false
            binding.btnUploadError.isVisible = false
            binding.tvComposerPosition.isVisible = false
            binding.loadingLayout.progress.isVisible = true
            binding.loadingLayout.layoutLoading.isVisible = true
        } else {
            // LOADING is already ruled out here, so any status other than COMPLETE counts. For
            // example, [COMPLETE, ERROR_OTHERS] takes the error branch. An empty list gives false.
            val hasError = statuses.isNotEmpty() && statuses.any { it != UploadStatus.COMPLETE }

            if (hasError) {
                binding.btnEditPhoto.isVisible = true
                binding.btnUploadError.isVisible = true
                binding.tvComposerPosition.isVisible = true
                binding.loadingLayout.progress.isVisible = false
                binding.loadingLayout.layoutLoading.isVisible = false
            } else {
                binding.btnEditPhoto.isVisible = true
                binding.btnUploadError.isVisible = false
                // A single photo hides the counter, while two or more show it.
                binding.tvComposerPosition.isVisible = data.photosSizeM.size > 1
                binding.loadingLayout.progress.isVisible = false
                binding.loadingLayout.layoutLoading.isVisible = false
            }
        }

        // Deleting is offered only once no photo is LOADING.
        binding.btnDeletePhoto.isVisible = !hasUploading

        binding.edtCaption.isVisible = data.showCaption
        // A null caption shows as an empty field.
        binding.edtCaption.setText(data.caption ?: "")

        updateCaption(data)
        // The watcher is re-attached only after the caption text and its styling are set.
        binding.edtCaption.addTextChangedListener(this)
        updateCounter(data)
    }

    private fun notifyEditPhoto(v: View) {
        val data = this.data ?: return
        listener?.onEditClicked(data.id)
    }

    private fun notifyDeletePhoto(v: View) {
        val data = this.data ?: return
        listener?.onDeleteClicked(data.id)
    }

    private fun notifyRetryUpload(v: View) {
        val data = this.data ?: return
        listener?.onRetryClicked(data.id)
    }

    /**
     * The label from resolveLabel is set first and is replaced below when the caption is too long.
     * When the caption is within the limit the view is hidden, so an upload label set here is not
     * seen.
     */
    private fun updateCaption(data: Data) {
        val label = data.resolveLabel(context)
        val isCaptionExceeded = data.isCaptionExceeded
        binding.edtCaption.background = ContextCompat.getDrawable(
            context,
            if (isCaptionExceeded) R.drawable.block_photo_caption_border_red
            else R.drawable.block_photo_caption
        )

        binding.tvCaptionExceedError.text = label

        binding.tvCaptionExceedError.isVisible = isCaptionExceeded
        if (isCaptionExceeded) {
            // For example, a limit of 100 with a caption of 120 characters passes the formatted
            // 100 and 120.
            binding.tvCaptionExceedError.text = context.getString(
                R.string.create_post__caption_photo_limit_error,
                data.maxCaptionTextLength?.formatNumber(),
                data.caption?.length?.formatNumber()
            )
        }
    }

    /**
     * position is zero-based. Position 0 of three photos passes "1" and "3" to the format string.
     */
    private fun updateCounter(data: Data) {
        binding.tvComposerPosition.text = context.getString(
            R.string.all__symbol_slash,
            (data.position + 1).toString(),
            data.photosSizeM.size.toString()
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Data and the listener get the sanitized string, while the field itself keeps the raw text.
     */
    override fun afterTextChanged(s: Editable?) {
        data?.let {
            val text = s?.toString()?.sanitize()
            it.caption = text
            listener?.onCaptionChanged(it.id, text)
            updateCaption(it)
        }
    }

    /**
     * position goes to setSelection, so it must lie within the caption's current length.
     */
    override fun setFocus(hasFocus: Boolean, position: Int) {
        if (hasFocus) {
            binding.edtCaption.requestFocus()
            binding.edtCaption.setSelection(position)
        } else {
            binding.edtCaption.clearFocus()
        }
    }

    /**
     * The carousel reports to this view rather than to the outer listener, so selection and clicks
     * pass through onPhotoSelected and onPhotoClicked.
     */
    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.photosCarousel.setupViewListener(this)
    }

    /**
     * Storing the page in Data means the next renderPhotos passes it back to the carousel, so the
     * page stays the same.
     */
    override fun onPhotoSelected(position: Int) {
        data?.position = position
        data?.let {
            updateCounter(it)
        }
    }

    /**
     * The photo list, position and view are ignored, and only the block id is reported.
     */
    override fun onPhotoClicked(photos: List<PhotoInfo>, selectedPosition: Int, photoView: ImageView) {
        data?.let {
            listener?.onPhotoBlockClicked(it.id)
        }
    }

    /**
     * The carousel's phone, web, inbox and recycle callbacks have no effect in this block.
     */
    override fun onTelephone(tel: String) {
    }

    override fun onWeb(url: String) {

    }

    override fun onInbox(id: String) {

    }

    override fun onViewRecycled() {

    }

    /**
     * caption and position are mutable and changed in place by the view, so the caller holding
     * this instance sees those changes.
     */
    data class Data(
        override val id: String,
        override val statTarget: String,
        val maxCaptionTextLength: Int?,
        var caption: String?,
        val showCaption: Boolean,
        val photosSizeM: List<PhotosUploader.PhotoUploadData>,
        var position: Int
    ) : ViewData, Identifiable, ContextStringProvider {

        /**
         * True for an empty photo list, since all() on nothing is true.
         */
        private val allUploaded
            get() = photosSizeM.all { it.uploadStatus == UploadStatus.COMPLETE }

        /**
         * A null limit never counts as exceeded, and a null caption counts as length 0. With a
         * limit of 100, 101 characters is exceeded and 100 is not.
         */
        val isCaptionExceeded: Boolean
            get() = maxCaptionTextLength != null && (caption?.length ?: 0) > maxCaptionTextLength

        /**
         * An upload problem takes priority over a long caption. When neither applies, the result
         * is null.
         */
        override fun resolveLabel(context: Context): String? {
            return when {
                !allUploaded -> {
                    context.getString(R.string.create_post__photo_album_error_uploading)
                }
                isCaptionExceeded -> {
                    context.getString(
                        R.string.create_post__caption_photo_limit_error,
                        maxCaptionTextLength?.formatNumber(),
                        caption?.length?.formatNumber()
                    )
                }
                else -> null
            }
        }
    }

    /**
     * edit is passed as the first argument to the edit button's debounced click listener.
     */
    data class ViewTag(
        val edit: String? = null
    )

    /**
     * Every callback below receives Data.id of the block that raised it.
     */
    interface Listener: NormeBexPhotoCarouselView.Listener {
        fun onCaptionChanged(id: String, caption: String?)

        fun onPhotoBlockClicked(id: String)

        fun onEditClicked(id: String)

        fun onDeleteClicked(id: String)

        fun onRetryClicked(id: String)

        fun onCaptionFocused(id: String)
    }
}
