package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ChatCreatePhotoBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.brarenix.ViewData

/**
 * View showing a photo with a delete button.
 */
class PhotoDeleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<PhotoDeleteView.Data, PhotoDeleteView.OnDeleteListener> {

    override var daoId: String = ""

    override var data: Data? = null
    override var listener: OnDeleteListener? = null

    private val binding = ChatCreatePhotoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    interface OnDeleteListener {
        fun onDeleteClick()
    }

    override fun onViewRecycled() {
        // No state to be removed
    }

    init {
        setupDeleteButton()
    }

    private fun setupDeleteButton() {
        // The click is debounced and its stat lambda returns null.
        binding.btnDelete.setDebouncedClickListener(viewTag = { null }) {
            // The listener is read at click time. With none set, the click does nothing.
            listener?.onDeleteClick()
        }
    }

    /**
     * Bind photo content to the view.
     */
    fun bindPhoto(daoId: String, newData: Data) {
        // The photo may be null and is passed to setPhotoInfo unchanged. Only the image is redrawn
        // here, and the stored data stays as it was.
        binding.image.setPhotoInfo(newData.photo)
    }

    override fun updateData(daoId: String, viewData: Data) {
        // updateData only redraws the photo and does not replace the stored Data.
        bindPhoto(daoId, viewData)
    }

    /**
     * Data class for PhotoDeleteView.
     * Contains photo info and stat target.
     */
    data class Data(
        val photo: PhotoInfo?,
        override val statTarget: String
    ) : ViewData
}
