package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ChatCreatePhotoBinding
import click.debouncedClickListener
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.stat2.StatTracker
import app.brarenix.ViewData

/**
 * View showing a photo with a delete button.
 */
class PhotoDeleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    override var daoId: String = ""

    private var data: Data? = null
    private var listener: OnDeleteListener? = null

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
        binding.btnDelete.debouncedClickListener(stat = { null }) {
            // The listener is read at click time. With none set, the click does nothing.
            listener?.onDeleteClick()
        }
    }

    /**
     * Bind photo content to the view.
     */
    fun bindPhoto(daoId: String, newData: Data) {
        // The photo may be null and is passed to showPhoto unchanged. Only the image is redrawn
        // here, and the stored data stays as it was.
        binding.image.showPhoto(newData.photo)
    }

    /**
     * Get the current data.
     */
    override fun getData(): Data? = data

    /**
     * Set the data for the view.
     */
    fun setData(newData: Data?) {
        data = newData
    }

    /**
     * Set the listener for callbacks.
     */
    fun setListener(newListener: OnDeleteListener?) {
        listener = newListener
    }

    /**
     * Set up the listener through the DAO helper.
     */
    fun setupViewListener(listener: OnDeleteListener?) {
        bindListener(this, listener)
    }

    override fun setData(viewData: ViewData?) {
        // A null passes through, but ViewData of another type throws ClassCastException.
        setData(viewData as Data?)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget = getStatInfo<Data>(this)

    override fun bindData(daoId: String, viewData: ViewData) {
        bindData<Data>(this, daoId, viewData)
    }

    override fun updateData(daoId: String, viewData: ViewData) {
        // updateData only redraws the photo and does not replace the stored Data.
        bindPhoto(daoId, viewData as Data)
    }

    override fun getListener() = listener

    override fun setListener(listener: Any?) {
        setListener(listener as OnDeleteListener?)
    }

    override fun setupViewListener(listener: Any?) {
        setupViewListener(listener as OnDeleteListener?)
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
