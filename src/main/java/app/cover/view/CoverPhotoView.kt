/*
 * A LinearLayout that shows either an add-photo prompt or a cover photo with an edit button,
 * depending on whether the bound data holds a photo. Taps on the photo, its surrounding layout or
 * the edit button all pass through debounced click tracking to one listener callback. Holders
 * supply daoId, listener and data through the DaoDataHolder contract. updateData redraws the
 * visibility, and onViewRecycled hands recycling down to the photo view.
 */
package app.cover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.ViewCreateSeriesCoverPhotoBinding
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder

class CoverPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<CoverPhotoView.Data, CoverPhotoView.CoverTapListener> {

    // view binding
    private val binding: ViewCreateSeriesCoverPhotoBinding = ViewCreateSeriesCoverPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    override var listener: CoverTapListener? = null

    override var data: Data? = null

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so binding is
        // already inflated when the listeners are attached.
        bindViews()
    }

    override fun onViewRecycled() {
        binding.coverPhoto.onViewRecycled()
    }

    private fun notifyListener() {
        // The listener is read once into a local, so the null check and the call use the same
        // value.
        val coverTapListener = listener
        coverTapListener?.onCoverTapped()
    }

    private fun bindViews() {
        // cover photo and its layout
        ClickTracker.setDebouncedClickListener(
            view = binding.coverPhoto,
            viewTag = { null },
            listener = { notifyListener() }
        )
        // All three targets call notifyListener, so a tap anywhere on the cover area or its edit
        // button raises the same onCoverTapped.
        ClickTracker.setDebouncedClickListener(
            view = binding.coverPhotoLayout,
            viewTag = { null },
            listener = { notifyListener() }
        )

        // edit cover button
        ClickTracker.setDebouncedClickListener(
            view = binding.btnEditCoverPhoto,
            viewTag = { null },
            listener = { notifyListener() }
        )

    }

    override fun updateData(id: String, data: Data) {
        // The pair holds the add-photo visibility first and the photo and edit-button visibility
        // second. A null photo gives VISIBLE to GONE, which shows only the prompt. A present photo
        // gives GONE to VISIBLE.
        val visibility = if (data.coverPhoto == null) View.VISIBLE to View.GONE else View.GONE to View.VISIBLE
        binding.addPhotoLayout.visibility = visibility.first
        binding.btnEditCoverPhoto.visibility = visibility.second
        binding.coverPhoto.visibility = visibility.second
        // The photo view receives the photo info even when it is null and hidden.
        binding.coverPhoto.setPhotoInfo(data.coverPhoto)
    }

    interface CoverTapListener {
        fun onCoverTapped()
    }

    data class Data(val coverPhoto: PhotoInfo?, override val statTarget: String) : ViewData
}
