/*
 * Shows an article title and routes taps, dialog choices and touches to recording, clipboard and
 * listener calls. Data and listener live in private fields set through the holder properties,
 * while updateData only changes the title text and its line limit. A debounced container click
 * records a stat and forwards the title click. showDialog highlights the title and opens a
 * floating select dialog. onSelectionResult restores the background, then copies the title or
 * records a stat and forwards a read request.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import app.analytics5.trackClick
import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.lorveto.CopyOption
import app.lorveto.ReadBlockOption
import app.binding.ViewArticleTitleBinding
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import androidx.core.content.ContextCompat
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import dao.DaoDataHolder
import app.stat.recordStat as record
import app.listener.findActivity
import app.brarenix.DataBindableView
import app.brarenix.ViewData

class ArticleTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ArticleTitleView.Data, ArticleTitleView.ArticleTitleListener>,
    DataBindableView,
    FloatingSelectDialog.SelectionListener {

    private val binding: ViewArticleTitleBinding =
        ViewArticleTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the copier is built only on the first copy; the lambda reads the view's context
     * when the copier asks for it.
     */
    private val clipboardCopier = lazy { ClipboardCopier { context } }
    private val clipboardInteractor: TextConsumer get() = clipboardCopier.value
    private var articleData: Data? = null
    private var articleListener: ArticleTitleListener? = null

    override var shouldShowDialog: Boolean = false
    override val dialogHandler = Handler(Looper.getMainLooper())
    override var daoId = ""
    var viewTag: ViewTag = ViewTag()

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The tag lambda reads viewTag at click time, so replacing viewTag later changes the tag
        // used for following clicks.
        binding.vContainer.setDebouncedClickListener(
            viewTag = { readText() },
            listener = { onTitleClick() }
        )
    }

    private fun readText(): String = viewTag.read

    private fun onTitleClick() {
        // With no data bound, a click records nothing and the listener is not called.
        val data = articleData ?: return
        record(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        articleListener?.onTitleClick(daoId, data.articleId)
    }

    override fun showDialog(touchPosition: Point) {
        // If the hosting activity is not a FragmentActivity, nothing is highlighted and no dialog
        // opens.
        val fragmentActivity = findActivity() as? FragmentActivity ?: return
        binding.titleText.background = ContextCompat.getDrawable(
            fragmentActivity,
            R.drawable.block_round_paragraph_selected
        )
        // Copy is always offered; Read is added only when canRead is true, so null data gives a
        // copy-only dialog.
        val options = buildList<FloatingDialogView.Option> {
            add(CopyOption())
            if (articleData?.blockOptionDialogData?.canRead == true) {
                add(ReadBlockOption())
            }
        }.toTypedArray()
        FloatingSelectDialog.show(
            fragmentActivity,
            this,
            touchPosition,
            options,
            this,
            null
        )
    }

    /**
     * Neither id nor data is stored here; the data property must be set separately, or clicks and
     * the dialog keep using the earlier value. For example, showFullTitle false caps the title at
     * 3 lines.
     */
    override fun updateData(id: String, data: Data) {
        binding.titleText.text = data.title
        binding.titleText.maxLines = if (data.showFullTitle) Int.MAX_VALUE else 3
    }

    override var data: Data?
        get() = articleData
        set(value) {
            articleData = value
        }

    override var listener: ArticleTitleListener?
        get() = articleListener
        set(value) {
            articleListener = value
        }

    override fun onSelectionResult(callbackData: FloatingSelectDialog.CallbackData) {
        // The highlight is reset before the option is checked, so a null or unknown selection
        // still clears it.
        binding.titleText.background = ContextCompat
            .getDrawable(context, R.drawable.block_round_paragraph)
        // A null callbackData or any other option type does nothing more than the background
        // reset.
        when (val option = callbackData?.selectedOption) {
            is CopyOption -> {
                val data = articleData ?: return
                trackClick(this, viewTag.option.copy)
                clipboardInteractor.accept(data.title)
            }
            is ReadBlockOption -> {
                val data = articleData ?: return
                trackClick(this, viewTag.option.read)
                record(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                articleListener?.onReadClick(data.articleId, data.statTarget)
            }
        }
    }

    override fun onViewRecycled() = Unit

    // Outside preview mode, touches are routed through the dialog touch handling.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        if (articleData?.isPreviewMode == false) {
            this.handleTouchEvent(ev) { super.dispatchTouchEvent(it) }
        } else {
            super.dispatchTouchEvent(ev)
        }

    data class Data(
        val articleId: String,
        val showFullTitle: Boolean,
        val title: String,
        val blockOptionDialogData: BlockOptionDialogData,
        val isPreviewMode: Boolean,
        override val statTarget: String,
        val feedId: String?,
        val readingProgress: Int,
    ) : ViewData, ContentSource {
        data class BlockOptionDialogData(
            val canRead: Boolean
        )

        override fun getContentText(): String? = feedId

        /**
         * Each item is a copy with readingProgress set to the index; for example, index 2 yields a
         * copy whose readingProgress is 2.
         */
        override fun getContentItem(index: Int): ViewData {
            return copy(readingProgress = index)
        }

        /**
         * The reported count is readingProgress itself, so a progress of 0 means zero items.
         */
        override fun getContentCount() = readingProgress
    }

    interface ArticleTitleListener {
        fun onTitleClick(daoId: String, articleId: String)
        fun onReadClick(articleId: String, statTarget: String)
    }

    /**
     * These default strings are the tags passed to the debounced click and to trackClick for copy
     * and read.
     */
    data class ViewTag(
        val read: String = "default_ARTICLE_TITLE_VIEW:read",
        val option: Option = Option()
    ) {
        data class Option(
            val read: String = "default_ARTICLE_TITLE_VIEW:title:read",
            val copy: String = "default_ARTICLE_TITLE_VIEW:title:copy",
        )
    }
}
