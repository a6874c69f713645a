/*
 * A tile with a single add button. A debounced click on the button calls the listener's
 * onAddClick. All three constructors inflate the same binding into this layout and wire the click.
 * updateData sizes the tile from Data. The tile does not implement TouchDragHost, so
 * DragTouchCallback gives it no movement flags and it cannot be dragged.
 */
package app.photo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.GalleryComposerAddPhotoBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class AddImageView : LinearLayout, DaoDataHolder<AddImageView.Data, AddImageView.Listener> {
    private val binding: GalleryComposerAddPhotoBinding
    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = GalleryComposerAddPhotoBinding.inflate(inflater, this, true)
        setupClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = GalleryComposerAddPhotoBinding.inflate(inflater, this, true)
        setupClick()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = GalleryComposerAddPhotoBinding.inflate(inflater, this, true)
        setupClick()
    }

    private fun setupClick() {
        // The view tag lambda always returns null. The listener is read when the click happens, so
        // it can be set after the view is constructed.
        binding.ivAdd.setDebouncedClickListener(
            viewTag = {
                null
            },
            listener = {
                listener?.onAddClick()
            }
        )
    }

    data class Data(
        val width: Int,
        val height: Int,
        override val statTarget: String,
    ) : ViewData

    fun updateLayout(id: String, data: Data) {
        // The tile takes the width from Data and fills its parent's height. The button below is as
        // wide as the tile and as tall as data.height.
        layoutParams = LayoutParams(data.width, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ivAdd.run {
            // The apply block sets this layout's own gravity to center, not a field of the new
            // params. This centers the button inside the tile.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                data.height
            ).apply { this@AddImageView.gravity = Gravity.CENTER }
        }
    }

    override fun updateData(daoId: String, data: Data) = updateLayout(daoId, data)

    override fun onViewRecycled() {}

    interface Listener {
        fun onAddClick()
    }
}
