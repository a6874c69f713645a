/*
 * Shows a chat message with optional text and an optional photo. A tap on the photo area is
 * reported with that photo and the tapped view. Every touch is routed through
 * DataBindableView.handleTouchEvent, which can call showDialog. showDialog opens a floating dialog
 * with a single copy option, and choosing it sends the message text to the listener. Visibility of
 * the text and photo areas is set each time data is bound.
 */
package app.events2

import app.brarenix.ViewData
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.listener.ContextUtils
import app.lorveto.CopyOption
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import app.clipboard.TextConsumer
import app.brarenix.DataBindableView
import app.binding.ChatRoomMessageBinding
import dao.DaoDataHolder

class MessagePhotoView : LinearLayout,
    DaoDataHolder<MessagePhotoView.Data, MessagePhotoView.MessageListener>, DataBindableView,
    FloatingSelectDialog.SelectionListener {

    private val binding: ChatRoomMessageBinding
    override var data: Data? = null
    override var listener: MessageListener? = null
    override var daoId : String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ChatRoomMessageBinding.inflate(LayoutInflater.from(context), this, true)
        // Set once here, so the click handler reads data at tap time instead of capturing one
        // Data.
        setupImageClick()
    }

    private fun setupImageClick() {
        // Reports only when data and its photo are non-null and a listener is set.
        binding.vImageLayout.setDebouncedClickListener({ null }) { view ->
            data?.photo?.also {
                listener?.onPhotoClicked(it, view)
            }
        }
    }

    override var shouldShowDialog: Boolean = false

    /**
     * Built on the main looper, so anything posted to it runs on the UI thread.
     */
    override val dialogHandler: Handler = Handler(Looper.getMainLooper())

    override fun showDialog(touchPosition: Point) {
        // No dialog opens unless the view's context leads to a FragmentActivity.
        val activity = ContextUtils.findActivity(this@MessagePhotoView) as? FragmentActivity
        activity?.let { host ->
            val options = arrayOf<FloatingDialogView.Option>(CopyOption())
            // This view is passed both as the anchor and as the selection listener, so results
            // come back to onSelectionResult.
            FloatingSelectDialog.show(host, this@MessagePhotoView, touchPosition, options, this, null)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes through DataBindableView.handleTouchEvent, which is given the default
        // dispatch to call.
        return handleTouchEvent(event) {
            super.dispatchTouchEvent(it)
        }
    }

    override fun onSelectionResult(result: FloatingSelectDialog.CallbackData) {
        // Other option types are ignored; the copied text is null when data is null.
        when (result.selectedOption) {
            is CopyOption -> {
                listener?.onCopyMessage(data?.message?.text)
            }
        }
    }

    override fun updateData(i: String, d: Data) {
        binding.tvMessage.bindData(i, d.message)
        // Blank text hides the text view, and a null photo hides the image layout; setPhotoInfo
        // still receives the null.
        binding.tvMessage.visibility = if (d.message.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.vImageLayout.visibility = if(d.photo != null) View.VISIBLE else View.GONE
        binding.imageView.setPhotoInfo(d.photo)
    }

    override fun onViewRecycled() {
        binding.imageView.onViewRecycled()
    }

    override fun setupViewListener(l: MessageListener) {
        super<DaoDataHolder>.setupViewListener(l)
        // Passes the listener to the message text view too; MessageListener extends
        // ExpandableTextListener for that reason.
        binding.tvMessage.setupViewListener(l)
    }

    data class Data(
        val message: ExpandableTextView.ExpandableTextData,
        val photo: PhotoInfo?,
        override val statTarget: String
    ) : ViewData

    interface MessageListener : ExpandableTextView.ExpandableTextListener {
        fun onPhotoClicked(photo: PhotoInfo, view: View)
        fun onCopyMessage(copyStr: String?)
        fun getStatCollector(): TextConsumer
    }

}
