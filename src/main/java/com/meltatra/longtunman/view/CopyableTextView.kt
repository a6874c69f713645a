/*
 * A TextView that shows a preview string and offers a floating dialog with a single copy option.
 * Choosing that option records a click and puts the full original text on the clipboard. Every
 * touch goes through handleTouchEvent. showDialog opens the dialog at a touch point, and
 * onSelectionResult acts on the choice. What is copied comes from the data property, not from what
 * updateData was last given.
 */
package com.meltatra.longtunman.view

import app.listener.findActivity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import app.lorveto.CopyOption
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import dao.DaoDataHolder
import app.analytics5.trackClick
import app.brarenix.DataBindableView
import app.brarenix.ViewData

class CopyableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), DataBindableView,
    DaoDataHolder<CopyableTextView.Data, Any>, FloatingSelectDialog.SelectionListener {

    /**
     * Lazy, so the copier is built on the first copy rather than with the view. Its lambda hands
     * over the view's context.
     */
    private val clipboardInteractor: TextConsumer by lazy {
        ClipboardCopier {
            context
        }
    }

    /**
     * The default tag is derived from the class name. setViewTag replaces it, and
     * onSelectionResult reports its copy value.
     */
    private var viewTag: ViewTag = ViewTag("${CopyableTextView::class.simpleName}:copy")

    override var daoId: String = ""
    override var shouldShowDialog: Boolean = false
    override val dialogHandler = Handler(Looper.getMainLooper())
    override var listener: Any? = null

    override var data: Data? = null

    /**
     * Does nothing unless the context leads to a FragmentActivity. It also needs a ViewGroup
     * parent, because the asserted cast throws otherwise.
     */
    override fun showDialog(touchPosition: Point) {
        (findActivity() as? FragmentActivity)?.let { activity ->
            FloatingSelectDialog.show(
                activity,
                (parent as? ViewGroup)!!,
                touchPosition,
                arrayOf(CopyOption()),
                this,
                null
            )
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The normal super dispatch is passed in as a lambda for handleTouchEvent to invoke.
        return handleTouchEvent(ev) { super.dispatchTouchEvent(it) }
    }

    override fun onSelectionResult(callbackData: FloatingSelectDialog.CallbackData) {
        when (callbackData?.selectedOption) {
            is CopyOption -> {
                // With no data assigned, neither tracking nor copying happens.
                data?.let {
                    trackClick(
                        view = this,
                        viewTag = viewTag.copy
                    )

                    // The original text is copied, not the preview. Data("abcdef", "abc") displays
                    // abc but copies abcdef.
                    clipboardInteractor.accept(it.originalText)
                }
            }
        }
    }

    override fun updateData(id: String, data: Data) {
        // Only previewText is displayed. The data property isn't set here, so it must be assigned
        // separately for copying to work.
        text = data.previewText
    }

    override fun onViewRecycled() {}

    /**
     * previewText defaults to originalText, so Data("x") shows and copies the same string.
     */
    data class Data(
        val originalText: String,
        val previewText: String = originalText,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    data class ViewTag(val copy: String)

    fun setupConfig(config: Config) {
        /**
         * The text appearance is applied after the color, so a color defined in that style
         * overrides config.textColor.
         */
        setTextColor(ContextCompat.getColor(context, config.textColor))
        maxLines = config.maxLine
        TextViewCompat.setTextAppearance(
            /* textView = */ this,
            /* textAppearanceResId = */ config.textAppearanceStyle
        )
    }

    fun setViewTag(viewTag: ViewTag) {
        this.viewTag = viewTag
    }

    /**
     * The default maxLine of Int.MAX_VALUE leaves the line count effectively unlimited.
     */
    data class Config(
        val maxLine: Int = Int.MAX_VALUE,
        @ColorRes val textColor: Int = R.color.textPrimary,
        @StyleRes val textAppearanceStyle: Int = R.style.text_appearance_text5s
    )
}
