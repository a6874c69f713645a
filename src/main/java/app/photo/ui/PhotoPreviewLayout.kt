/*
 * Shows one composer photo with edit and delete buttons: updateData hands each Data to showPhoto,
 * which sizes the cell and preview and draws displayPhoto. Taps go to PreviewListener tagged with
 * daoId, and drag start is relayed even though no drag handle view is offered.
 */
package app.photo.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.analytics5.setDebouncedClickListener
import app.binding.GalleryComposerPhotoBinding
import app.drag.TouchDragHost
import app.brarenix.ViewData
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder

class PhotoPreviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<PhotoPreviewLayout.Data, PhotoPreviewLayout.PreviewListener>,
    TouchDragHost {

    /**
     * Attached to this LinearLayout on inflation, so the bound views are its children.
     */
    private val binding = GalleryComposerPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null
    override var listener: PreviewListener? = null
    /**
     * Read when a tap fires, so callbacks report the most recently set id.
     */
    override var daoId: String = ""

    init {
        binding.run {
            setDebouncedClickListener(
                btnDeletePhoto,
                { null },
                { listener?.onDeleteRequested(daoId) }
            )

            setDebouncedClickListener(
                ivPreview,
                { null },
                {
                    // Skipped while data is null; otherwise reports originalPhoto's URI, not
                    // displayPhoto's, exactly as the edit button does.
                    data?.let { current ->
                        listener?.onPhotoTapped(daoId, current.originalPhoto.photoUri.toString())
                    }
                }
            )

            setDebouncedClickListener(
                btnEditPhoto,
                { null },
                {
                    data?.let { current ->
                        listener?.onPhotoTapped(daoId, current.originalPhoto.photoUri.toString())
                    }
                }
            )
        }
    }

    /**
     * A 300×400 Data gives a cell 300 wide that fills the parent's height, and a preview exactly
     * 300×400.
     */
    fun showPhoto(id: String, data: Data) {
        layoutParams = LayoutParams(data.width, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ivPreview.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = data.width
            height = data.height
        }
        // Draws displayPhoto at the same size just given to the preview.
        binding.ivPreview.bind(
            PreviewPhotoView.Data(
                data.displayPhoto,
                null,
                null,
                null,
                Size(data.width, data.height)
            ))
        binding.run {
            // Only the edit button's visibility depends on isEditable; delete visibility is not
            // changed here.
            btnEditPhoto.isVisible = data.isEditable
        }
    }

    override fun updateData(id: String, data: Data) {
        showPhoto(id, data)
    }

    override fun onViewRecycled() {
        binding.ivPreview.onViewRecycled()
    }

    /**
     * None, as in PhotoView2: DraggableAdapter installs its ACTION_DOWN drag start only when this
     * is non-null.
     */
    override fun getTouchToDragView(): android.view.View? = null

    /**
     * Only drag start reaches the listener; onDragEnd does nothing.
     */
    override fun onDragStart() {
        listener?.onDragStart()
    }

    override fun onDragEnd() {
    }

    /**
     * width and height size both the cell and the preview.
     */
    data class Data(
        val width: Int,
        val height: Int,
        val displayPhoto: PhotoInfo,
        val originalPhoto: PhotoInfo,
        val isEditable: Boolean,
        override val statTarget: String
    ) : ViewData

    /**
     * Every id passed back is this view's daoId.
     */
    interface PreviewListener {
        fun onDragStart()
        fun onDeleteRequested(id: String)
        fun onPhotoTapped(id: String, photoId: String)
    }
}
