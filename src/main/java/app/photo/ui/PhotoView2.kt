/*
 * A photo tile that shows an error view with upload and delete buttons. Each button reports the
 * tile's current daoId to the listener. The tile implements TouchDragHost, so DragTouchCallback
 * allows it to be dragged and lets it receive moves. Since it has no drag handle, a drag can start
 * only through long press, and only when the callback enables that. updateData sizes the tile and
 * its error view from Data.
 */
package app.photo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import app.binding.GalleryComposerErrorBinding
import app.drag.TouchDragHost
import app.brarenix.ViewData
import dao.DaoDataHolder

class PhotoView2 : LinearLayout, DaoDataHolder<PhotoView2.Data, PhotoView2.Listener>, TouchDragHost {
    private val binding: GalleryComposerErrorBinding
    override var listener: Listener? = null
    override var data: Data? = null

    override var daoId: String = ""

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = GalleryComposerErrorBinding.inflate(inflater, this, true)
        setupClicks()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = GalleryComposerErrorBinding.inflate(inflater, this, true)
        setupClicks()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = GalleryComposerErrorBinding.inflate(inflater, this, true)
        setupClicks()
    }

    private fun setupClicks() {
        // daoId is read when the click happens, so after a rebind the click reports the id that is
        // current then. The view tag lambda always returns null.
        binding.btnUploadNewPhoto.setDebouncedClickListener(viewTag = { null }) {
            listener?.onUploadRequested(daoId)
        }
        binding.btnDeletePhoto.setDebouncedClickListener(viewTag = { null }) {
            listener?.onDeleteRequested(daoId)
        }
    }

    /**
     * None: DraggableAdapter installs its ACTION_DOWN drag start only when this is non-null.
     */
    override fun getTouchToDragView(): View? = null

    data class Data(
        val width: Int,
        val height: Int,
        override val statTarget: String,
    ) : ViewData

    fun updateLayout(id: String, data: Data) {
        // The tile takes the width from Data and fills its parent's height. The error view is as
        // wide as the tile and as tall as data.height.
        layoutParams = LayoutParams(data.width, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.errorView.run {
            layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.height).apply {
                    // In ConstraintLayout, 0 is PARENT_ID. Constraining all four sides to the
                    // parent centers the error view inside it.
                    startToStart = 0
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                }
        }
    }

    override fun updateData(daoId: String, data: Data) = updateLayout(daoId, data)

    /**
     * DragTouchCallback calls this from clearView. The call is passed to the listener, if one is
     * set.
     */
    override fun onDragStart() { listener?.onDragStart() }

    /**
     * DragTouchCallback calls this from onSelectedChanged whenever the action state is not idle.
     * Here it does nothing.
     */
    override fun onDragEnd() {}

    override fun onViewRecycled() {}

    interface Listener {
        fun onUploadRequested(daoId: String)
        fun onDeleteRequested(daoId: String)
        fun onDragStart()
    }
}
